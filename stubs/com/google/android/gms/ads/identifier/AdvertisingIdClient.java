// Stand-in for Play services' advertising id: needs Play services (as the real one does); the id
// is made once per install and kept in the app's preferences; ad tracking is not limited.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {
    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            throw new IOException("Google Play services is not available");
        }
        // The id here belongs to this app install; the real id is shared by the device's apps.
        SharedPreferences prefs = context.getSharedPreferences("adid_settings", Context.MODE_PRIVATE);
        synchronized (AdvertisingIdClient.class) {
            String id = prefs.getString("adid", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("adid", id).apply();
            }
            // Tracking is always reported as not limited, whatever the device setting.
            return new Info(id, false);
        }
    }
}
