/*
 * Shows the favourites stored through FavoriteDao in a list. onCreateView wires the binding, the
 * adapter and the swipe refresh. loadData refills the single list object the adapter holds,
 * pulling fresh rows from the DAO. Tapping an item opens ActivityWebView with the model as an
 * extra. Deleting removes the item by channel_id, reloads the list and shows a snackbar. The
 * empty-state view is visible exactly when the reloaded list is empty.
 */
package vk.vimal.browser.fragment.favorite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import vk.vimal.browser.R;
import vk.vimal.browser.adapter.AdapterFavorite;
import vk.vimal.browser.databinding.FragmentRecyclerviewBinding;
import vk.vimal.browser.fragment.favorite.db.FavoriteDao;
import vk.vimal.browser.fragment.favorite.db.FavoriteDatabase;
import vk.vimal.browser.model.ModelFavorite;
import vk.vimal.browser.ui.ActivityWebView;
import vk.vimal.browser.utils.Utils;

/**
 * Lists the saved favourites; the list is read again on every resume and after each removal.
 */
public class FragmentFavorite extends Fragment {

    private FragmentRecyclerviewBinding binding;
    private FavoriteDao favoriteDao;
    private AdapterFavorite adapter;
    /**
     * This same list instance is handed to the adapter, so loadData changes it in place instead of
     * replacing it.
     */
    private final List<ModelFavorite> list = new ArrayList<>();
    private RelativeLayout ll_no_favorite;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is set to null in onDestroyView, and loadData reads it, so loadData is meant to
        // run only while the view exists.
        binding = FragmentRecyclerviewBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        try {
            // The DAO is fetched once per view creation and shared with the adapter and the delete
            // callback.
            favoriteDao = FavoriteDatabase.getDatabase(requireActivity()).getDao();
            ll_no_favorite = root.findViewById(R.id.ll_no_favorite);
            // Pull to refresh just rereads the DAO through loadData, which also stops the spinner.
            binding.slRefresh.setOnRefreshListener(this::loadData);

            binding.rvRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
            adapter = new AdapterFavorite(requireActivity(), favoriteDao, list);
            adapter.setOnItemClickListener(new AdapterFavorite.OnItemClickListener() {
                @Override
                public void onItemClick(ModelFavorite model) {
                    try {
                        Intent intent = new Intent(requireActivity(), ActivityWebView.class);
                        // The whole favourite model goes into the intent under the
                        // key.PASS_DATA_CHAPTER extra.
                        intent.putExtra("key.PASS_DATA_CHAPTER", model);
                        startActivity(intent);
                    } catch (Exception e) {
                        Utils.getErrors(e);
                    }
                }

                @Override
                public void onItemDelete(ModelFavorite model, int id) {
                    try {
                        // Removes the row by the model's channel_id, then reloads so both the list
                        // and the empty-state view reflect the removal.
                        favoriteDao.deleteData(model.channel_id);
                        loadData();
                        Utils.customSnackBar(requireActivity(), binding.getRoot(), getString(R.string.list_remove_favorites), R.color.color_red);
                    } catch (Exception e) {
                        Utils.getErrors(e);
                    }
                }
            });
            binding.rvRecycler.setAdapter(adapter);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
        return root;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadData() {
        try {
            list.clear();
            list.addAll(favoriteDao.getAllData());
            // Every row is redrawn, because the whole list was replaced.
            adapter.notifyDataSetChanged();
            ll_no_favorite.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            // Also ends a spinner started by the swipe gesture, since the refresh listener calls
            // this method.
            binding.slRefresh.setRefreshing(false);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume brings in changes made while the fragment was not in front.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view tree be released while the fragment object lives on.
        binding = null;
    }
}
