// Stand-in for the payment SDK's card-unbinding actions.
package ru.evtatia.sdk.kassa.payments.unbind;

sealed class UnbindAction {
    data class UnbindSuccess(val instrumentId: String) : UnbindAction()
    data class UnbindFailed(val instrumentId: String) : UnbindAction()
}
