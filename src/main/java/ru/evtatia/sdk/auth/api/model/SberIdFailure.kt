/*
 * A parcelable failure with no data, held as a single shared instance.
 */
package ru.evtatia.sdk.auth.api.model

import kotlinx.parcelize.Parcelize

@Parcelize
object SberIdFailure : Failure()
