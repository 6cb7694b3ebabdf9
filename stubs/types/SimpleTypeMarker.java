// Stand-in for the Kotlin compiler's type-system marker of a simple type.
package types;

public interface SimpleTypeMarker {
}
