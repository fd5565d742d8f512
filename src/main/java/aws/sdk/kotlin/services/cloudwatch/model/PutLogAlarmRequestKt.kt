/*
 * Exposes the ScheduledQueryConfiguration and WarmUpConfiguration companions as published internal
 * values, so public inline builder functions can call them.
 */
@file:JvmName("PutLogAlarmRequestKt")

package aws.sdk.kotlin.services.cloudwatch.model

@PublishedApi
internal val awsSdkKotlinServicesCloudwatchModelScheduledQueryConfigurationDslBuilderRef: ScheduledQueryConfiguration.Companion = ScheduledQueryConfiguration

@PublishedApi
internal val awsSdkKotlinServicesCloudwatchModelWarmUpConfigurationDslBuilderRef: WarmUpConfiguration.Companion = WarmUpConfiguration
