// Stand-in for the payment SDK's profiling session id storage (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.tmx;

public interface ProfilingSessionIdStorage {
}
