/*
 * Routes login-entry commands to their executors and returns the action the executor produces.
 * Only identifier-entry commands have a route.
 */
package ru.evtatia.sdk.auth.api.login.impl

import ru.evtatia.sdk.march.Command

import ru.evtatia.sdk.auth.api.login.LoginEnter
import ru.evtatia.sdk.auth.api.login.commands.CommandExecutor
import ru.evtatia.sdk.auth.api.login.commands.EnterIdentifierCommand

internal class LoginEnterCommandProcessor(
    private val enterIdentifierCommandExecutor: CommandExecutor<LoginEnter.Action, EnterIdentifierCommand<LoginEnter.Action>>
) : LoginEnter.CommandProcessor {

    override suspend fun invoke(command: Command<*, LoginEnter.Action>): LoginEnter.Action = when (command) {
        is EnterIdentifierCommand<LoginEnter.Action> -> enterIdentifierCommandExecutor.execute(command)
        else -> error("can't execute command $command")
    }
}
