// Stand-in for the payment SDK's card-unbinding logic: what it shows and the use case it runs.
package ru.evtatia.sdk.kassa.payments.unbind;

import ru.evtatia.sdk.kassa.payments.paymentOptionList.unbind.UnbindCardUseCase

class UnbindBusinessLogic(
    val showState: suspend (UnbindState) -> UnbindAction,
    val showEffect: suspend (UnbindEffect) -> Unit,
    val unbindCardUseCase: UnbindCardUseCase
)
