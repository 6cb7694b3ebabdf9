// Stand-in for the payment SDK's card-unbinding states.
package ru.evtatia.sdk.kassa.payments.unbind;

import ru.evtatia.sdk.kassa.payments.model.PaymentInstrumentBankCard

sealed class UnbindState {
    data class LinkedCard(val instrument: PaymentInstrumentBankCard) : UnbindState()
    data class LinkedWallet(val instrument: PaymentInstrumentBankCard) : UnbindState()
    data class LoadingUnbinding(val instrument: PaymentInstrumentBankCard) : UnbindState()
}
