// Stand-in for the Zucks ad SDK, an ad service: fullscreen interstitial callbacks, empty bodies.
package net.zucks.listener;

public abstract class AdFullscreenInterstitialListener implements AdInterstitialListener {
    public void onReceiveAd() {}
    public void onShowAd() {}
    public void onCancelDisplayRate() {}
    public void onTapAd() {}
    public void onCloseAd() {}
    public void onLoadFailure(Exception exception) {}
    public void onShowFailure(Exception exception) {}
}
