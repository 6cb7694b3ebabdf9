// Stand-in for the sign-in SDK's process-to-screen mapper (no members are called here).
package ru.evtatia.sdk.auth.router;

public interface ProcessMapper {
}
