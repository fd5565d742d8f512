package aws.sdk.kotlin.services.cloudwatch.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class for every error the monitoring service answers with, modeled or not.
 */
public open class CloudWatchException : ServiceException {
    /**
     * message may be null. This constructor leaves cause null.
     */
    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
