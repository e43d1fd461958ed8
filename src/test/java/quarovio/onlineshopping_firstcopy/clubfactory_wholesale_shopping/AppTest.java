/*
 * Runs the app under Robolectric against the catalogue in stubs/data, served over HTTP by
 * DataServer, and checks what the screens show. StartApp.launch resets Constant, Singleton and
 * AdsImplement before each launch and waits for the load to end, so tests do not see each other's
 * state. Each check reads the view tree through the texts and images helpers. It calls await(() ->
 * false) to run the looper for a full two seconds, so image threads and fragment commits can
 * finish.
 */
package quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.StartApp.*;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Activity.MainActivity;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Activity.ViewAllActivity;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Utils.AdsImplement;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Utils.Singleton;
import server.DataServer;

/** The jobs, run from MainActivity against the data-server stand-in and stubs/data. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The first item view of the RecyclerView with the given id.
     */
    private static ViewGroup first(MainActivity activity, int list) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(list)).getChildAt(0);
    }

    @Test
    public void startFillsSingletonAndHomeShowsKeysTwoToTen() throws Exception {
        MainActivity activity = launch(sample() + "catalogue.json");
        assertEquals("sample-interstitial", Singleton.getIntertitialId());
        // The counter 2 and timer 2000 come from the catalogue through MainActivity.start.
        assertEquals(2, Singleton.getCounter());
        assertEquals(2000, Singleton.getTimer());
        // The catalogue's data has twelve keys: 2 to 10 feed these nine Home rows, and 11 to 13
        // feed the three other tabs.
        assertEquals(12, Singleton.getInstance().getMapList().size());
        int[] rows = {R.id.recyclerview_clothing, R.id.recyclerview_accessories, R.id.recyclerview_electronic,
                R.id.recyclerview_homeproduct, R.id.recyclerview_shoes, R.id.recyclerview_kitchen,
                R.id.recyclerview_women, R.id.recyclerview_men, R.id.recyclerview_kids};
        String[] names = {"Clothing", "Accessories", "Electronics", "Home", "Shoes", "Kitchen", "Women", "Men", "Kids"};
        for (int i = 0; i < rows.length; i++) {
            View row = activity.findViewById(rows[i]);
            // Each row shows its category's items A and B, and both of their images have arrived.
            assertEquals(asList(names[i] + " A", names[i] + " B"), texts(row));
            assertEquals(2, images(row));
        }
        // The process is killed and restored: HomeFragment comes back before the map is loaded.
        Bundle state = new Bundle();
        // Saving the state and clearing the map before rebuilding makes the restored HomeFragment
        // run before load has refilled it.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        Singleton.getInstance().setMapList(null);
        activity = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        // Waits for the new load thread, then runs the looper in full so the Kids row can bind.
        await(() -> Singleton.getInstance().getMapList() != null);
        await(() -> false);
        assertEquals(asList("Kids A", "Kids B"), texts(activity.findViewById(R.id.recyclerview_kids)));
    }

    @Test
    public void unreachableServerShowsMessageAndNoCrash() throws Exception {
        // Nothing listens on port 1, so openStream fails and load posts the toast.
        MainActivity activity = launch("http://127.0.0.1:1/catalogue.json");
        assertEquals("Could not load the shops", ShadowToast.getTextOfLatestToast());
        // start never ran, so the tab has no listener and the click does nothing.
        activity.findViewById(R.id.tab_home).performClick();
        assertNull(Singleton.getInstance().getMapList());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void viewAllShowsTitleAndWholeListOfItsKey() throws Exception {
        MainActivity activity = launch(sample() + "catalogue.json");
        // The click only records the started intent; the ViewAllActivity is then built from that
        // intent by hand.
        activity.findViewById(R.id.kids_view_all).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewAllActivity.class.getName(), intent.getComponent().getClassName());
        ViewAllActivity viewAll = Robolectric.buildActivity(ViewAllActivity.class, intent).setup().get();
        await(() -> false);
        assertEquals("Kid's Wear", viewAll.getTitle().toString());
        assertEquals(asList("Kids A", "Kids B"), texts(viewAll.findViewById(android.R.id.content)));
        assertEquals(2, images(viewAll.findViewById(android.R.id.content)));
        // HomeFragment's default branch sends no catId: an empty list.
        viewAll = Robolectric.buildActivity(ViewAllActivity.class, new Intent()).setup().get();
        // new Intent() carries neither extra, so the map lookup gets null and the adapter gives
        // zero rows.
        assertEquals(0, texts(viewAll.findViewById(android.R.id.content)).size());
    }

    @Test
    public void tabsShowTheirKeysAndATapOpensTheItemUrl() throws Exception {
        MainActivity activity = launch(sample() + "catalogue.json");
        // A counter that no tap count reaches keeps the ad dialog out, so each tap starts the
        // activity at once.
        Singleton.setCounter(Integer.MAX_VALUE);
        int[] tabs = {R.id.tab_stores, R.id.tab_deals, R.id.tab_coupons, R.id.tab_home};
        int[] lists = {R.id.recyclerview_top_store, R.id.recyclerview_deals, R.id.recyclerview_coupons,
                R.id.recyclerview_clothing};
        String[] names = {"Store", "Deal", "Coupon", "Clothing"};
        String[] keys = {"11", "12", "13", "2"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            await(() -> false);
            View list = activity.findViewById(lists[i]);
            assertEquals(asList(names[i] + " A", names[i] + " B"), texts(list));
            assertEquals(2, images(list));
            ((ViewGroup) list).getChildAt(1).performClick();
            // Child 1 was item B, so the data string ends in -2.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://shop" + keys[i] + "-2.test/", intent.getDataString());
        }
    }

    @Test
    public void adShowsAtTheCounterAfterTheDialogAndReloads() throws Exception {
        MainActivity activity = launch(sample() + "catalogue.json");
        // launch reset counts to 1 and the catalogue's counter is 2: the first tap starts the
        // activity directly and the second shows the dialog.
        View item = first(activity, R.id.recyclerview_clothing);
        item.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        item.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The catalogue's timer is 2000 ms: at 1999 ms nothing has started, and at 2000 ms the
        // dialog closes and item A's url opens.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(dialog.isShowing());
        assertEquals("https://shop2-1.test/", shadowOf(activity).getNextStartedActivity().getDataString());
        // counts is back at 1 and a fresh interstitial is loaded for the next round.
        assertEquals(1, AdsImplement.counts);
        assertTrue(AdsImplement.interstitialAd.isAdLoaded());
    }

    @Test
    public void missingAdIdAndListNeverBlockNavigation() throws Exception {
        // A copy of the catalogue without the interstitial id and without key 13, the coupons
        // list, is served from a temporary folder.
        JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/catalogue.json")), "UTF-8"));
        json.remove("interstitial");
        json.getJSONObject("data").remove("13");
        File file = folder.newFile("catalogue.json");
        Files.write(file.toPath(), json.toString().getBytes("UTF-8"));
        MainActivity activity = launch(DataServer.start(folder.getRoot()) + "catalogue.json");
        // With no id, start stores an empty string, and the ad reports an error instead of
        // loading.
        assertFalse(AdsImplement.interstitialAd.isAdLoaded());
        View item = first(activity, R.id.recyclerview_clothing);
        item.performClick();
        // With no ad loaded, both taps start the activity, even at the counter.
        item.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.tab_coupons).performClick();
        await(() -> false);
        // Key 13's null list leaves the coupons RecyclerView with no children.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.recyclerview_coupons)).getChildCount());
    }
}
