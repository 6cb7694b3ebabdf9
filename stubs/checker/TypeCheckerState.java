// Stand-in for the Kotlin compiler's type-checker state: the context and the work deque and
// visited set of a supertype walk (made by initialize, emptied by clear).
package checker;

import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.Set;

import types.SimpleTypeMarker;

public class TypeCheckerState {
    private final TypeSystemContext typeSystemContext;
    public ArrayDeque<SimpleTypeMarker> supertypesDeque;
    public Set<SimpleTypeMarker> supertypesSet;

    public TypeCheckerState(TypeSystemContext typeSystemContext) {
        this.typeSystemContext = typeSystemContext;
    }

    public TypeSystemContext getTypeSystemContext() {
        return typeSystemContext;
    }

    public void initialize() {
        if (supertypesDeque == null) {
            supertypesDeque = new ArrayDeque<>(4);
        }
        if (supertypesSet == null) {
            supertypesSet = new LinkedHashSet<>();
        }
    }

    public void clear() {
        supertypesDeque.clear();
        supertypesSet.clear();
    }

    /** How a supertype is taken before it is checked or walked. */
    public abstract static class SupertypesPolicy {
        public abstract SimpleTypeMarker transformType(TypeCheckerState state, SimpleTypeMarker type);

        /** Supertypes are not walked at all. */
        public static final class None extends SupertypesPolicy {
            public static final None INSTANCE = new None();

            private None() {
            }

            @Override
            public SimpleTypeMarker transformType(TypeCheckerState state, SimpleTypeMarker type) {
                throw new UnsupportedOperationException("Should not be called");
            }
        }
    }
}
