package quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Adapter;

import android.content.Context;

import java.util.List;

/**
 * Shows the deals list the same way as the Home rows.
 */
public class DealsAdapter extends HomeFragmentRVAdpater {

    public DealsAdapter(List<Object> list, Context context) {
        super(list, context);
    }
}
