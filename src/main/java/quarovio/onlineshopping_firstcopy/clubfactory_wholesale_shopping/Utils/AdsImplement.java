/*
 * Creates one shared interstitial ad and uses it to gate activity launches. InterstitialAds must
 * run first to build the ad and start loading it into the static field. showInter then reads that
 * field along with the counter and timer from Singleton. Most paths through showInter start the
 * given intent, so navigation goes ahead whether or not an ad is shown.
 */
package quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.R;

public class AdsImplement {

    /**
     * Written by InterstitialAds and read by showInter; it is null until InterstitialAds has run.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Calls counted since the last shown ad; it starts at 1 and is reset to 1 only after an ad is
     * shown.
     */
    public static int counts = 1;

    public static void InterstitialAds(final Activity activity) {
        try {
            interstitialAd = new InterstitialAd(activity, Singleton.getIntertitialId());
            InterstitialAdListener adListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Reloads the ad after the user closes it so that a later showInter call can
                    // find a loaded ad again.
                    interstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d(Constant.TAG, "onError: Interstitial" + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d(Constant.TAG, "onAdLoaded: Interstitial");
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            // Loading is asynchronous, so onAdLoaded only logs when it finishes; showInter checks
            // isAdLoaded instead of waiting.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showInter(final Context con, final Intent intent) {
        try {
            // The local copy keeps the Runnable tied to the ad seen now, even if InterstitialAds
            // replaces the static field before the delay ends.
            final InterstitialAd interstitialAd = AdsImplement.interstitialAd;
            final ProgressDialog dialog = new ProgressDialog(con, R.style.StyledDialog);
            dialog.setProgressStyle(4);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setTitle("Showing Ads");
            dialog.setMessage("Please wait ad is Loading");
            if (interstitialAd != null) {
                try {
                    // With a counter of 3, the first and second calls raise counts to 2 and 3 and
                    // just navigate, and the third call shows the ad. A counter of 0 or 1 makes
                    // every call eligible.
                    if (counts >= Singleton.getCounter()) {

                        if (interstitialAd.isAdLoaded() && (!interstitialAd.isAdInvalidated())) {
                            dialog.show();
                            // The Handler binds to the calling thread's Looper, so this needs a
                            // thread with a Looper, normally the main one; the delay comes from
                            // Singleton.getTimer.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Prevents the catch from opening the activity a second time
                                    // when only show() failed.
                                    boolean started = false;
                                    try {
                                        if (dialog.isShowing())
                                            dialog.dismiss();
                                        // The next screen is started before show(), so the ad is
                                        // launched on top of it.
                                        con.startActivity(intent);
                                        started = true;
                                        interstitialAd.show();
                                        counts = 1;
                                    } catch (Exception e1) {
                                        if (!started)
                                            con.startActivity(intent);
                                    }
                                }
                            }, Singleton.getTimer());
                        } else {
                            // When the ad is not ready, this navigates without it and leaves
                            // counts unchanged, so the next call tries again.
                            con.startActivity(intent);
                        }
                    } else {
                        counts += 1;
                        con.startActivity(intent);
                    }
                } catch (Exception e) {
                    dialog.dismiss();
                    con.startActivity(intent);
                    e.printStackTrace();
                }
            } else {
                con.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
