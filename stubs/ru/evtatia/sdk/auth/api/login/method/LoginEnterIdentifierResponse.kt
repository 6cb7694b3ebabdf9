// Stand-in for the sign-in SDK's answers to the identifier step: the started login process, or
// the server's error.
package ru.evtatia.sdk.auth.api.login.method

import ru.evtatia.sdk.auth.api.model.ProcessError

sealed class LoginEnterIdentifierResponse

data class LoginEnterIdentifierSuccessResponse(val process: String) : LoginEnterIdentifierResponse()

data class LoginEnterIdentifierErrorResponse(val error: ProcessError) : LoginEnterIdentifierResponse()
