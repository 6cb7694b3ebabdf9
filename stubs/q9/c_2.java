// Stand-in for Crashlytics' blocking event logger (obfuscated name).
package q9;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

public class c_2 implements a_2 {
    private final a_2 logger;

    /**
     * The unit is ignored and nothing blocks, unlike Crashlytics' blocking logger.
     */
    public c_2(a_2 logger, TimeUnit unit) {
        this.logger = logger;
    }

    @Override
    public void a(Bundle bundle) {
        logger.a(bundle);
    }
}
