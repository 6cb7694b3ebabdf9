// Stand-in for the Kotlin compiler's type-system context: the questions a type checker asks about
// types.
package checker;

import java.util.Collection;

import types.SimpleTypeMarker;
import types.TypeConstructorMarker;

public interface TypeSystemContext {
    boolean isClassType(SimpleTypeMarker type);

    boolean isMarkedNullable(SimpleTypeMarker type);

    boolean isDefinitelyNotNullType(SimpleTypeMarker type);

    TypeConstructorMarker typeConstructor(SimpleTypeMarker type);

    Collection<SimpleTypeMarker> supertypes(TypeConstructorMarker constructor);
}
