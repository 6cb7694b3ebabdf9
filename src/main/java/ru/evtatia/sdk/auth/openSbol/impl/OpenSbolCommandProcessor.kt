/*
 * Processes no OpenSbol commands: any command passed in throws an IllegalStateException that names
 * it.
 */
package ru.evtatia.sdk.auth.openSbol.impl

import command.Command

import ru.evtatia.sdk.auth.openSbol.OpenSbol

internal class OpenSbolCommandProcessor : OpenSbol.CommandProcessor {
    override suspend fun invoke(command: Command<*, OpenSbol.Action>): OpenSbol.Action {
        error("can't execute command $command")
    }
}
