package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import jp.active.kanteishi.R;

import net.zucks.nativead.NativeAd;
import net.zucks.nativead.NativeAdClient;
import net.zucks.view.AdBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZucksPluginCocos2dxTest {
    /**
     * setup drives the activity through create, start and resume, so Cocos2dxActivity.onCreate has
     * stored it as the engine context before the plug-in is called.
     */
    static Activity launch() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    static void registerAd() {
        // The path is resolved against the working directory, so the tests must run from the
        // module directory.
        String image = "file://" + new File("src/test/resources/ad_image.png").getAbsolutePath();
        NativeAdClient.register("unit-n", new NativeAd("Spring sale", "Acme", image, "https://example.com/lp"));
    }

    @Test
    public void launcherStartsAppActivity() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("jp.active.kanteishi");
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        // Launching through the launcher intent must leave getActivity returning that same
        // instance.
        assertSame(Robolectric.buildActivity(AppActivity.class, intent).setup().get(), AppActivity.getActivity());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void deviceDensity() {
        assertEquals(launch().getResources().getDisplayMetrics().density, ZucksPluginCocos2dx.getDeviceDensity(), 0);
    }

    @Test
    public void banner() {
        ViewGroup content = launch().findViewById(android.R.id.content);
        ZucksPluginCocos2dx.createBanner("unit-a");
        // The banner is expected as the content view's last child.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof AdBanner);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // Hiding uses INVISIBLE, not GONE, so the banner keeps its space.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        ZucksPluginCocos2dx.bannerHidden(false);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ZucksPluginCocos2dx.bannerHidden(true);
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitial() {
        checkInterstitial(() -> ZucksPluginCocos2dx.showInter("unit-i"));
    }

    @Test
    public void fullscreenInterstitial() {
        checkInterstitial(() -> ZucksPluginCocos2dx.showFullInter("unit-f"));
    }

    /**
     * While the first dialog is open, both entry points are called again, and the count stays at
     * 1, so any second show of either kind is refused. After closing, the same show must work
     * again, which raises the count to 2.
     */
    private static void checkInterstitial(Runnable show) {
        launch();
        show.run();
        ZucksPluginCocos2dx.showInter("unit-i");
        ZucksPluginCocos2dx.showFullInter("unit-f");
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        closeLatestDialog();
        show.run();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        closeLatestDialog();
    }

    /**
     * Dialog dismiss listeners arrive as main-looper messages, so idling delivers onCloseAd to the
     * plug-in before the next show.
     */
    private static void closeLatestDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void interstitialWithEmptyUnitIdFails() {
        launch();
        // The stub's load answers onLoadFailure for an empty id, so no dialog appears, and the
        // later valid call shows that the failure left nothing blocked.
        ZucksPluginCocos2dx.showInter("");
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        ZucksPluginCocos2dx.showInter("unit-i");
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        closeLatestDialog();
    }

    @Test
    public void nativeBanner() throws InterruptedException {
        registerAd();
        Activity activity = launch();
        ZucksPluginCocos2dx.createNativeBanner("unit-n");
        assertEquals("[PR] Spring sale", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        assertEquals("Acme", ((TextView) activity.findViewById(R.id.text_body)).getText().toString());
        ImageView image = activity.findViewById(R.id.image_main);
        // The image loads asynchronously. Each of at most 50 rounds advances the main looper 250
        // ms and sleeps 20 ms of real time for the background work.
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
        assertNotNull(image.getDrawable());
        image.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/lp", opened.getDataString());
        // The image's parent is taken as the whole native ad item whose visibility is toggled.
        View item = (View) image.getParent();
        assertEquals(View.INVISIBLE, item.getVisibility());
        ZucksPluginCocos2dx.naviveBannerHidden(false);
        assertEquals(View.VISIBLE, item.getVisibility());
        ZucksPluginCocos2dx.naviveBannerHidden(true);
        assertEquals(View.INVISIBLE, item.getVisibility());
    }

    @Test
    public void nativeBannerToasts() {
        launch();
        ZucksPluginCocos2dx.createNativeBanner("unit-none");
        assertEquals("onNotExistAd", ShadowToast.getTextOfLatestToast());
        // The stub checks for an empty id before the registry, so this call yields onFailure
        // rather than onNotExistAd.
        ZucksPluginCocos2dx.createNativeBanner("");
        assertEquals("onFailure", ShadowToast.getTextOfLatestToast());
    }
}
