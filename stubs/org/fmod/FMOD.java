// Stand-in for FMOD's Java side (org.fmod.FMOD): init keeps the context that the sound engine
// would use, close drops it. There is no sound library here.
package org.fmod;

import android.content.Context;

public final class FMOD {
    private static Context context = null;

    public static boolean init(Context ctx) {
        context = ctx;
        return context != null;
    }

    public static void close() {
        context = null;
    }

    public static boolean checkInit() {
        return context != null;
    }
}
