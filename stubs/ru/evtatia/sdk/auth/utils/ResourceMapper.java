// Stand-in for the sign-in SDK's error-to-text resource mapper (no members are called here).
package ru.evtatia.sdk.auth.utils;

public interface ResourceMapper {
}
