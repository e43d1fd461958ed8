/*
 * Builds a single RecyclerView in code and fills it with the list that Singleton's map holds under
 * the "catId" extra, using the Home row adapter.
 */
package quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Adapter.HomeFragmentRVAdpater;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Utils.Singleton;

/**
 * Shows the whole list under the "catId" extra, titled by the "title" extra.
 */
public class ViewAllActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no catId extra the lookup gets null, which the adapter counts as zero rows, so the
        // screen stays empty.
        recyclerView.setAdapter(new HomeFragmentRVAdpater(
                Singleton.getInstance().getMapList().get(getIntent().getStringExtra("catId")), this));
        setContentView(recyclerView);
    }
}
