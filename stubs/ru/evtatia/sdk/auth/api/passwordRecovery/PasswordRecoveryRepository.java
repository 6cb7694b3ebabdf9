// Stand-in for the sign-in SDK's password recovery repository (no members are called here).
package ru.evtatia.sdk.auth.api.passwordRecovery;

public interface PasswordRecoveryRepository {
}
