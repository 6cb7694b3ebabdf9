// Stand-in: the sign-in SDK's command executor as the passport commands name it; the same type as
// ru.evtatia.sdk.auth.api.login.commands.CommandExecutor.
package ru.evtatia.sdk.auth.passport.commands

internal typealias CommandExecutor<ACTION, COMMAND> = ru.evtatia.sdk.auth.api.login.commands.CommandExecutor<ACTION, COMMAND>
