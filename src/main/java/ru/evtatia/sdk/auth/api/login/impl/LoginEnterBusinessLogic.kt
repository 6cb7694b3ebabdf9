/*
 * Turns the result of an identifier-entry request into the login screen's next action. A success
 * response moves on with its process. An error response and a failed request both become a failure
 * action, the first wrapped through toFailure and the second passed on as is.
 */
package ru.evtatia.sdk.auth.api.login.impl

import ru.evtatia.sdk.auth.api.Result
import ru.evtatia.sdk.auth.api.login.LoginEnter
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierSuccessResponse
import ru.evtatia.sdk.auth.api.model.toFailure

/**
 * Both whens are used as values without an else branch, so each matched type must be closed to
 * exactly the cases listed.
 */
fun transformEnterIdentifier(result: Result<LoginEnterIdentifierResponse>): LoginEnter.Action =
    when (result) {
        is Result.Success -> when (val value = result.value) {
            is LoginEnterIdentifierSuccessResponse -> LoginEnter.Action.EnterIdentifierSuccess(
                process = value.process
            )
            is LoginEnterIdentifierErrorResponse -> LoginEnter.Action.LoginEnterFailure(
                failure = value.error.toFailure()
            )
        }
        is Result.Fail -> LoginEnter.Action.LoginEnterFailure(result.value)
    }
