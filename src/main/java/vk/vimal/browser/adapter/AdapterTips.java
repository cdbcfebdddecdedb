/*
 * Shows tip articles as cards with an HTML title, a formatted view count and a poster from the
 * admin panel's upload/tips path. Each row's shimmer layout is hidden and stopped by a Glide
 * RequestListener once the poster load ends, whether it succeeds or fails. The data is swapped or
 * emptied wholesale with notifyDataSetChanged. Card taps reach an optional OnItemClickListener.
 */
package vk.vimal.browser.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import vk.vimal.browser.R;
import vk.vimal.browser.databinding.ItemTipsListBinding;
import vk.vimal.browser.model.ModelTips;
import vk.vimal.browser.utils.Config;
import vk.vimal.browser.utils.Utils;

@SuppressLint("NotifyDataSetChanged")
public class AdapterTips extends RecyclerView.Adapter<AdapterTips.ViewHolder>{
    private List<ModelTips> items;
    private final Context context;
    private OnItemClickListener mOnItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTipsListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelTips item = items.get(position);
        try {
            holder.binding.tvTitle.setText(Html.fromHtml(item.article_name));
            // The description view carries the view count, not article text.
            holder.binding.tvDescription.setText(Utils.formatNumber(item.view_count));
            // This inner try keeps a failing image request from skipping the click listener set
            // below.
            try {
                Glide.with(context).load(Config.ADMIN_PANEL_URL + "upload/tips/" + item.article_image)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // The shimmer is hidden on failure too, so a row whose poster
                                // cannot load still stops shimmering.
                                holder.binding.layoutShimmerList.setVisibility(View.GONE);
                                holder.binding.layoutShimmerList.stopShimmer();
                                // Returning false lets Glide carry on with its normal failure
                                // handling on ivPoster.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.binding.layoutShimmerList.setVisibility(View.GONE);
                                holder.binding.layoutShimmerList.stopShimmer();
                                // Returning false lets Glide put the drawable into ivPoster
                                // itself. Returning true would leave that to this listener.
                                return false;
                            }
                        })
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.bg_shimmer_round_cut)
                        .into(holder.binding.ivPoster);
            }catch(Exception e){
                Utils.getErrors(e);
            }

            // The lambda captures this bind's item, and the listener is replaced at every bind, so
            // a recycled card reports its current tip.
            holder.binding.cvCard.setOnClickListener(view -> {
                try {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(item);
                    }
                }catch(Exception ex){
                    Utils.getErrors(ex);
                }
            });
        }catch(Exception e){
            Utils.getErrors(e);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public AdapterTips(List<ModelTips> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void clearListData() {
        try {
            // A new empty list replaces the old reference, so the list handed in before keeps its
            // contents.
            items = new ArrayList<>();
            notifyDataSetChanged();
        }catch(Exception e){
            Utils.getErrors(e);
        }
    }

    public void setListData(List<ModelTips> items) {
        try {
            // Kept by reference, so the adapter shows later changes to this list only after
            // another notify.
            this.items = items;
            notifyDataSetChanged();
        } catch(Exception e){
            Utils.getErrors(e);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemTipsListBinding binding;

        ViewHolder(ItemTipsListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelTips item);
    }
}
