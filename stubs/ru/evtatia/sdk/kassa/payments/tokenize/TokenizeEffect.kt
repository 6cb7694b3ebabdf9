// Stand-in for the payment SDK's tokenize effects.
package ru.evtatia.sdk.kassa.payments.tokenize;

sealed class TokenizeEffect {
    object Cancel : TokenizeEffect()
}
