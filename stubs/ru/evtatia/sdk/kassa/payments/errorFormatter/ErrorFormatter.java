// Stand-in for the payment SDK's error formatter (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.errorFormatter;

public interface ErrorFormatter {
}
