// Stand-in for the Zucks ad SDK, an ad service: load() receives an ad unless the unit id
// is empty; show() puts a solid purple placeholder dialog over the activity, and closing it answers onCloseAd().
package net.zucks.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import net.zucks.listener.AdInterstitialListener;

public class AdInterstitial {
    private final Activity activity;
    private final String unitId;
    private final AdInterstitialListener listener;

    public AdInterstitial(Activity activity, String unitId, AdInterstitialListener listener) {
        this.activity = activity;
        this.unitId = unitId;
        this.listener = listener;
    }

    public void load() {
        if (unitId.isEmpty()) {
            listener.onLoadFailure(new IllegalArgumentException("empty unit id"));
        } else {
            listener.onReceiveAd();
        }
    }

    public void show() {
        show(0, Color.rgb(0x6A, 0x1B, 0x9A));
    }

    void show(int theme, int color) {
        Dialog dialog = new Dialog(activity, theme);
        View ad = new View(activity);
        ad.setBackgroundColor(color);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> listener.onCloseAd());
        dialog.show();
        listener.onShowAd();
    }
}
