package ads;

/**
 * The ad service types. The engine passes these as ints: the ordinals, so the order is binding.
 */
public enum AdServiceType {
	/**
	 * Add new types only at the end, because reordering shifts the ints the engine uses.
	 */
	asUnity, asAdMob, asTapligh, asFacebook, asAppLovin
}
