// Stand-in for a myTarget internal (obfuscated name): loaded ad section data.
package com.my.target;

public class n_2 {
}
