/*
 * Passes the content state held by the transition builder to the tokenize store's handler and
 * returns whatever that suspending handler call returns.
 */
package ru.evtatia.sdk.kassa.payments.tokenize.di

import mvi.Store
import mvi.Transition
import ru.evtatia.sdk.kassa.payments.tokenize.TokenizeAction
import ru.evtatia.sdk.kassa.payments.tokenize.TokenizeEffect
import ru.evtatia.sdk.kassa.payments.tokenize.TokenizeState

class TokenizeViewModelContinuation(
    private val store: Store<TokenizeState, TokenizeAction, TokenizeEffect>,
    private val builder: Transition.Builder<TokenizeState.Content, TokenizeAction>
) {
    suspend operator fun invoke() = store.handler(builder.state)
}
