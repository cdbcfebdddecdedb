/*
 * Loads a list of tips from the REST API and shows it in a pull-to-refresh RecyclerView. A shimmer
 * placeholder covers the loading time, and two error panels cover failures. onCreateView wires the
 * views and the adapter, then sends the first request. The swipe gesture, both retry buttons and
 * onResume each send it again. The asynchronous callback routes a good body to showTipsApi and
 * every other outcome to onFailRequest, and these two set the final state of the shimmer, the
 * panels and the spinner. The latest Call is kept in a field so onDestroy can cancel it, and a
 * cancelled call's failure is ignored.
 */
package vk.vimal.browser.fragment.tips;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vk.vimal.browser.R;
import vk.vimal.browser.adapter.AdapterTips;
import vk.vimal.browser.callback.CallbackTips;
import vk.vimal.browser.databinding.FragmentRecyclerviewBinding;
import vk.vimal.browser.model.ModelTips;
import vk.vimal.browser.rest.RestAdapter;
import vk.vimal.browser.ui.ActivityWebView;
import vk.vimal.browser.utils.Utils;

public class FragmentTopics extends Fragment {

    private AdapterTips adapter;
    private FragmentRecyclerviewBinding binding;
    private ShimmerFrameLayout lytShimmer;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout ll_data_error;
    private RelativeLayout ll_no_internet;
    /**
     * Only the most recently enqueued request is held; each run of requestTipsApi replaces it, and
     * onDestroy cancels whatever it holds then.
     */
    private Call<CallbackTips> callTipsApi;

    public FragmentTopics() {
    }

    /**
     * Shows exactly one of the two error panels: "no internet" when the device is offline at
     * failure time, otherwise the generic error. The shimmer and the refresh spinner are stopped
     * and any old rows are cleared.
     */
    private void onFailRequest() {
        try {
            if (!RestAdapter.isNetworkConnected(requireActivity())) {
                ll_no_internet.setVisibility(View.VISIBLE);
                ll_data_error.setVisibility(View.GONE);
            } else {
                ll_data_error.setVisibility(View.VISIBLE);
                ll_no_internet.setVisibility(View.GONE);
            }
            lytShimmer.setVisibility(View.GONE);
            lytShimmer.stopShimmer();
            swipeRefreshLayout.setRefreshing(false);
            // Clearing the rows means a failed refresh does not leave an earlier list showing
            // beneath the error panel.
            adapter.clearListData();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    private void requestTipsApi() {
        try {
            // The three arguments go to the API interface unchanged; enqueue sends the request in
            // the background, and Retrofit on Android delivers the callbacks on the main thread,
            // so they can touch views directly.
            callTipsApi = RestAdapter.createAPI().getTips(1, 1, 1);
            callTipsApi.enqueue(new Callback<CallbackTips>() {
                @Override
                public void onResponse(@NonNull Call<CallbackTips> call, @NonNull Response<CallbackTips> response) {
                    CallbackTips resp = response.body();
                    // Success needs a non-null body whose status string equals "0"; a null body,
                    // as Retrofit gives for a non-2xx response, or any other status goes to the
                    // failure panels.
                    if (resp != null && resp.status.equals("0")) {
                        showTipsApi(resp.data);
                    } else {
                        onFailRequest();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CallbackTips> call, @NonNull Throwable t) {
                    // Cancelling in onDestroy ends in onFailure, and skipping that case keeps this
                    // from updating the views of a destroyed fragment.
                    if (!call.isCanceled()) onFailRequest();
                }
            });
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    private void showTipsApi(List<ModelTips> items) {
        try {
            lytShimmer.setVisibility(View.GONE);
            lytShimmer.stopShimmer();
            // Rows are cleared first and then set from the response list.
            adapter.clearListData();
            adapter.setListData(items);

            // An empty response reuses the generic error panel as the empty state and leaves the
            // adapter empty.
            if (items.size() == 0) {
                adapter.clearListData();
                ll_data_error.setVisibility(View.VISIBLE);
            } else {
                ll_data_error.setVisibility(View.GONE);
            }
            // Both branches hide the offline panel and stop the swipe spinner, because a response
            // did arrive.
            ll_no_internet.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Only the retry buttons call this; a swipe uses SwipeRefreshLayout's own spinner, which
     * showTipsApi or onFailRequest later stops.
     */
    private void showProgress() {
        lytShimmer.setVisibility(View.VISIBLE);
        lytShimmer.startShimmer();
        ll_data_error.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRecyclerviewBinding.inflate(inflater, container, false);
        final View root = binding.getRoot();

        // Views are found by id on the binding root; the shimmer is visible from the start because
        // the first request is sent at the end of this method.
        lytShimmer = root.findViewById(R.id.layout_shimmer_notification);
        lytShimmer.setVisibility(View.VISIBLE);

        swipeRefreshLayout = root.findViewById(R.id.sl_refresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_blue, R.color.color_green, R.color.color_orange, R.color.color_yellow);
        swipeRefreshLayout.setOnRefreshListener(this::requestTipsApi);
        ll_data_error = root.findViewById(R.id.ll_data_error);
        ll_no_internet = root.findViewById(R.id.ll_no_internet);
        root.findViewById(R.id.tv_retry_internet).setOnClickListener(v -> {
            showProgress();
            requestTipsApi();
        });
        root.findViewById(R.id.tv_retry_error).setOnClickListener(v -> {
            showProgress();
            requestTipsApi();
        });

        RecyclerView rv = root.findViewById(R.id.rv_recycler);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with an empty list and is filled only through showTipsApi.
        adapter = new AdapterTips(new ArrayList<>(), getActivity());

        // set listener adapter tips
        adapter.setOnItemClickListener(tip -> {
            try {
                Intent i = new Intent(getActivity(), ActivityWebView.class);
                // The tapped item goes to ActivityWebView as an extra under this key, so the
                // receiving activity must read the same key.
                i.putExtra("key.PASS_DATA_CHAPTER", tip);
                startActivity(i);
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });
        rv.setAdapter(adapter);

        // request api tips
        requestTipsApi();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        try {
            // isExecuted is true once enqueue has run, so cancel is only tried on a request that
            // was actually sent.
            if (callTipsApi != null && callTipsApi.isExecuted()) {
                callTipsApi.cancel();
            }
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Each return to the foreground reloads the list; on first display this runs right
            // after the request from onCreateView, and the field then holds only this newer call.
            requestTipsApi();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
}
