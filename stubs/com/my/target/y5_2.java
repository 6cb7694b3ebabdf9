// Stand-in for a myTarget internal (obfuscated name): native ad section data.
package com.my.target;

public class y5_2 extends n_2 {
}
