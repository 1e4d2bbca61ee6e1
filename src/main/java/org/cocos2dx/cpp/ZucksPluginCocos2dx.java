/*
 * Static bridge that lets the game's native side place and control ads on the current Android
 * activity. Banner and native-ad views are added to the activity's content root on the UI thread
 * and start invisible; the matching hide methods show or hide them later, so each create call must
 * come before its hide call. The two interstitial kinds share one busy flag. A show call loads a
 * new ad, displays it when it arrives, and clears the flag on close, tap, rate cancellation or
 * failure, so show calls made while one is pending are ignored.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import jp.active.kanteishi.R;

import net.zucks.listener.AdFullscreenInterstitialListener;
import net.zucks.listener.AdInterstitialListener;
import net.zucks.nativead.NativeAd;
import net.zucks.nativead.NativeAdClient;
import net.zucks.nativead.NativeAdListener;
import net.zucks.view.AdBanner;
import net.zucks.view.AdFullscreenInterstitial;
import net.zucks.view.AdInterstitial;

public class ZucksPluginCocos2dx {
    /**
     * Used for both the width and height of the banner's layout params.
     */
    private static final int WP = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Set only by createBanner; bannerHidden dereferences it, so it must run after createBanner.
     */
    private static AdBanner bannerView;
    private static AdInterstitial mAdInterstitial;
    /**
     * Shared by both interstitial kinds. It is true from a show call until a terminal callback
     * clears it. onShowAd leaves it set, so it stays true while the ad is on screen until it is
     * closed or tapped.
     */
    private static boolean mInterFlag = false;
    private static AdFullscreenInterstitial mAdFullInterstitial;
    /**
     * Holds the inflated native-ad layout. It is written by createNativeBanner and read by the
     * load callback and by naviveBannerHidden.
     */
    static RelativeLayout itemView;


    /**
     * All view work is posted to the UI thread, because Android views may only be touched there.
     */
    public static void createBanner(final String unitid) {
        Activity activity = getCurrentActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getDeviceDensity();
                ViewGroup contentRoot = getCurrentActivity().findViewById(android.R.id.content);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(WP, WP);
                // Pins the banner to the bottom edge of the content root, centered horizontally.
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                bannerView = new AdBanner(getCurrentActivity(), unitid,true);

                contentRoot.addView(bannerView,layoutParams);
                bannerView.load();
                // The banner is loaded but hidden right away, and stays invisible until
                // bannerHidden(false).
                bannerView.setVisibility(View.INVISIBLE);
            }
        });
    }
    public static void bannerHidden(final boolean hidden) {
        Activity activity = getCurrentActivity();
        // Computed outside the Runnable so the posted task captures a final value.
        final int visible = (hidden ? View.INVISIBLE : View.VISIBLE);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only changes visibility when it differs, which avoids a redundant set.
                if (bannerView.getVisibility() != visible) {
                    bannerView.setVisibility(visible);
                }
            }
        });
    }

    public static void loadInter(final String unitid){
    }
    public static boolean isInter(final String unitid){
        return true;
    }
    /**
     * A new ad is loaded on each call rather than shown from a cache; the actual display happens
     * in onReceiveAd.
     */
    public static void showInter(final String unitid){
        if(!mInterFlag) {
            mInterFlag = true;
            Activity activity = getCurrentActivity();
            mAdInterstitial = new AdInterstitial(activity, unitid, new AdInterstitialListener() {
                @Override
                public void onReceiveAd() {
                    // Shows as soon as the ad is received, so loading and displaying form a single
                    // step.
                    mAdInterstitial.show();
                }

                @Override
                public void onShowAd() {
                }

                @Override
                public void onCancelDisplayRate() {
                    // Each terminal callback releases the flag so the next show call can start.
                    mInterFlag = false;
                }

                @Override
                public void onTapAd() {
                    mInterFlag = false;
                }

                @Override
                public void onCloseAd() {
                    mInterFlag = false;
                }

                @Override
                public void onLoadFailure(Exception exception) {
                    mInterFlag = false;
                }

                @Override
                public void onShowFailure(Exception exception) {
                    mInterFlag = false;
                }
            });

            mAdInterstitial.load();
        }
    }

    /**
     * Same flow as showInter, but for the fullscreen format. It shares mInterFlag, so neither kind
     * can start while the other is pending.
     */
    public static void showFullInter(final String unitid){
        if(!mInterFlag) {
            mInterFlag = true;
            Activity activity = getCurrentActivity();
            mAdFullInterstitial = new AdFullscreenInterstitial(activity, unitid, new AdFullscreenInterstitialListener() {
                @Override
                public void onReceiveAd() {
                    // Forwards to the base listener class before showing the received ad.
                    super.onReceiveAd();
                    mAdFullInterstitial.show();
                }

                @Override
                public void onShowAd() {
                    super.onShowAd();
                }

                @Override
                public void onCancelDisplayRate() {
                    super.onCancelDisplayRate();
                    mInterFlag = false;
                }

                @Override
                public void onTapAd() {
                    super.onTapAd();
                    mInterFlag = false;
                }

                @Override
                public void onCloseAd() {
                    super.onCloseAd();
                    mInterFlag = false;
                }

                @Override
                public void onLoadFailure(Exception exception) {
                    super.onLoadFailure(exception);
                    mInterFlag = false;
                }

                @Override
                public void onShowFailure(Exception exception) {
                    super.onShowFailure(exception);
                    mInterFlag = false;
                }
            });

            mAdFullInterstitial.load();
        }
    }

    /**
     * Inflates the layout hidden, starts the load and attaches the view at once; its fields are
     * filled only when onLoadAd arrives.
     */
    public static void createNativeBanner(final String unitid) {
        final Activity activity = getCurrentActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                itemView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.item_native_ad, null);
                itemView.setVisibility(View.INVISIBLE);

                NativeAdClient nativeAdClient = new NativeAdClient(activity, unitid, new NativeAdListener() {
                    @Override
                    public void onLoadAd(final NativeAd nativeAd) {
                        final Activity activity = getCurrentActivity();
                        // View updates are posted to the UI thread before touching itemView.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                TextView myTitle = itemView.findViewById(R.id.text_title);

                                // The title gets a "[PR] " prefix, and the body shows the
                                // advertiser name.
                                myTitle.setText("[PR] "+nativeAd.title);
                                TextView myBody = itemView.findViewById(R.id.text_body);
                                myBody.setText(nativeAd.advertiserName);

                                // Picasso scales the image to fill the ImageView and crops the
                                // center.
                                Picasso.with(activity)
                                        .load(nativeAd.imageSrc).fit().centerCrop().into((ImageView) itemView.findViewById(R.id.image_main));

                                View.OnClickListener listener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Uri uri = Uri.parse(nativeAd.landingUrl);
                                        Intent i = new Intent(Intent.ACTION_VIEW, uri);
                                        activity.startActivity(i);
                                    }
                                };
                                // Only taps on the image open the landing URL, through an
                                // ACTION_VIEW intent that lets the system pick the app.
                                itemView.findViewById(R.id.image_main).setOnClickListener(listener);
                            }
                        });


                    }

                    @Override
                    public void onNotExistAd() {
                        // When no ad or a failure arrives, only a short toast appears; itemView
                        // keeps the layout's default contents.
                        Toast.makeText(activity, "onNotExistAd", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Toast.makeText(activity, "onFailure", Toast.LENGTH_SHORT).show();
                    }
                });
                nativeAdClient.load();

                ViewGroup contentRoot = getCurrentActivity()
                        .findViewById(android.R.id.content);
                // The view is added even before an ad arrives, and stays invisible until
                // naviveBannerHidden(false).
                contentRoot.addView(itemView);
            }
        });


    }
    /**
     * Requires createNativeBanner to have run first, since itemView is dereferenced here.
     */
    public static void naviveBannerHidden(final boolean hidden) {
        Activity activity = getCurrentActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (hidden) {
                    itemView.setVisibility(View.INVISIBLE);
                } else {
                    itemView.setVisibility(View.VISIBLE);
                }
            }
        });

    }




    /**
     * Resolved on every call, so views attach to whatever activity AppActivity returns at that
     * moment.
     */
    private static Activity getCurrentActivity() {
        return AppActivity.getActivity();
    }

    /**
     * Returns the display density scale factor: for example 1.0 at the 160 dpi baseline and 2.0 at
     * 320 dpi.
     */
    public static float getDeviceDensity(){
        return getCurrentActivity().getResources().getDisplayMetrics().density;

     }




}
