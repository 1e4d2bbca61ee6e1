// Stand-in for the Zucks ad SDK, an ad service: interstitial callbacks.
package net.zucks.listener;

public interface AdInterstitialListener {
    void onReceiveAd();
    void onShowAd();
    void onCancelDisplayRate();
    void onTapAd();
    void onCloseAd();
    void onLoadFailure(Exception exception);
    void onShowFailure(Exception exception);
}
