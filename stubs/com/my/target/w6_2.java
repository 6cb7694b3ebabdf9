// Stand-in for a myTarget internal (obfuscated name): load settings.
package com.my.target;

public class w6_2 {
}
