// Stand-in for the sign-in SDK's call result: a value, or the failure that stopped the call.
package ru.evtatia.sdk.auth.api

import ru.evtatia.sdk.auth.api.model.Failure

sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Fail(val value: Failure) : Result<Nothing>()

    /** The value of a success, null for a failure. */
    fun value(): T? = (this as? Success<T>)?.value
}
