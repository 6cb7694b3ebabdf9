// Stand-in for the media player's format holder (what a read may fill with the stream's format).
package media;

public final class FormatHolder {
    public Object format;
}
