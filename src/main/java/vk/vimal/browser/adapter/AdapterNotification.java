/*
 * Shows notification entries as cards with an HTML-rendered title, message and update time, plus
 * an image from the admin panel's upload/notification path. Card taps go to an optional
 * OnItemClickListener. The data can be swapped wholesale with setListData or emptied with
 * clearListData. Both call notifyDataSetChanged, so every visible row is rebound rather than
 * changed item by item. Bind work and click handling are wrapped so that exceptions go to
 * Utils.getErrors instead of reaching RecyclerView.
 */
package vk.vimal.browser.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import vk.vimal.browser.R;
import vk.vimal.browser.databinding.ItemNotificationListBinding;
import vk.vimal.browser.model.ModelNotification;
import vk.vimal.browser.utils.Config;
import vk.vimal.browser.utils.Utils;

@SuppressLint("NotifyDataSetChanged")
public class AdapterNotification extends RecyclerView.Adapter<AdapterNotification.ViewHolder>{
    /**
     * The adapter reassigns this field but never edits the list. setListData keeps the caller's
     * list by reference, so later edits to it appear only after another notify.
     */
    private List<ModelNotification> items;
    private final Context context;
    private OnItemClickListener mOnItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemNotificationListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Read outside the try, so a bad position is not swallowed by the handler below.
        ModelNotification item = items.get(position);
        try {
            holder.binding.tvTitle.setText(Html.fromHtml(item.title));
            holder.binding.tvDescription.setText(Html.fromHtml(item.message));
            // The timestamp also goes through fromHtml, so it is shown as text rather than parsed
            // as a date.
            holder.binding.tvDate.setText(Html.fromHtml(item.updatedAt));

            // Glide cancels any earlier request on the same ImageView, so a recycled row does not
            // end up with the previous item's image.
            Glide.with(context).load(Config.ADMIN_PANEL_URL+"upload/notification/"+item.image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.bg_shimmer_round_cut)
                    .into(holder.binding.ivImage);

            holder.binding.cvCard.setOnClickListener(view -> {
                try {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(item);
                    }
                }catch(Exception e){
                    Utils.getErrors(e);
                }
            });
        } catch(Exception e){
            Utils.getErrors(e);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public AdapterNotification(List<ModelNotification> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Assigns a fresh empty list instead of clearing the current one, which leaves the list passed
     * in earlier untouched.
     */
    public void clearListData() {
        try {
            items = new ArrayList<>();
            notifyDataSetChanged();
        }catch(Exception e){
            Utils.getErrors(e);
        }
    }

    public void setListData(List<ModelNotification> items) {
        try {
            this.items = items;
            notifyDataSetChanged();
        } catch(Exception e){
            Utils.getErrors(e);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemNotificationListBinding binding;
        ViewHolder(ItemNotificationListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelNotification model);
    }
}
