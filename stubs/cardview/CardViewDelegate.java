// Stand-in for the card view library's delegate type (the minified app's copy of
// androidx.cardview's CardViewDelegate): what a card's background works through.
package cardview;

/**
 * Declares no methods here, unlike the library's delegate, which carries the card's background and
 * padding.
 */
public interface CardViewDelegate {
}
