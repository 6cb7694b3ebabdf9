/*
 * Runs UnbindSberIdCommand by asking the repository to delete the account linked through
 * OauthServiceProvider.SBER. It makes a single call with no retry and hands the Result, success or
 * failure alike, to the command's transform.
 */
package ru.evtatia.sdk.auth.passport.commands

import ru.evtatia.sdk.auth.api.Result
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.SocialAccountRepository
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

internal class UnbindSberIdCommandExecutor<ACTION : Any>(
    private val socialAccountRepository: SocialAccountRepository
) : CommandExecutor<ACTION, UnbindSberIdCommand<ACTION>> {

    override suspend fun execute(command: UnbindSberIdCommand<ACTION>): ACTION {
        val result: Result<UserAccount> = socialAccountRepository.deleteSocialAccount(
            OauthServiceProvider.SBER
        )

        return command.transform(result)
    }
}
