package quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Activity.MainActivity;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Utils.AdsImplement;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Utils.Constant;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Utils.Singleton;
import server.DataServer;

/**
 * The app's start: serves stubs/data through the data-server stand-in, points Constant at it,
 * launches MainActivity under Robolectric and prints what each tab shows.
 * Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static String sample;

    /** The base URL of the stand-in serving stubs/data. */
    static String sample() throws Exception {
        if (sample == null) {
            sample = DataServer.start(new File("stubs/data"));
        }
        return sample;
    }

    /** Launches MainActivity on the catalogue at url and waits until it has loaded or failed. */
    static MainActivity launch(String url) throws Exception {
        Constant.BASEURL = url;
        Constant.IMGURL = sample();
        Singleton.getInstance().setMapList(null);
        AdsImplement.interstitialAd = null;
        AdsImplement.counts = 1;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> Singleton.getInstance().getMapList() != null || ShadowToast.getLatestToast() != null);
        await(() -> false);
        return activity;
    }

    /** Runs the main looper, while threads load, until done or for about two seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The texts of the TextViews (and Buttons) shown under view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** How many ImageViews under view show an image. */
    static int images(View view) {
        int images = view instanceof ImageView && ((ImageView) view).getDrawable() != null ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            images += images(((ViewGroup) view).getChildAt(i));
        }
        return images;
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = launch(sample() + "catalogue.json");
        for (int tab : new int[]{R.id.tab_home, R.id.tab_stores, R.id.tab_deals, R.id.tab_coupons}) {
            activity.findViewById(tab).performClick();
            await(() -> false);
            View screen = activity.findViewById(R.id.container);
            System.out.println(texts(activity.findViewById(tab)) + ": " + texts(screen)
                    + ", " + images(screen) + " images");
        }
    }
}
