package online;

/** A Google online service that follows the activity's start, stop and destroy. */
public interface OnlineService {
    /**
     * Each method mirrors the activity callback of the same name.
     */
    void onStart();

    void onStop();

    void onDestroy();
}
