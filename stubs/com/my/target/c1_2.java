// Stand-in for a myTarget internal (obfuscated name): orders cached files, oldest first.
package com.my.target;

import java.io.File;

public final class c1_2 {
    public static int a(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
