// Stand-in for the sign-in SDK's failures and server process errors.
package ru.evtatia.sdk.auth.api.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/** What stopped a call; parcelable so that screens can hand it back as a result. */
abstract class Failure : Parcelable

/** A failure the server reported for the process. */
@Parcelize
data class FeatureFailure(val error: ProcessError) : Failure()

/** A transport or protocol failure (no usable answer from the server). */
@Parcelize
data class TechnicalFailure(val message: String? = null) : Failure()

/** An error the server returned for a process step. */
open class ProcessError : Serializable

/** The server is still processing the request; retryAfter is the wait in milliseconds, if given. */
class ErrorProcessingRequest(val retryAfter: Int? = null) : ProcessError()
