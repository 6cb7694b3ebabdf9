// Stand-in for the sign-in SDK's answers to connecting a social account.
package ru.evtatia.sdk.auth.api.account.socialAccount.method

import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.ProcessError

sealed class ConnectSocialAccountResponse

data class ConnectSocialAccountSuccessResponse(val account: UserAccount) : ConnectSocialAccountResponse()

data class ConnectSocialAccountErrorResponse(val error: ProcessError) : ConnectSocialAccountResponse()

/** Binds the Sber ID of the application to the signed-in account. */
data class SocialAccountSberRequest(val applicationId: String, val clientId: String)
