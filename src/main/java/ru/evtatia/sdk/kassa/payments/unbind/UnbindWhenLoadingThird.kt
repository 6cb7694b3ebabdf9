/*
 * Emits an unbind-complete effect carrying the instrument from the builder's loading-unbinding
 * state; it shows no state, only this effect.
 */
package ru.evtatia.sdk.kassa.payments.unbind

import mvi.Transition

class UnbindWhenLoadingThird(
    private val logic: UnbindBusinessLogic,
    private val builder: Transition.Builder<UnbindState.LoadingUnbinding, UnbindAction>
) {

    suspend operator fun invoke() {
        logic.showEffect(
            UnbindEffect.UnbindComplete(builder.state.instrument)
        )
    }
}
