// Stand-in for the sign-in SDK's login command: sends the identifier (login, phone or e-mail) the
// user entered; transform turns the server's answer into the next action.
package ru.evtatia.sdk.auth.api.login.commands

import ru.evtatia.sdk.auth.api.Result
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierResponse
import ru.evtatia.sdk.march.Command

class EnterIdentifierCommand<out ACTION>(
    val identifier: String,
    val transform: (Result<LoginEnterIdentifierResponse>) -> ACTION
) : Command<Result<LoginEnterIdentifierResponse>, ACTION>
