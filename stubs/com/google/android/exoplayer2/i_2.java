// Stand-in for ExoPlayer's DeviceInfo (obfuscated name).
package com.google.android.exoplayer2;

public class i_2 {
}
