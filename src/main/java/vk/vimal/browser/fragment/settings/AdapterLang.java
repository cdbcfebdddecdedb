/*
 * RecyclerView adapter that shows each ModelLang's name with a checkbox that is ticked only on the
 * row at selectedPosition. A tap on a row's card is passed to the listener with that row's current
 * position. The adapter does not change the selection by itself; the caller moves it with
 * setSelectedPosition, which redraws every row.
 */
package vk.vimal.browser.fragment.settings;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vk.vimal.browser.databinding.ItemLanguageListBinding;
import vk.vimal.browser.utils.Utils;

/**
 * Lists the languages; the row at the selected position is shown checked.
 */
@SuppressLint("NotifyDataSetChanged")
public class AdapterLang extends RecyclerView.Adapter<AdapterLang.ViewHolder> {

    private final List<ModelLang> list;
    /**
     * -1 matches no row, so nothing is checked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public AdapterLang(List<ModelLang> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Rebinds all rows so the old row's tick clears and the new one's appears; a position past the
     * end of the list leaves no row checked.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemLanguageListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            holder.binding.itemName.setText(list.get(position).name);
            holder.binding.cbCheck.setChecked(position == selectedPosition);
            holder.binding.cvCard.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The position is read at click time rather than captured from position, so it
                    // is still right after items move; it is RecyclerView.NO_POSITION while the
                    // row is being removed.
                    mOnItemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemLanguageListBinding binding;

        public ViewHolder(ItemLanguageListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
