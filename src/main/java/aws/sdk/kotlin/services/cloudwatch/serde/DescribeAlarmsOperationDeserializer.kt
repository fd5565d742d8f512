/*
 * Turns the describe-alarms response into a response object holding composite, log and metric
 * alarm lists plus a next-page token, or throws a CloudWatchException. The class checks the
 * status, then passes a non-null payload and its builder to
 * deserializeDescribeAlarmsOperationBody, which fills the builder in place. Failures go to
 * throwDescribeAlarmsError, which never returns. Each list entry is decoded by its own document
 * deserializer against the same CborDeserializer, so entries are read strictly in stream order.
 */
package aws.sdk.kotlin.services.cloudwatch.serde

import aws.sdk.kotlin.services.cloudwatch.model.CloudWatchException
import aws.sdk.kotlin.services.cloudwatch.model.CompositeAlarm
import aws.sdk.kotlin.services.cloudwatch.model.DescribeAlarmsResponse
import aws.sdk.kotlin.services.cloudwatch.model.LogAlarm
import aws.sdk.kotlin.services.cloudwatch.model.MetricAlarm
import aws.smithy.kotlin.runtime.awsprotocol.AwsQueryCompatibleErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.setAwsQueryCompatibleErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal class DescribeAlarmsOperationDeserializer : HttpDeserializer.NonStreaming<DescribeAlarmsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeAlarmsResponse {
        // Success statuses are the only way past this check, because the error function's Nothing
        // return type means it always throws.
        if (!call.response.status.isSuccess()) {
            throwDescribeAlarmsError(context, call, payload)
        }

        val builder = DescribeAlarmsResponse.Builder()
        // With no payload, every list and the token stay unset rather than becoming empty lists.
        if (payload != null) {
            deserializeDescribeAlarmsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeAlarmsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Rewrapping is needed because the payload was already read; the copied call lets the
    // exception deserializer read it again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A body that fails rpcv2Cbor error decoding is reported as a CloudWatchException, with the
    // decoding failure as cause and no error details.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val err = CloudWatchException("Failed to parse response as 'rpcv2Cbor' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // The awsQuery-compatible header is parsed only when present. A parse failure throws with the
    // CBOR error details already attached.
    val queryErrorDetails = call.response.headers["x-amzn-query-error"]?.let {
        try {
            AwsQueryCompatibleErrorDetails.parse(it)
        } catch (ex: Exception) {
            val err = CloudWatchException("Failed to parse awsQuery-compatible error", ex)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }

    // InvalidNextToken is the only code with its own deserializer here. For example, a code of
    // ResourceNotFoundException falls through to a plain CloudWatchException.
    val ex = when (errorDetails.code) {
        "InvalidNextToken" -> InvalidNextTokenDeserializer().deserialize(context, wrappedCall, payload)
        else -> CloudWatchException(errorDetails.message)
    }
    // Metadata goes onto whichever exception was chosen, and query metadata is added only when the
    // header parsed.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    queryErrorDetails?.let { setAwsQueryCompatibleErrorMetadata(ex, it) }

    throw ex
}

internal fun deserializeDescribeAlarmsOperationBody(builder: DescribeAlarmsResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val COMPOSITEALARMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("CompositeAlarms"))
    val LOGALARMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("LogAlarms"))
    val METRICALARMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("MetricAlarms"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("DescribeAlarmsResponse"))
        field(COMPOSITEALARMS_DESCRIPTOR)
        field(LOGALARMS_DESCRIPTOR)
        field(METRICALARMS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // The loop runs until findNextFieldIndex returns null at the end of the struct. Fields whose
    // names match none of the four descriptors are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                COMPOSITEALARMS_DESCRIPTOR.index -> builder.compositeAlarms = deserializer.deserializeList(COMPOSITEALARMS_DESCRIPTOR) {
                    val col0 = mutableListOf<CompositeAlarm>()
                    while (hasNextElement()) {
                        // Null list entries are treated as a broken response and abort
                        // deserialization.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'CompositeAlarms'.")
                        // Passing the shared deserializer means each composite alarm is consumed
                        // from the current stream position before hasNextElement is checked again.
                        val el0 = deserializeCompositeAlarmDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                LOGALARMS_DESCRIPTOR.index -> builder.logAlarms = deserializer.deserializeList(LOGALARMS_DESCRIPTOR) {
                    val col0 = mutableListOf<LogAlarm>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'LogAlarms'.")
                        val el0 = deserializeLogAlarmDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                // As with the other two lists, a null entry throws, and a repeated field replaces
                // the list assigned earlier.
                METRICALARMS_DESCRIPTOR.index -> builder.metricAlarms = deserializer.deserializeList(METRICALARMS_DESCRIPTOR) {
                    val col0 = mutableListOf<MetricAlarm>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'MetricAlarms'.")
                        val el0 = deserializeMetricAlarmDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
