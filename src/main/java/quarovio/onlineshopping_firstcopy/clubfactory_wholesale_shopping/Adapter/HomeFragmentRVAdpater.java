/*
 * Binds each JSONObject of the list to an item row. The name is set at once. The image is fetched
 * from Constant.IMGURL plus the item's image path on its own thread and posted back to the view. A
 * tap hands a VIEW intent for the item's url to AdsImplement.showInter. The subclasses add
 * nothing, so every list screen behaves the same way.
 */
package quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.R;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Utils.AdsImplement;
import quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Utils.Constant;

/**
 * Shows each item of a list (JSONObjects with name, image and url) with its name and image; a tap
 * opens its url through AdsImplement.showInter. The other lists' adapters extend this one.
 */
public class HomeFragmentRVAdpater extends RecyclerView.Adapter<HomeFragmentRVAdpater.ViewHolder> {
    private List<Object> list;
    private Context context;

    public HomeFragmentRVAdpater(List<Object> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The list holds the raw array elements MainActivity copied; each one must be a JSONObject
        // for this cast.
        final JSONObject item = (JSONObject) list.get(position);
        holder.name.setText(item.optString("name"));
        final ImageView image = holder.image;
        final String imageUrl = Constant.IMGURL + item.optString("image");
        // Clears the bitmap a recycled row may still show, and the tag records which url this row
        // now waits for.
        image.setImageDrawable(null);
        image.setTag(imageUrl);
        new Thread(() -> {
            try (InputStream in = new URL(imageUrl).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                // A recycled view may be showing another item by now.
                image.post(() -> {
                    if (imageUrl.equals(image.getTag())) {
                        image.setImageBitmap(bitmap);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        // The listener captures this bind's item, so a rebound row opens its new item's url.
        holder.itemView.setOnClickListener(v -> AdsImplement.showInter(context,
                new Intent(Intent.ACTION_VIEW, Uri.parse(item.optString("url")))));
    }

    @Override
    public int getItemCount() {
        // A key missing from the catalogue gives a null list, shown as no rows.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
        }
    }
}
