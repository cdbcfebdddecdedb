/*
 * Binds ModelChapter items to cards that show an HTML-formatted name, a formatted view count, a
 * Glide-loaded image tinted with its Palette colour, a lock icon and a favourite toggle. Lock
 * state is a boolean per channel_name in the private preferences file
 * "KEY.SHARED_PREFERENCES_CHAPTER". It stays false until the card is first tapped, and then the
 * tap stores true. Favourite state is read and changed through FavoriteDao, which is queried both
 * when a row is bound and when its heart is tapped. Each change shows a snackbar on the context,
 * so that context must be an Activity.
 */
package vk.vimal.browser.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import vk.vimal.browser.R;
import vk.vimal.browser.databinding.ItemCategoryListBinding;
import vk.vimal.browser.fragment.favorite.db.FavoriteDao;
import vk.vimal.browser.model.ModelChapter;
import vk.vimal.browser.model.ModelFavorite;
import vk.vimal.browser.utils.Config;
import vk.vimal.browser.utils.Utils;

@SuppressLint("NotifyDataSetChanged")
public class AdapterChapter extends RecyclerView.Adapter<AdapterChapter.ViewHolder> {

    private ArrayList<ModelChapter> items;
    private final Context context;
    private final FavoriteDao favoriteDao;
    private final SharedPreferences mSharedPreferences;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ModelChapter catItem);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterChapter(ArrayList<ModelChapter> items, Context context, FavoriteDao favoriteDao) {
        this.items = items;
        this.context = context;
        this.favoriteDao = favoriteDao;
        // The preferences are opened once per adapter and shared by every row's bind and click.
        mSharedPreferences = context.getSharedPreferences("KEY.SHARED_PREFERENCES_CHAPTER", Context.MODE_PRIVATE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemCategoryListBinding binding;
        // The image load now bound to this row, cleared when the row is bound again.
        private CustomTarget<Bitmap> target;

        ViewHolder(ItemCategoryListBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCategoryListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ModelChapter chapterItem = items.get(position);
        try {
            // channel_name may contain HTML markup, and it is shown as styled text rather than raw
            // tags.
            holder.binding.tvTitle.setText(Html.fromHtml(chapterItem.channel_name));
            holder.binding.tvCountView.setText(Utils.formatNumber(chapterItem.view_count));
            // The shimmer placeholder shows until the bitmap arrives and the swatch colour is
            // applied. A load still running for the row's earlier item is cancelled first.
            Glide.with(context).clear(holder.target);
            // The image path is ADMIN_PANEL_URL + "upload/channel/" + channel_image, so
            // channel_image "b.png" loads ADMIN_PANEL_URL + "upload/channel/b.png".
            holder.target = Glide.with(context).asBitmap().load(Config.ADMIN_PANEL_URL + "upload/channel/" + chapterItem.channel_image).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.bg_shimmer_round_cut).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    try {
                        holder.binding.ivImage.setImageBitmap(resource);
                        Palette.Swatch vibrantSwatch = Palette.from(resource).generate().getLightVibrantSwatch();
                        if (vibrantSwatch != null) {
                            int color = vibrantSwatch.getRgb();
                            holder.binding.vwColor.setBackgroundColor(color);
                        } else {
                            holder.binding.vwColor.setBackgroundColor(context.getResources().getColor(R.color.color_background));
                        }
                    } catch (Exception e) {
                        Utils.getErrors(e);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    holder.binding.ivImage.setImageDrawable(placeholder);
                }
            });

            // An AtomicBoolean is used because a lambda may only capture effectively final locals,
            // yet the click handler has to update this flag.
            AtomicBoolean unlocked = new AtomicBoolean(mSharedPreferences.getBoolean(chapterItem.channel_name, false));
            if (unlocked.get()) {
                holder.binding.ivLock.setVisibility(View.GONE);
            } else {
                holder.binding.ivLock.setVisibility(View.VISIBLE);
            }

            holder.binding.cvCard.setOnClickListener(v -> {
                try {
                    // The listener is called before the lock is hidden and saved. If no listener
                    // is set, the tap still unlocks the chapter.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(chapterItem);
                    }
                    holder.binding.ivLock.setVisibility(View.GONE);
                    unlocked.set(true);
                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                    // The key is channel_name, so two chapters with the same name share one lock
                    // state.
                    edit.putBoolean(chapterItem.channel_name, unlocked.get());
                    edit.apply();
                } catch (Exception e) {
                    Utils.getErrors(e);
                }
            });
            // The heart icon is set from the DAO on every bind, because a recycled row would
            // otherwise keep the icon of its earlier item.
            if (favoriteDao.isFavorite(chapterItem.channel_id)) {
                holder.binding.ivFavorite.setImageResource(R.drawable.ic_list_favorite_active);
            } else {
                holder.binding.ivFavorite.setImageResource(R.drawable.ic_list_favorite_unactive);
            }
            holder.binding.ivFavorite.setOnClickListener(v -> {
                try {
                    // The DAO is queried again at tap time, so the toggle follows the stored state
                    // even if it changed after the row was bound.
                    if (favoriteDao.isFavorite(chapterItem.channel_id)) {
                        favoriteDao.deleteData(chapterItem.channel_id);
                        holder.binding.ivFavorite.setImageResource(R.drawable.ic_list_favorite_unactive);
                        // If context is not an Activity, this cast throws, and the catch below
                        // sends the error to Utils.getErrors after the database change has already
                        // been made.
                        Utils.customSnackBar((Activity) context, v, context.getString(R.string.list_remove_favorites), R.color.color_red);
                    } else {
                        favoriteDao.insertAllData(new ModelFavorite(chapterItem.channel_id, chapterItem.channel_id, chapterItem.category_id, chapterItem.category_name, chapterItem.channel_name, chapterItem.channel_description, chapterItem.channel_image, chapterItem.category_count, chapterItem.view_count));
                        holder.binding.ivFavorite.setImageResource(R.drawable.ic_list_favorite_active);
                        Utils.customSnackBar((Activity) context, v, context.getString(R.string.list_add_favorites), R.color.color_green);
                    }
                } catch (Exception e) {
                    Utils.getErrors(e);
                }
            });
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clearListData() {
        try {
            // A fresh empty list replaces the current one, so the caller's earlier list is not
            // emptied.
            items = new ArrayList<>();
            notifyDataSetChanged();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    public void setListData(ArrayList<ModelChapter> items) {
        try {
            // The caller's list is kept by reference, and the rows are all rebound against it.
            this.items = items;
            notifyDataSetChanged();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
}
