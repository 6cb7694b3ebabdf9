// Stand-in for the dependency-injection runtime's provision check (Preconditions).
package checks;

public final class ProvisionCheck {
    private ProvisionCheck() {
    }

    /** Returns the provided value; a null one fails as a @Provides method may not return null. */
    public static <T> T checkProvided(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
