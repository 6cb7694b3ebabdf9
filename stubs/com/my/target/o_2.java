// Stand-in for a myTarget internal (obfuscated name): a load error.
package com.my.target;

public class o_2 {
}
