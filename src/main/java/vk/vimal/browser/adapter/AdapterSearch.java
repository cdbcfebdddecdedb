/*
 * Lists chapter search results in the card layout also used for favourites, showing title,
 * formatted view count and the channel image. The favourite icon is hidden, so search rows have no
 * toggle. Results are replaced or cleared wholesale through setListData and clearListData, each
 * followed by notifyDataSetChanged. Card taps go to an optional OnItemClickListener.
 */
package vk.vimal.browser.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vk.vimal.browser.databinding.ItemCategoryListBinding;
import vk.vimal.browser.model.ModelChapter;
import vk.vimal.browser.utils.Config;
import vk.vimal.browser.utils.Utils;

@SuppressLint("NotifyDataSetChanged")
public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.ViewHolder> {
    private ArrayList<ModelChapter> items;
    private final Context context;
    private OnItemClickListener mOnItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCategoryListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding here has no surrounding try, so an exception from the item or its fields is not
        // caught by this adapter.
        ModelChapter item = items.get(position);

        holder.binding.tvTitle.setText(Html.fromHtml(item.channel_name));
        holder.binding.tvCountView.setText(Utils.formatNumber(item.view_count));

        // No cache strategy or placeholder is set, so Glide's defaults apply to these images.
        Glide.with(context).load(Config.ADMIN_PANEL_URL+"upload/channel/"+item.channel_image)
                .into(holder.binding.ivImage);

        holder.binding.cvCard.setOnClickListener(view -> {
            try {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item);
                }
            }catch (Exception e){
                Utils.getErrors(e);
            }
        });
        // Hidden on every bind because ItemCategoryListBinding is the same row layout whose icon
        // the favourites list shows.
        holder.binding.ivFavorite.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public AdapterSearch(ArrayList<ModelChapter> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void clearListData() {
        try {
            // The earlier list object is dropped, not emptied, so the caller's copy keeps its
            // items.
            items = new ArrayList<>();
            notifyDataSetChanged();
        }catch (Exception e){
            Utils.getErrors(e);
        }
    }

    public void setListData(ArrayList<ModelChapter> items) {
        try {
            // Stores the reference as given. Changes made to that list later are not reported
            // until the next notify.
            this.items = items;
            notifyDataSetChanged();
        } catch(Exception e){
            Utils.getErrors(e);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemCategoryListBinding binding;

        ViewHolder(ItemCategoryListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelChapter item);
    }
}
