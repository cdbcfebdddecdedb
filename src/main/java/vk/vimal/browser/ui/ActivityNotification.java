/*
 * Shows the notification list, fetched with Retrofit into a RecyclerView, and opens a tapped
 * notification in ActivityWebView. requestNotificationApi is the single loading path: it runs on
 * create, on every resume, on pull-to-refresh and from both retry buttons. Its callback ends in
 * showNotificationApi when the status is "0" and in onFailRequest otherwise. A plain progress
 * layout takes the place of the chapter screen's shimmer, and both end paths hide it and stop the
 * refresh spinner. Back presses go to AdsManager instead of the default handling.
 */
package vk.vimal.browser.ui;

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
import vk.vimal.browser.adapter.AdapterNotification;
import vk.vimal.browser.callback.CallbackNotification;
import vk.vimal.browser.databinding.ActivityRecyclerviewBinding;
import vk.vimal.browser.model.ModelNotification;
import vk.vimal.browser.rest.RestAdapter;
import vk.vimal.browser.utils.AdsManager;
import vk.vimal.browser.utils.Utils;

public class ActivityNotification extends AppCompatActivity {

    /**
     * Each request overwrites this field, so onDestroy can cancel only the latest call.
     */
    private Call<CallbackNotification> callNotificationApi;
    private RelativeLayout ll_data_error, ll_no_internet, ll_no_progress;
    private SwipeRefreshLayout sl_refresh;
    private AdapterNotification mAdapter;
    private ActivityRecyclerviewBinding binding;



    /**
     * Connectivity is checked when the failure arrives: offline shows the no-internet layout,
     * otherwise the data-error layout appears. Emptying the adapter keeps old notifications from
     * showing under either one.
     */
    private void onFailRequest() {
        try {
            if (!RestAdapter.isNetworkConnected(ActivityNotification.this)) {
                ll_no_internet.setVisibility(View.VISIBLE);
                ll_data_error.setVisibility(View.GONE);
            } else {
                ll_no_internet.setVisibility(View.GONE);
                ll_data_error.setVisibility(View.VISIBLE);
            }
            ll_no_progress.setVisibility(View.GONE);
            sl_refresh.setRefreshing(false);
            mAdapter.clearListData();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    private void requestNotificationApi() {
        try {
            callNotificationApi = RestAdapter.createAPI().getApiNotification();
            callNotificationApi.enqueue(new Callback<CallbackNotification>() {
                @Override
                public void onResponse(@NonNull Call<CallbackNotification> call, @NonNull Response<CallbackNotification> response) {
                    CallbackNotification resp = response.body();
                    // Retrofit gives a null body for non-success HTTP codes. That case, and any
                    // status other than "0", goes to onFailRequest.
                    if (resp != null && resp.status.equals("0")) {
                        showNotificationApi(resp.data);
                    } else {
                        onFailRequest();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CallbackNotification> call, @NonNull Throwable t) {
                    // Cancellation from onDestroy also arrives here and is skipped, so the views
                    // of a finishing activity aren't changed.
                    if (!call.isCanceled()) onFailRequest();
                }
            });
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Each load replaces the list rather than appending to it. An empty list shows the data-error
     * layout, the same one a server failure uses.
     */
    private void showNotificationApi(List<ModelNotification> arrayList) {
        try {
            ll_no_progress.setVisibility(View.GONE);
            mAdapter.clearListData();
            mAdapter.setListData(arrayList);
            if (arrayList.size() == 0) {
                mAdapter.clearListData();
                ll_data_error.setVisibility(View.VISIBLE);
            } else {
                ll_data_error.setVisibility(View.GONE);
            }
            ll_no_internet.setVisibility(View.GONE);
            sl_refresh.setRefreshing(false);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    private void showProgress() {
        ll_no_progress.setVisibility(View.VISIBLE);
        ll_data_error.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.GONE);
    }

    /**
     * super.onBackPressed is never called here, so whether the screen closes is left to
     * AdsManager.getBackInterstitial.
     */
    @Override
    public void onBackPressed() {
        try {
            AdsManager.getBackInterstitial(ActivityNotification.this);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdsManager.getBannerAd(ActivityNotification.this, binding.adBanner);
        ll_no_progress = findViewById(R.id.ll_no_progress);
        // Visible from the start so the first load shows progress. The retry buttons turn it on
        // again through showProgress, while pull-to-refresh shows only the swipe spinner.
        ll_no_progress.setVisibility(View.VISIBLE);
        binding.txtToolbar.setText(R.string.notification);
        sl_refresh = findViewById(R.id.sl_refresh);
        sl_refresh.setColorSchemeResources(R.color.color_blue, R.color.color_green, R.color.color_orange, R.color.color_yellow);
        sl_refresh.setOnRefreshListener(this::requestNotificationApi);
        // Toolbar back goes through the same AdsManager call as onBackPressed.
        binding.toolbar.setNavigationOnClickListener(v -> AdsManager.getBackInterstitial(ActivityNotification.this));
        ll_data_error = findViewById(R.id.ll_data_error);
        ll_no_internet = findViewById(R.id.ll_no_internet);
        findViewById(R.id.tv_retry_internet).setOnClickListener(view -> {
            showProgress();
            requestNotificationApi();
        });
        findViewById(R.id.tv_retry_error).setOnClickListener(view -> {
            showProgress();
            requestNotificationApi();
        });
        RecyclerView rv_recycler = findViewById(R.id.rv_recycler);
        rv_recycler.setHasFixedSize(true);
        rv_recycler.setLayoutManager(new LinearLayoutManager(ActivityNotification.this));
        mAdapter = new AdapterNotification(new ArrayList<>(), ActivityNotification.this);
        mAdapter.setOnItemClickListener(objModel -> {
            try {
                Intent intent = new Intent(ActivityNotification.this, ActivityWebView.class);
                // The chapter and search screens use the same extra key, so ActivityWebView reads
                // all three from one key.
                intent.putExtra("key.PASS_DATA_CHAPTER", objModel);
                startActivity(intent);
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });
        rv_recycler.setAdapter(mAdapter);
        requestNotificationApi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // isExecuted skips a call that was never enqueued.
            if (callNotificationApi != null && callNotificationApi.isExecuted()) {
                callNotificationApi.cancel();
            }
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // This runs with no delay. On first launch it follows onCreate's own request, so two
            // calls go out and the last answer to arrive is what the list shows. Returning from
            // ActivityWebView reloads as well.
            requestNotificationApi();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
}
