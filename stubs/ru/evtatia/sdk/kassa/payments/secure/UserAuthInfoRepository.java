// Stand-in for the payment SDK's user auth info repository (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.secure;

public interface UserAuthInfoRepository {
}
