// Stand-in for the sign-in SDK's login repository (no members are called here).
package ru.evtatia.sdk.auth.api.login;

public interface LoginRepository {
}
