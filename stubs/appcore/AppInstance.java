// Stand-in for the Firebase app core (FirebaseApp): the default app of this process, made on
// first use.
package appcore;

public final class AppInstance {
    private static AppInstance defaultInstance;

    /**
     * Made on first call here; FirebaseApp.getInstance throws unless initializeApp ran first.
     */
    public static synchronized AppInstance getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new AppInstance();
        }
        return defaultInstance;
    }
}
