// Stand-in for the sign-in SDK's login-enter feature contract: its actions and command processor.
package ru.evtatia.sdk.auth.api.login

import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.march.Command

object LoginEnter {
    sealed class Action {
        data class EnterIdentifierSuccess(val process: String) : Action()
        data class LoginEnterFailure(val failure: Failure) : Action()
    }

    interface CommandProcessor {
        suspend fun invoke(command: Command<*, Action>): Action
    }
}
