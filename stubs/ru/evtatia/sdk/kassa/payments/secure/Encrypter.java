// Stand-in for the payment SDK's encrypter (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.secure;

public interface Encrypter {
}
