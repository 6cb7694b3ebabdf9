/*
 * Sends the Sber connect request, and while the answer is an ErrorProcessingRequest it waits for
 * its retryAfter and asks again. Any other answer goes straight to transform. Running out of tries
 * transforms a TechnicalFailure instead.
 */
package ru.evtatia.sdk.auth.passport.commands

import kotlinx.coroutines.delay

import ru.evtatia.sdk.auth.api.ClientAppParams
import ru.evtatia.sdk.auth.api.Result
import ru.evtatia.sdk.auth.api.account.socialAccount.SocialAccountRepository
import ru.evtatia.sdk.auth.api.account.socialAccount.method.ConnectSocialAccountErrorResponse
import ru.evtatia.sdk.auth.api.account.socialAccount.method.SocialAccountSberRequest
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.TechnicalFailure

internal class StartBindingSberIdCommandExecutor<ACTION : Any>(
    private val socialAccountRepository: SocialAccountRepository,
    private val applicationId: String,
    private val clientAppParams: ClientAppParams
) : CommandExecutor<ACTION, StartBindingSberIdCommand<ACTION>> {

    override suspend fun execute(command: StartBindingSberIdCommand<ACTION>): ACTION {
        // The range 1 until 6 covers i = 1..5, so at most five requests are sent.
        val attemptsNumber = 6
        val request = SocialAccountSberRequest(
            applicationId,
            clientAppParams.clientId
        )

        // Repeat the request while the server reports it is still processing it
        for (i in 1 until attemptsNumber) {
            val result = socialAccountRepository.socialAccount(request)
            // Anything other than a ConnectSocialAccountErrorResponse gives null, which fails the
            // next check and ends the loop.
            val error = (result.value() as? ConnectSocialAccountErrorResponse)?.error
            if (error !is ErrorProcessingRequest) {
                return command.transform(result)
            }

            // A null retryAfter means no wait; delay reads the value as milliseconds.
            val milliseconds = (error.retryAfter?.toLong() ?: 0L)
            delay(milliseconds)
        }

        return command.transform(Result.Fail(TechnicalFailure()))
    }
}
