// Stand-in for the sign-in SDK's screen router (no members are called here).
package ru.evtatia.sdk.auth.router;

public interface Router {
}
