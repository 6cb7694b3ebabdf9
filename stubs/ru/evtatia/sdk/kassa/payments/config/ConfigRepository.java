// Stand-in for the payment SDK's config repository (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.config;

public interface ConfigRepository {
}
