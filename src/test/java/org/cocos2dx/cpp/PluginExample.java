/*
 * Calls the plug-in's static entry points against a launched activity and prints the resulting
 * view tree and the interstitial dialog's state to standard output. registerAd runs first so that
 * the stub native ad client can serve unit-n when the native banner is created.
 */
package org.cocos2dx.cpp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Plays the game's C++ side: calls the plug-in as the game does over JNI, then prints the screen.
@RunWith(RobolectricTestRunner.class)
public class PluginExample {
    @Test
    public void run() {
        ZucksPluginCocos2dxTest.registerAd();
        // The content view is captured once, and print walks down from it.
        View content = ZucksPluginCocos2dxTest.launch().findViewById(android.R.id.content);
        ZucksPluginCocos2dx.createBanner("unit-a");
        ZucksPluginCocos2dx.bannerHidden(false);
        ZucksPluginCocos2dx.createNativeBanner("unit-n");
        ZucksPluginCocos2dx.naviveBannerHidden(false);
        ZucksPluginCocos2dx.showInter("unit-i");
        System.out.println("density: " + ZucksPluginCocos2dx.getDeviceDensity());
        print(content, "");
        System.out.println("interstitial dialog showing: " + ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Prints depth-first, indenting two spaces per level, marking views that Android does not
     * count as shown and quoting each TextView's text.
     */
    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (view.isShown() ? "" : " (hidden)") + text);
        // The instanceof test sits in the loop condition, so a view that is not a group runs zero
        // iterations and needs no cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
