// Stand-in for the payment SDK's router (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.navigation;

public interface Router {
}
