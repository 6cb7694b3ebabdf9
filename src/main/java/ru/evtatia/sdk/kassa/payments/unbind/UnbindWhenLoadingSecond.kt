/*
 * Asks the card-unbinding use case to unbind the instrument whose id sits in the builder's
 * loading-unbinding state, returning that call's result.
 */
package ru.evtatia.sdk.kassa.payments.unbind

import mvi.Transition

class UnbindWhenLoadingSecond(
    private val logic: UnbindBusinessLogic,
    private val builder: Transition.Builder<UnbindState.LoadingUnbinding, UnbindAction>
) {
    suspend operator fun invoke() = logic.unbindCardUseCase.unbindCard(
        builder.state.instrument.id
    )
}
