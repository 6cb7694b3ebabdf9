// Stand-in for the sign-in SDK's user account.
package ru.evtatia.sdk.auth.api.account.model

data class UserAccount(val uid: String)
