package aws.sdk.kotlin.services.cloudwatch.model

/**
 * The window an alarm evaluates its data in: exactly one of its members is set.
 */
public sealed class EvaluationWindow {
    /**
     * The wrapped type is fully qualified because the nested class of the same name would
     * otherwise shadow it.
     */
    public data class SlidingWindow(val value: aws.sdk.kotlin.services.cloudwatch.model.SlidingWindow) : EvaluationWindow()

    public data class WallClockWindow(val value: aws.sdk.kotlin.services.cloudwatch.model.WallClockWindow) : EvaluationWindow()

    /**
     * A member this client does not know.
     */
    public object SdkUnknown : EvaluationWindow()
}
