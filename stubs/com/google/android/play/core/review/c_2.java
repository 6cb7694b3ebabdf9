// Stand-in for an obfuscated Play Core class (c_2) that the bundled SDKs share: the sign-in SDK's
// business logic builds its (state, command, effect) triples with f and i; other areas use the
// type as well (add members, don't remove).
package com.google.android.play.core.review;

import kotlin.Triple;

public class c_2 {
    /** The state alone: no command to run, no effect. */
    public static <S, C, E> Triple<S, C, E> f(S state) {
        return new Triple<>(state, null, null);
    }

    /** The state with a one-off effect and no command. */
    public static <S, C, E> Triple<S, C, E> i(S state, E effect) {
        return new Triple<>(state, null, effect);
    }
}
