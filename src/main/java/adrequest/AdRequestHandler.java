package adrequest;

/** Ad request handler of AdServiceManager; none is set. */
public class AdRequestHandler {
}
