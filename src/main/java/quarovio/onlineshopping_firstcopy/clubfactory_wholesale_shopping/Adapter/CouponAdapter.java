package quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Adapter;

import android.content.Context;

import java.util.List;

/**
 * Shows the coupons list the same way as the Home rows.
 */
public class CouponAdapter extends HomeFragmentRVAdpater {

    public CouponAdapter(List<Object> list, Context context) {
        super(list, context);
    }
}
