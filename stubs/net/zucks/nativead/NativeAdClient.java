// Stand-in for the Zucks ad SDK, an ad service: serves only the ads that its caller
// registered for a unit id beforehand.
package net.zucks.nativead;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class NativeAdClient {
    private static final Map<String, NativeAd> ADS = new HashMap<>();

    private final String unitId;
    private final NativeAdListener listener;

    public NativeAdClient(Context context, String unitId, NativeAdListener listener) {
        this.unitId = unitId;
        this.listener = listener;
    }

    public static void register(String unitId, NativeAd ad) {
        ADS.put(unitId, ad);
    }

    public void load() {
        if (unitId.isEmpty()) {
            listener.onFailure(new IllegalArgumentException("empty unit id"));
        } else if (ADS.containsKey(unitId)) {
            listener.onLoadAd(ADS.get(unitId));
        } else {
            listener.onNotExistAd();
        }
    }
}
