package adservices;

/** Receives the ad services' events (AdServiceManager); the services hold it as AdListener. */
public interface AdServiceCallback extends adservice.AdListener {
}
