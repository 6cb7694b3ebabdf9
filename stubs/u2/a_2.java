// Stand-in for Crashlytics' analytics event logger over the connector (obfuscated name).
package u2;

import android.os.Bundle;

public class a_2 implements q9.a_2 {
    private final l9.a_2 connector;

    public a_2(l9.a_2 connector) {
        this.connector = connector;
    }

    /**
     * Drops the bundle; Crashlytics' own logger passes the event on to the connector.
     */
    @Override
    public void a(Bundle bundle) {
    }
}
