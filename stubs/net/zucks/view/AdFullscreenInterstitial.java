// Stand-in for the Zucks ad SDK, an ad service: works as the interstitial stand-in.
package net.zucks.view;

import android.app.Activity;

import net.zucks.listener.AdFullscreenInterstitialListener;

public class AdFullscreenInterstitial extends AdInterstitial {
    public AdFullscreenInterstitial(Activity activity, String unitId, AdFullscreenInterstitialListener listener) {
        super(activity, unitId, listener);
    }
}
