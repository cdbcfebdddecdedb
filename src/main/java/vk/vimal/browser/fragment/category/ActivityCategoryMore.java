/*
 * Loads the course categories from the REST API and shows them in a vertical list, and a tap on a
 * row opens ActivityChapter for that category. onCreate wires the views and fires the first
 * request. requestCategoryApi enqueues the call, and its callback goes either to showCategoryApi
 * or to onFailRequest. Those two methods, together with showProgress, switch between the progress,
 * no-data and no-internet panels, and each panel hides the others. onDestroy cancels a call that
 * is still in flight, so a late response does not touch the torn-down views.
 */
package vk.vimal.browser.fragment.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vk.vimal.browser.R;
import vk.vimal.browser.adapter.AdapterCategory;
import vk.vimal.browser.callback.CallbackCategory;
import vk.vimal.browser.databinding.ActivityRecyclerviewBinding;
import vk.vimal.browser.model.ModelCategory;
import vk.vimal.browser.rest.RestAdapter;
import vk.vimal.browser.ui.ActivityChapter;
import vk.vimal.browser.utils.Utils;

public class ActivityCategoryMore extends AppCompatActivity {

    /**
     * Holds the rows on screen; it is emptied on every failure and before each new list is set.
     */
    private AdapterCategory adapter;
    private RelativeLayout pb_progress;
    private RelativeLayout no_data;
    private RelativeLayout no_net;
    private SwipeRefreshLayout sl_refresh;
    /**
     * The most recently enqueued request, kept so onDestroy can cancel it; each refresh or retry
     * overwrites it with a new call.
     */
    private Call<CallbackCategory> call;
    private ActivityRecyclerviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ActivityRecyclerviewBinding.inflate(getLayoutInflater())).getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> super.onBackPressed());

        binding.txtToolbar.setText(R.string.courses);

        pb_progress = findViewById(R.id.ll_no_progress);
        // The progress panel stays visible from launch until the first response or failure hides
        // it.
        pb_progress.setVisibility(View.VISIBLE);
        no_data = findViewById(R.id.ll_data_error);
        no_net = findViewById(R.id.ll_no_internet);

        sl_refresh = findViewById(R.id.sl_refresh);
        sl_refresh.setColorSchemeResources(R.color.color_blue, R.color.color_green, R.color.color_orange, R.color.color_yellow);
        // Pull-to-refresh re-requests without calling showProgress, so the swipe spinner is the
        // only loading indicator in that path.
        sl_refresh.setOnRefreshListener(this::requestCategoryApi);

        RecyclerView rvRecycler = binding.rvRecycler;
        rvRecycler.setHasFixedSize(true);
        rvRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts with an empty list; rows arrive only through showCategoryApi once the request
        // succeeds.
        adapter = new AdapterCategory(new ArrayList<>(), this, 0);
        adapter.setOnItemClickListener(entity -> {
            try {
                Intent intent = new Intent(this, ActivityChapter.class);
                // The tapped entity travels under the key "key.EXTRA_CATEGORY_ID", so
                // ActivityChapter must read the same key.
                intent.putExtra("key.EXTRA_CATEGORY_ID", entity);
                startActivity(intent);
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });
        rvRecycler.setAdapter(adapter);
        requestCategoryApi();
    }

    /**
     * Picks the no-internet panel when RestAdapter reports no connection, and the data-error panel
     * otherwise; both retry buttons reset to the progress state and then re-request. It also stops
     * the refresh spinner and empties the list, so stale rows never sit behind an error panel.
     */
    private void onFailRequest() {
        try {
            if (!RestAdapter.isNetworkConnected(this)) {
                no_net.setVisibility(View.VISIBLE);
                // setOnClickListener replaces any earlier listener, so repeated failures leave one
                // retry handler, not a stack of them.
                findViewById(R.id.tv_retry_internet).setOnClickListener(v -> {
                    showProgress();
                    requestCategoryApi();
                });
                no_data.setVisibility(View.GONE);
            } else {
                no_data.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_retry_error).setOnClickListener(v -> {
                    showProgress();
                    requestCategoryApi();
                });
                no_net.setVisibility(View.GONE);
            }
            pb_progress.setVisibility(View.GONE);
            sl_refresh.setRefreshing(false);
            adapter.clearListData();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    private void requestCategoryApi() {
        try {
            call = RestAdapter.createAPI().getCategory();
            call.enqueue(new Callback<CallbackCategory>() {
                @Override
                public void onResponse(@NonNull Call<CallbackCategory> call, @NonNull Response<CallbackCategory> response) {
                    CallbackCategory resp = response.body();
                    // Success needs a non-null body with status exactly "0"; an HTTP error (null
                    // body) or any other status takes the failure path.
                    if (resp != null && resp.status.equals("0")) {
                        showCategoryApi(resp.categories);
                    } else {
                        onFailRequest();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CallbackCategory> call, @NonNull Throwable t) {
                    // A cancelled call comes from onDestroy, so it skips the failure UI for an
                    // activity that is closing.
                    if (!call.isCanceled()) onFailRequest();
                }
            });
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    private void showCategoryApi(List<ModelCategory> model) {
        try {
            pb_progress.setVisibility(View.GONE);
            // Clears before setting so the previous rows are dropped rather than kept alongside
            // the new list.
            adapter.clearListData();
            adapter.setListData(model);
            // An empty result is treated like a data error: the list is cleared and the no-data
            // panel is shown.
            if (model.size() == 0) {
                adapter.clearListData();
                no_data.setVisibility(View.VISIBLE);
            } else {
                no_data.setVisibility(View.GONE);
            }
            no_net.setVisibility(View.GONE);
            sl_refresh.setRefreshing(false);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // isExecuted is true once the call has been enqueued, so only a call that was actually
            // sent gets cancelled.
            if (call != null && call.isExecuted()) call.cancel();
            sl_refresh.setRefreshing(false);
            binding = null;
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Used by both retry buttons to hide the error panels and show progress while the new request
     * runs.
     */
    public void showProgress() {
        pb_progress.setVisibility(View.VISIBLE);
        no_data.setVisibility(View.GONE);
        no_net.setVisibility(View.GONE);
    }
}
