/*
 * Fetches the catalogue JSON from Constant.BASEURL on a background thread and copies each array
 * under its "data" object into a map of lists. On the UI thread it then hands that map, the ad
 * ids, the counter and the timer to Singleton. Only after that does start wire the four tab
 * buttons and put HomeFragment in the container. Any failure shows a toast instead and leaves the
 * tabs unwired. Each tab click replaces the container's fragment with a new instance.
 */
package quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Fragment.CouponFragment;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Fragment.DealsFragment;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Fragment.HomeFragment;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Fragment.StoresFragment;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.R;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Utils.AdsImplement;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Utils.Constant;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Utils.Singleton;

/**
 * Loads the catalogue from Constant.BASEURL off the main thread, then shows Home and the four tabs.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The network read cannot run on the main thread; a new thread starts on every create,
        // including one restored from saved state.
        new Thread(this::load).start();
    }

    private void load() {
        try (InputStream in = new URL(Constant.BASEURL).openStream()) {
            // The \\A delimiter makes the whole body a single token; an empty body makes next()
            // throw, which ends in the toast below.
            final JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            JSONObject data = json.getJSONObject("data");
            final Map<String, List<Object>> map = new HashMap<>();
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Every value under data must be an array, or getJSONArray throws and the whole
                // load fails, not just that key.
                JSONArray items = data.getJSONArray(key);
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    list.add(items.get(i));
                }
                map.put(key, list);
            }
            // Singleton and the views are touched only from the UI thread, so the results are
            // posted there.
            runOnUiThread(() -> start(json, map));
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> Toast.makeText(this, "Could not load the shops", Toast.LENGTH_SHORT).show());
        }
    }

    private void start(JSONObject json, Map<String, List<Object>> map) {
        Singleton.getInstance().setMapList(map);
        // optString gives an empty string for a missing id, and optInt keeps Singleton's current
        // value, so a catalogue without these keys still starts.
        Singleton.setIntertitialId(json.optString("interstitial"));
        Singleton.setBannerId(json.optString("banner"));
        Singleton.setNativeId(json.optString("native"));
        Singleton.setCounter(json.optInt("counter", Singleton.getCounter()));
        Singleton.setTimer(json.optInt("timer", Singleton.getTimer()));
        // Called after the ids are stored, so the interstitial is built from the catalogue's id.
        AdsImplement.InterstitialAds(this);
        // The tabs work only once the map is set, as HomeFragment needs it when it is created.
        for (int id : new int[]{R.id.tab_home, R.id.tab_stores, R.id.tab_deals, R.id.tab_coupons}) {
            findViewById(id).setOnClickListener(this);
        }
        show(new HomeFragment(this));
    }

    @Override
    public void onClick(View v) {
        // tab_home and any other id fall to the default and show a new HomeFragment.
        switch (v.getId()) {
            case R.id.tab_stores:
                show(new StoresFragment());
                break;
            case R.id.tab_deals:
                show(new DealsFragment());
                break;
            case R.id.tab_coupons:
                show(new CouponFragment());
                break;
            default:
                show(new HomeFragment(this));
                break;
        }
    }

    private void show(Fragment fragment) {
        // replace drops whatever fragment the container held; commit runs later on the main
        // thread, not before this returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
