// Stand-in for the sign-in SDK's server time repository (no members are called here).
package ru.evtatia.sdk.auth.api.serverTime;

public interface ServerTimeRepository {
}
