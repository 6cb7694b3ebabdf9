// Stand-in for a myTarget internal (obfuscated name): ad config.
package com.my.target;

public class i_2 {
}
