// Stand-in for the payment SDK's card-unbinding effects.
package ru.evtatia.sdk.kassa.payments.unbind;

import ru.evtatia.sdk.kassa.payments.model.PaymentInstrumentBankCard

sealed class UnbindEffect {
    data class UnbindComplete(val instrument: PaymentInstrumentBankCard) : UnbindEffect()
    data class UnbindFailed(val instrument: PaymentInstrumentBankCard) : UnbindEffect()
}
