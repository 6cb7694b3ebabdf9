/*
 * A command whose callback maps the Result of removing the Sber social account, a UserAccount,
 * into the caller's ACTION.
 */
package ru.evtatia.sdk.auth.passport.commands

import command.Command

import ru.evtatia.sdk.auth.api.Result
import ru.evtatia.sdk.auth.api.account.model.UserAccount

internal class UnbindSberIdCommand<out ACTION>(
    val transform: (Result<UserAccount>) -> ACTION
) : Command<Result<UserAccount>, ACTION>
