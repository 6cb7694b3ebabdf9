// Stand-in for the payment SDK's card-unbinding use case.
package ru.evtatia.sdk.kassa.payments.paymentOptionList.unbind;

import ru.evtatia.sdk.kassa.payments.unbind.UnbindAction

interface UnbindCardUseCase {
    suspend fun unbindCard(bindingId: String): UnbindAction
}
