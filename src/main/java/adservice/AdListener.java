package adservice;

/** What a service reports to: adservices.AdServiceCallback, which AdServiceManager implements. */
public interface AdListener {
}
