// Stand-in for ExoPlayer's MediaChunkIterator (obfuscated name).
package s6;

public interface e_2 {
}
