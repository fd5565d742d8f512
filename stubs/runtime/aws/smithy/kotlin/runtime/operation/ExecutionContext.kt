// Stands in for the runtime library that the code imports (aws.smithy.kotlin.runtime), which can't be had here.
package aws.smithy.kotlin.runtime.operation

/**
 * The state of one operation's execution, handed to its serializer and deserializer.
 */
public class ExecutionContext
