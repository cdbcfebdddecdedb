/*
 * Binds favourite channel records to card rows. Each row shows an HTML-rendered title, a formatted
 * view count, the channel image from the admin panel's upload/channel path, and a colour strip
 * taken from that image. The favourite icon's state is read from FavoriteDao on every bind, and
 * taps on the card or the icon go to an OnItemClickListener set by the caller. The adapter only
 * reads the list it is given and has no method to change it, so whoever changes that list must
 * also notify the adapter.
 */
package vk.vimal.browser.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import vk.vimal.browser.R;
import vk.vimal.browser.databinding.ItemCategoryListBinding;
import vk.vimal.browser.fragment.favorite.db.FavoriteDao;
import vk.vimal.browser.model.ModelFavorite;
import vk.vimal.browser.utils.Config;
import vk.vimal.browser.utils.Utils;

public class AdapterFavorite extends RecyclerView.Adapter<AdapterFavorite.ViewHolder> {
    public final Context context;
    /**
     * Held by reference. A removal after onItemDelete has to be made in this same list and then
     * reported to the adapter before RecyclerView sees it.
     */
    private final List<ModelFavorite> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Queried on each bind, so the icon follows the database rather than any flag on the model.
     */
    private final FavoriteDao mFavoriteDao;
    public AdapterFavorite(Context context, FavoriteDao mFavoriteDao, List<ModelFavorite> list) {
        this.context = context;
        this.mFavoriteDao = mFavoriteDao;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCategoryListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Fetched before the try, so an index outside the list throws here instead of being caught
        // and logged.
        ModelFavorite favorite = list.get(position);
        try {
            // Returning early leaves the recycled row showing whatever its previous item set,
            // because nothing is reset first.
            if (favorite == null) {
                Log.e("FAVORITE", "Favorite is null");
                return;
            }
            // fromHtml turns any tags or entities in the stored name into styled text.
            holder.binding.tvTitle.setText(Html.fromHtml(favorite.channel_name));
            holder.binding.tvCountView.setText(Utils.formatNumber(favorite.view_count));
            // Loaded as a Bitmap rather than a Drawable so Palette can read its pixels for the
            // colour strip. A load still running for the row's earlier item is cancelled first.
            Glide.with(context).clear(holder.target);
            holder.target = Glide.with(context).asBitmap()
                    .load(Config.ADMIN_PANEL_URL + "upload/channel/" + favorite.channel_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.bg_shimmer_round_cut)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                            try {
                                holder.binding.ivImage.setImageBitmap(resource);
                                // Palette scans the bitmap synchronously on the main thread, where
                                // Glide delivers results. When there is no light vibrant swatch,
                                // the strip falls back to the background colour resource.
                                Palette.Swatch swatchLightVibrant = Palette.from(resource).generate().getLightVibrantSwatch();
                                if (swatchLightVibrant != null) {
                                    int color = swatchLightVibrant.getRgb();
                                    holder.binding.vwColor.setBackgroundColor(color);

                                } else {
                                    holder.binding.vwColor.setBackgroundColor(context.getResources().getColor(R.color.color_background));
                                }
                            } catch(Exception e){
                                Utils.getErrors(e);
                            }
                        }

                        // Glide calls this when the load is cleared, including the clear at the
                        // next bind. Swapping in the placeholder stops the ImageView holding a
                        // bitmap that Glide may reuse.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            holder.binding.ivImage.setImageDrawable(placeholder);
                        }
                    });

            if (mFavoriteDao.isFavorite(favorite.id)) {
                holder.binding.ivFavorite.setImageResource(R.drawable.ic_list_favorite_active);
            } else {
                holder.binding.ivFavorite.setImageResource(R.drawable.ic_list_favorite_unactive);
            }
            // Both listeners are replaced on each bind, so they capture this bind's favorite and
            // position.
            holder.binding.ivFavorite.setOnClickListener(view -> {
                try {
                    if (mOnItemClickListener != null) {
                        // The second argument is the favourite's id, read from the list at click
                        // time.
                        mOnItemClickListener.onItemDelete(favorite, list.get(position).id);
                    }
                } catch(Exception e){
                    Utils.getErrors(e);
                }
            });
            holder.binding.cvCard.setOnClickListener(view -> {
                try {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(favorite);
                    }
                } catch(Exception e){
                    Utils.getErrors(e);
                }
            });
        } catch(Exception e){
            // A failure partway through binding is logged and leaves the row partly filled.
            Utils.getErrors(e);
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * onItemDelete hands over the model and an id. The adapter itself neither writes to the DAO
     * nor edits its list.
     */
    public interface OnItemClickListener {
        void onItemClick(ModelFavorite favorite);
        void onItemDelete(ModelFavorite favorite, int id);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemCategoryListBinding binding;
        // The image load now bound to this row, cleared when the row is bound again.
        private CustomTarget<Bitmap> target;
        public ViewHolder(ItemCategoryListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
