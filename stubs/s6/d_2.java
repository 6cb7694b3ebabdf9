// Stand-in for ExoPlayer's MediaChunk (obfuscated name).
package s6;

public class d_2 {
}
