package adservice;

/** The name the rewarded services implement ads.AdService under. */
public interface AdImplementation extends ads.AdService {
}
