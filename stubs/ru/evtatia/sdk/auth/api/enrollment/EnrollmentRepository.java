// Stand-in for the sign-in SDK's enrollment repository (no members are called here).
package ru.evtatia.sdk.auth.api.enrollment;

public interface EnrollmentRepository {
}
