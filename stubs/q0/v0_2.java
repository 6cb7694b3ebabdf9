// Stand-in for androidx.core's ViewPropertyAnimatorCompat as the app's shrinker named it (only the type is used).
package q0;

public final class v0_2 {
}
