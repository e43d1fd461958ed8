/*
 * Builds a home screen of nine category lists, each a RecyclerView backed by its own
 * HomeFragmentRVAdpater over one entry of the shared Singleton map, under keys "2" through "10".
 * onCreateView first binds the views and the click listeners in initLayout, then fills the lists
 * in setLayout, but only when the map is not null. Each category also has a "view all" control.
 * onClick turns that control into the same key its list uses, puts the key and a display title
 * into an intent for ViewAllActivity, and passes the intent to AdsImplement.showInter.
 */
package quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Activity.ViewAllActivity;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Adapter.HomeFragmentRVAdpater;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.R;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Utils.AdsImplement;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Utils.Singleton;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Set by initLayout from the inflated view and read by setLayout, so they hold views only
     * after initLayout has run for the current view.
     */
    private RecyclerView recyclerView_clothing, recyclerView_accessories, recyclerView_electronics,
            recyclerView_men, recyclerView_homeproduct, recyclerView_shoes, recyclerView_kids;
    private RecyclerView recyclerView_kitchen, recyclerView_women;
    /**
     * Root of the layout inflated in onCreateView; initLayout looks up every list and control
     * inside it.
     */
    private View view;
    /**
     * Read once, when this fragment object is created, not in onCreateView as the other fragments
     * do. If Singleton later replaces its map, this field keeps the old one. While it is null, as
     * when the system restores this fragment before MainActivity has loaded the map again,
     * onCreateView skips setLayout and the lists stay empty.
     */
    private Map<String, List<Object>> map = Singleton.getInstance().getMapList();

    private Activity activity;

    public HomeFragment() {
        // Required empty public constructor, used when the system recreates this fragment
    }

    /**
     * Keeps the given activity. When the system recreates the fragment it uses the no-argument
     * constructor instead, so this field is null on that path.
     */
    public HomeFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must come before setLayout, which calls setAdapter on the fields this assigns; with the
        // order reversed those fields would still be null and setAdapter would throw a
        // NullPointerException.
        initLayout();
        if (map != null) {
            // With a null map the lists stay without adapters, yet the "view all" controls still
            // respond, since initLayout has already attached their listeners.
            setLayout();
        }
        return view;
    }

    /**
     * Pairs each list with the map entry for its key: clothing "2", accessories "3", electronics
     * "4", home products "5", shoes "6", kitchen "7", women "8", men "9", kids "10". These keys
     * match the catId values that onClick sends. A key missing from the map hands null to its
     * adapter.
     */
    private void setLayout() {

        recyclerView_clothing.setAdapter(new HomeFragmentRVAdpater(map.get("2"), getContext()));

        recyclerView_accessories.setAdapter(new HomeFragmentRVAdpater(map.get("3"), getContext()));

        recyclerView_electronics.setAdapter(new HomeFragmentRVAdpater(map.get("4"), getContext()));

        recyclerView_homeproduct.setAdapter(new HomeFragmentRVAdpater(map.get("5"), getContext()));

        recyclerView_shoes.setAdapter(new HomeFragmentRVAdpater(map.get("6"), getContext()));

        recyclerView_kitchen.setAdapter(new HomeFragmentRVAdpater(map.get("7"), getContext()));

        recyclerView_women.setAdapter(new HomeFragmentRVAdpater(map.get("8"), getContext()));

        recyclerView_men.setAdapter(new HomeFragmentRVAdpater(map.get("9"), getContext()));

        recyclerView_kids.setAdapter(new HomeFragmentRVAdpater(map.get("10"), getContext()));

    }

    private void initLayout() {

        recyclerView_clothing = view.findViewById(R.id.recyclerview_clothing);
        recyclerView_accessories = view.findViewById(R.id.recyclerview_accessories);
        recyclerView_electronics = view.findViewById(R.id.recyclerview_electronic);
        recyclerView_homeproduct = view.findViewById(R.id.recyclerview_homeproduct);
        recyclerView_shoes = view.findViewById(R.id.recyclerview_shoes);
        recyclerView_kitchen = view.findViewById(R.id.recyclerview_kitchen);
        recyclerView_women = view.findViewById(R.id.recyclerview_women);
        recyclerView_men = view.findViewById(R.id.recyclerview_men);
        recyclerView_kids = view.findViewById(R.id.recyclerview_kids);

        // All nine controls share this fragment as their listener, and onClick tells them apart by
        // view id.
        view.findViewById(R.id.clothing_view_all).setOnClickListener(this);
        view.findViewById(R.id.accessories_view_all).setOnClickListener(this);
        view.findViewById(R.id.electronic_view_all).setOnClickListener(this);
        view.findViewById(R.id.homeproduct_view_all).setOnClickListener(this);
        view.findViewById(R.id.shoes_view_all).setOnClickListener(this);
        view.findViewById(R.id.kitchen_view_all).setOnClickListener(this);
        view.findViewById(R.id.women_view_all).setOnClickListener(this);
        view.findViewById(R.id.men_view_all).setOnClickListener(this);
        view.findViewById(R.id.kids_view_all).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Created before the switch so that each case only adds extras. For example, tapping
        // shoes_view_all sends catId "6" and the title "Shoes Deals", the same key setLayout uses
        // for the shoes list.
        Intent intent = new Intent(getContext(), ViewAllActivity.class);
        switch (v.getId()) {

            case R.id.clothing_view_all:
                intent.putExtra("catId", "2");
                intent.putExtra("title", "Clothing");
                break;
            case R.id.accessories_view_all:
                intent.putExtra("catId", "3");
                intent.putExtra("title", "Accessories");
                break;
            case R.id.electronic_view_all:
                intent.putExtra("catId", "4");
                intent.putExtra("title", "Electronics");
                break;
            case R.id.homeproduct_view_all:
                intent.putExtra("catId", "5");
                intent.putExtra("title", "Home Products");
                break;
            case R.id.shoes_view_all:
                intent.putExtra("catId", "6");
                intent.putExtra("title", "Shoes Deals");
                break;
            case R.id.kitchen_view_all:
                intent.putExtra("catId", "7");
                intent.putExtra("title", "Kitchen Product");
                break;
            case R.id.women_view_all:
                intent.putExtra("catId", "8");
                intent.putExtra("title", "Women's Wear");
                break;
            case R.id.men_view_all:
                intent.putExtra("catId", "9");
                intent.putExtra("title", "Men's Wear");
                break;
            case R.id.kids_view_all:
                intent.putExtra("catId", "10");
                intent.putExtra("title", "Kid's Wear");
                break;
            default:
                break;
        }
        // The intent is built with getContext(), and the same context is passed on here along with
        // the intent.
        AdsImplement.showInter(getContext(), intent);
    }
}
