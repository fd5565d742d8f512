// Stands in for the runtime library that the code imports (aws.smithy.kotlin.runtime), which can't be had here.
package aws.smithy.kotlin.runtime.retries.policy

import aws.smithy.kotlin.runtime.ServiceException

public enum class RetryErrorType { ServerSide, ClientSide }

public sealed class RetryDirective {
    public object TerminateAndSucceed : RetryDirective()
    public object TerminateAndFail : RetryDirective()
    public data class RetryError(val reason: RetryErrorType) : RetryDirective()
}

/**
 * Says, from how an attempt went, whether to try again.
 */
public interface RetryPolicy<in R> {
    public fun evaluate(result: Result<R>): RetryDirective
}

/**
 * One rule of a waiter: when it matches an attempt's request and result, [state] says what follows.
 */
public abstract class Acceptor<in I, in O>(public val state: RetryDirective) {
    public abstract fun matches(request: I, result: Result<O>): Boolean
}

/**
 * Matches a success or a failure as such.
 */
public class SuccessAcceptor(state: RetryDirective, private val success: Boolean) : Acceptor<Any, Any>(state) {
    override fun matches(request: Any, result: Result<Any>): Boolean = result.isSuccess == success
}

/**
 * Matches a failure whose service error code is [errorType].
 */
public class ErrorTypeAcceptor(state: RetryDirective, private val errorType: String) : Acceptor<Any, Any>(state) {
    override fun matches(request: Any, result: Result<Any>): Boolean =
        (result.exceptionOrNull() as? ServiceException)?.sdkErrorMetadata?.errorCode == errorType
}

/**
 * Matches a response for which [matcher] holds.
 */
public class OutputAcceptor<O>(state: RetryDirective, private val matcher: (O) -> Boolean) : Acceptor<Any, O>(state) {
    override fun matches(request: Any, result: Result<O>): Boolean = result.map(matcher).getOrDefault(false)
}

/**
 * Tries the acceptors in order; the first that matches decides. With none matching, a response is tried again
 * and an error ends the retries.
 */
public class AcceptorRetryPolicy<in I, in O>(private val request: I, private val acceptors: List<Acceptor<I, O>>) : RetryPolicy<O> {
    override fun evaluate(result: Result<O>): RetryDirective =
        acceptors.firstOrNull { it.matches(request, result) }?.state
            ?: if (result.isSuccess) RetryDirective.RetryError(RetryErrorType.ClientSide) else RetryDirective.TerminateAndFail
}
