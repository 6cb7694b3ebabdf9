// Stand-in for a Dagger module of the payment SDK (under an obfuscated Play Core name).
package com.google.android.play.core.assetpacks;

public class g1_2 {
}
