// Stand-in for the sign-in SDK's launcher of the Sber bank app: asks it for an authorization code,
// which the app sends back to returnUrl.
package ru.evtatia.sdk.auth.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters

private const val SBER_ID_AUTHORITY = "sberbankid://oauth/authorize"

fun openSbol(context: Context, parameters: SberOauthCodeParameters, returnUrl: String) {
    val uri = Uri.parse(SBER_ID_AUTHORITY).buildUpon()
        .appendQueryParameter("client_id", parameters.clientId)
        .appendQueryParameter("scope", parameters.scope)
        .appendQueryParameter("state", parameters.state)
        .appendQueryParameter("nonce", parameters.nonce)
        .appendQueryParameter("redirect_uri", returnUrl)
        .build()
    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
}
