package quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Adapter;

import android.content.Context;

import java.util.List;

/**
 * Shows the top stores list the same way as the Home rows.
 */
public class StoreParentRecyclerAdapter extends HomeFragmentRVAdpater {

    public StoreParentRecyclerAdapter(List<Object> list, Context context) {
        super(list, context);
    }
}
