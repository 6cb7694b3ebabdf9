// Stand-in for the sign-in SDK's parameters of a Sber ID authorization-code request.
package ru.evtatia.sdk.auth.api.account.socialAccount.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SberOauthCodeParameters(
    val clientId: String,
    val scope: String,
    val state: String,
    val nonce: String
) : Parcelable
