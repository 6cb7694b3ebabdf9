// Stand-in for a myTarget internal (obfuscated name): link-ad section data.
package com.my.target;

public class n8_2 extends n_2 {
}
