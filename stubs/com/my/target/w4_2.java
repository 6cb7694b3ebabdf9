// Stand-in for a myTarget internal (obfuscated name): ad request parameters.
package com.my.target;

public class w4_2 {
}
