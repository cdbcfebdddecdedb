/*
 * Binds a list of ModelCategory items to cards that show a title, an item count, an update badge
 * and a category image loaded by Glide. The image is also fed to Palette, and its light vibrant
 * colour tints the card. The list value passed to the constructor picks both the row layout and
 * how much of the card gets tinted. A tap on a card hands that row's model to the registered
 * OnItemClickListener. setListData and clearListData replace the whole list and redraw every row.
 */
package vk.vimal.browser.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import vk.vimal.browser.R;
import vk.vimal.browser.model.ModelCategory;
import vk.vimal.browser.utils.Config;
import vk.vimal.browser.utils.Utils;

@SuppressLint("NotifyDataSetChanged")
public class AdapterCategory extends RecyclerView.Adapter<AdapterCategory.ViewHolder> {
    private List<ModelCategory> items;

    private final Context context;
    /**
     * A value of 1 or more selects item_home_list, where the swatch colours the bar, the tint and
     * both text colours. A value of 0 or less selects item_article_list, where only the bar is
     * coloured.
     */
    private final int list;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ModelCategory catItem);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterCategory(List<ModelCategory> items, Context context, int list) {
        this.items = items;
        this.context = context;
        this.list = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CardView cv_card;
        private final ImageView iv_update;
        private final ImageView iv_image;
        private final ImageView view_tint;
        private final TextView tv_title;
        private final TextView tv_subtitle;
        private final View vw_color;
        // The image load now bound to this row, cleared when the row is bound again.
        private CustomTarget<Bitmap> target;

        public ViewHolder(View itemView) {
            super(itemView);
            cv_card = itemView.findViewById(R.id.cv_card);
            iv_update = itemView.findViewById(R.id.iv_update);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_subtitle = itemView.findViewById(R.id.tv_subtitle);
            vw_color = itemView.findViewById(R.id.vw_color);
            view_tint = itemView.findViewById(R.id.view_tint);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // Every row uses the same layout, because the choice depends only on the list value fixed
        // at construction and never on viewType.
        if (list >= 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_list, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_list, parent, false);
        }
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // catItem is captured per binding, so the click handler below always reports the item that
        // this row shows now.
        ModelCategory catItem = items.get(position);

        holder.tv_title.setText(catItem.category_name);
        holder.tv_subtitle.setVisibility(View.VISIBLE);
        holder.tv_subtitle.setText(catItem.item_count);
        try {
            // A load still running for the row's earlier item is cancelled, so it can't land here.
            Glide.with(context).clear(holder.target);
            if (list >= 1) {
                // The image path is ADMIN_PANEL_URL + "upload/category/" + category_image, so
                // category_image "a.png" loads ADMIN_PANEL_URL + "upload/category/a.png".
                // DiskCacheStrategy.ALL caches both the fetched data and the decoded result.
                holder.target = Glide.with(context).asBitmap().load(Config.ADMIN_PANEL_URL + "upload/category/" + catItem.category_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        holder.iv_image.setImageBitmap(resource);
                        // getLightVibrantSwatch returns null when the bitmap has no colour in that
                        // range, and that case takes the else branch.
                        Palette.Swatch vibrantSwatch = Palette.from(resource).generate().getLightVibrantSwatch();
                        if (vibrantSwatch != null) {
                            int color = vibrantSwatch.getRgb();
                            int titleColor = vibrantSwatch.getBodyTextColor();
                            int subTitleColor = vibrantSwatch.getTitleTextColor();
                            holder.vw_color.setBackgroundColor(color);
                            holder.tv_subtitle.setTextColor(subTitleColor);
                            holder.tv_title.setTextColor(titleColor);
                            holder.view_tint.setColorFilter(color);
                        } else {
                            // All four views are reset to theme colours because a recycled row
                            // would otherwise keep the colours of the item it showed before.
                            holder.vw_color.setBackgroundColor(context.getResources().getColor(R.color.color_background));
                            holder.tv_title.setTextColor(context.getResources().getColor(R.color.text_primary));
                            holder.tv_subtitle.setTextColor(context.getResources().getColor(R.color.text_secondary));
                            holder.view_tint.clearColorFilter();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Glide calls this when the load is cleared, and the bitmap must not be
                        // drawn after that, so the view drops it for the placeholder.
                        holder.iv_image.setImageDrawable(placeholder);
                    }
                });
            } else {
                // Unlike the home layout, a found swatch colours only the bar here, and the text
                // colours are reset only when no swatch is found.
                holder.target = Glide.with(context).asBitmap().load(Config.ADMIN_PANEL_URL + "upload/category/" + catItem.category_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        holder.iv_image.setImageBitmap(resource);
                        Palette.Swatch vibrantSwatch = Palette.from(resource).generate().getLightVibrantSwatch();
                        if (vibrantSwatch != null) {
                            int color = vibrantSwatch.getRgb();
                            holder.vw_color.setBackgroundColor(color);
                        } else {
                            holder.vw_color.setBackgroundColor(context.getResources().getColor(R.color.color_background));
                            holder.tv_title.setTextColor(context.getResources().getColor(R.color.text_primary));
                            holder.tv_subtitle.setTextColor(context.getResources().getColor(R.color.text_secondary));
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        holder.iv_image.setImageDrawable(placeholder);
                    }
                });
            }
        } catch (Exception e) {
            Utils.getErrors(e);
        }

        try {
            // Only 0 and 1 are handled; any other value leaves the badge as the row's earlier
            // binding left it.
            if (catItem.active == 0) {
                holder.iv_update.setVisibility(View.GONE);
            }
            if (catItem.active == 1) {
                holder.iv_update.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Utils.getErrors(e);
        }

        // The listener is read when the card is tapped, not when the row is bound, so a listener
        // set after binding still receives clicks.
        holder.cv_card.setOnClickListener(v -> {
            try {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(catItem);
                }
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor or to setListData must not be null, because this count
        // reads its size.
        return items.size();
    }

    public void clearListData() {
        try {
            // A new empty list is assigned instead of clearing the current one, so a list the
            // caller passed in earlier is left unchanged.
            items = new ArrayList<>();
            notifyDataSetChanged();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    public void setListData(List<ModelCategory> items) {
        try {
            // The caller's list is kept by reference, so later changes the caller makes to it only
            // appear after another notify.
            this.items = items;
            notifyDataSetChanged();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
}
