/*
 * Shows a list of deals in one RecyclerView, filled from the map that Singleton shares across the
 * app. onCreateView inflates the layout, reads the map again on each call, and hands the list
 * stored under key "12" to DealsAdapter. When the map is null, the view is returned with no
 * adapter set.
 */
package quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Adapter.DealsAdapter;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.R;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Utils.Singleton;

public class DealsFragment extends Fragment {

    /**
     * onCreateView overwrites this before reading it, so the empty starting map never reaches the
     * adapter.
     */
    private Map<String, List<Object>> map = new HashMap<>();

    public DealsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_deals, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview_deals);
        // Fetched each time the view is built, so a map that Singleton replaces later is picked up
        // on the next onCreateView.
        map=Singleton.getInstance().getMapList();

        if (map != null) {
            // If the map has no "12" entry, Map.get returns null, and that null is passed to
            // DealsAdapter as it is.
            recyclerView.setAdapter(new DealsAdapter(map.get("12"), getContext()));
        }
        return view;
    }
}
