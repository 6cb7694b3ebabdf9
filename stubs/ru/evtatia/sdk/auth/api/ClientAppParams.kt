// Stand-in for the sign-in SDK's client application parameters.
package ru.evtatia.sdk.auth.api

data class ClientAppParams(val clientId: String)
