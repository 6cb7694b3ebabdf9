// Stand-in for the payment SDK's tokenize actions.
package ru.evtatia.sdk.kassa.payments.tokenize;

sealed class TokenizeAction {
    data class Tokenize(val paymentOptionId: Int) : TokenizeAction()
}
