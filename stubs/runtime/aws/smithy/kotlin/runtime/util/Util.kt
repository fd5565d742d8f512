// Stands in for the runtime library that the code imports (aws.smithy.kotlin.runtime), which can't be had here.
package aws.smithy.kotlin.runtime.util

/**
 * The length function of the waiters' path expressions.
 */
public fun Collection<*>.getLength(): Int = size
