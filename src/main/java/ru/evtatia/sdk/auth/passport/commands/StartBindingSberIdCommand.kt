/*
 * A command carrying a callback that turns the Result of connecting a Sber social account into the
 * caller's ACTION.
 */
package ru.evtatia.sdk.auth.passport.commands

import command.Command

import ru.evtatia.sdk.auth.api.Result
import ru.evtatia.sdk.auth.api.account.socialAccount.method.ConnectSocialAccountResponse

internal class StartBindingSberIdCommand<out ACTION>(
    val transform: (Result<ConnectSocialAccountResponse>) -> ACTION
) : Command<Result<ConnectSocialAccountResponse>, ACTION>
