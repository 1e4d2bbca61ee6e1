// Stand-in for the Zucks ad SDK, an ad service: works as the interstitial stand-in,
// with a solid green placeholder over the whole screen.
package net.zucks.view;

import android.app.Activity;
import android.graphics.Color;

import net.zucks.listener.AdFullscreenInterstitialListener;

public class AdFullscreenInterstitial extends AdInterstitial {
    public AdFullscreenInterstitial(Activity activity, String unitId, AdFullscreenInterstitialListener listener) {
        super(activity, unitId, listener);
    }

    @Override
    public void show() {
        show(android.R.style.Theme_NoTitleBar_Fullscreen, Color.rgb(0x2E, 0x7D, 0x32));
    }
}
