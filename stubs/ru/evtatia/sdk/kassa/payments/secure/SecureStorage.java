// Stand-in for the payment SDK's secure storage (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.secure;

public interface SecureStorage {
}
