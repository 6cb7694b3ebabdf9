// Stand-in for the Play Billing client: a catalogue entry read from its JSON, as the real class does.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    private final String json;
    private final JSONObject parsed;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        json = jsonSkuDetails;
        // No check here; the real class throws when productId or type is empty.
        parsed = new JSONObject(jsonSkuDetails);
    }

    public String getOriginalJson() {
        return json;
    }

    public String getSku() {
        return parsed.optString("productId");
    }

    public String getType() {
        return parsed.optString("type");
    }

    public String getTitle() {
        return parsed.optString("title");
    }

    public String getPrice() {
        return parsed.optString("price");
    }
}
