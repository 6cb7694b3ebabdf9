// Stand-in for the payment SDK's tokenize states.
package ru.evtatia.sdk.kassa.payments.tokenize;

sealed class TokenizeState {
    data class Content(val paymentOptionId: Int) : TokenizeState()
}
