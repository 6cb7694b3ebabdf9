// Stand-in for the payment SDK's account repository (a type the object graph passes around).
package ru.evtatia.sdk.auth.api.account;

public interface AccountRepository {
}
