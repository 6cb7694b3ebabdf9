/*
 * Wraps a process error in a FeatureFailure so it travels as a failure.
 */
package ru.evtatia.sdk.auth.api.model

internal fun ProcessError.toFailure(): FeatureFailure = FeatureFailure(this)
