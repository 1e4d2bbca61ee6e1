// Stand-in for the Zucks ad SDK, an ad service: native ad callbacks.
package net.zucks.nativead;

public interface NativeAdListener {
    void onLoadAd(NativeAd nativeAd);
    void onNotExistAd();
    void onFailure(Exception e);
}
