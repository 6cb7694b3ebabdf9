// Stand-in for the sign-in SDK's analytics logger (no members are called here).
package ru.evtatia.sdk.auth.analytics;

public interface AnalyticsLogger {
}
