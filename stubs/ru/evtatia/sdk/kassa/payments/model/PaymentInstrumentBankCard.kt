// Stand-in for the payment SDK's linked bank card.
package ru.evtatia.sdk.kassa.payments.model;

data class PaymentInstrumentBankCard(val id: String)
