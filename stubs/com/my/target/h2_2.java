// Stand-in for a myTarget internal (obfuscated name): interstitial section data.
package com.my.target;

public class h2_2 extends n_2 {
}
