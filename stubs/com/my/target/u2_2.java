// Stand-in for a myTarget internal (obfuscated name): instream research section data.
package com.my.target;

public class u2_2 extends n_2 {
}
