// Stand-in for the Zucks ad SDK, an ad service: a native ad's texts and links.
package net.zucks.nativead;

public class NativeAd {
    public final String title, advertiserName, imageSrc, landingUrl;

    public NativeAd(String title, String advertiserName, String imageSrc, String landingUrl) {
        this.title = title;
        this.advertiserName = advertiserName;
        this.imageSrc = imageSrc;
        this.landingUrl = landingUrl;
    }
}
