package adservices;

/**
 * The ad bridge the activity gives from createBridge(); ad services are only created when there
 * is one.
 */
public class AdServiceProvider {
}
