// Stand-in for the sign-in SDK's social account providers.
package ru.evtatia.sdk.auth.api.account.socialAccount.model

enum class OauthServiceProvider { SBER }
