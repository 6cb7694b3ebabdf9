/*
 * Shows the loading-unbinding state held by the transition builder through the unbind business
 * logic.
 */
package ru.evtatia.sdk.kassa.payments.unbind

import mvi.Transition

class UnbindWhenUnbindingFirst(
    private val logic: UnbindBusinessLogic,
    private val builder: Transition.Builder<UnbindState.LoadingUnbinding, UnbindAction>
) {
    suspend operator fun invoke() = logic.showState(builder.state)
}
