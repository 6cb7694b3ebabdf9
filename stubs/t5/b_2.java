// Stand-in for an ExoPlayer internal (obfuscated name): an old-style listener.
package t5;

public interface b_2 {
    default void onSeekProcessed() {
    }
}
