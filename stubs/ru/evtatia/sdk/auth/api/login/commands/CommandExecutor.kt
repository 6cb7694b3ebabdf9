// Stand-in for the sign-in SDK's command executor: runs one kind of command and returns the action
// it transforms to.
package ru.evtatia.sdk.auth.api.login.commands

import ru.evtatia.sdk.march.Command

interface CommandExecutor<ACTION, COMMAND : Command<*, ACTION>> {
    suspend fun execute(command: COMMAND): ACTION
}
