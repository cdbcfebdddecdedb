/*
 * Shows the chapter list of one category passed in through the intent, fetched with Retrofit into
 * a RecyclerView, and opens a tapped chapter in ActivityWebView. requestChapterApi is the single
 * loading path: it runs on create, on each resume after a short delay, on pull-to-refresh and from
 * both retry buttons. Its callback ends in showChapterApi when the status is "0" and in
 * onFailRequest otherwise, and both of these hide the shimmer and stop the refresh spinner. The
 * handler and the latest call are released in onDestroy, so neither reaches the views after the
 * screen is gone.
 */
package vk.vimal.browser.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vk.vimal.browser.R;
import vk.vimal.browser.adapter.AdapterChapter;
import vk.vimal.browser.callback.CallbackChapter;
import vk.vimal.browser.databinding.ActivityRecyclerviewBinding;
import vk.vimal.browser.fragment.favorite.db.FavoriteDao;
import vk.vimal.browser.fragment.favorite.db.FavoriteDatabase;
import vk.vimal.browser.model.ModelCategory;
import vk.vimal.browser.model.ModelChapter;
import vk.vimal.browser.rest.RestAdapter;
import vk.vimal.browser.utils.AdsManager;
import vk.vimal.browser.utils.Utils;

public class ActivityChapter extends AppCompatActivity {

    /**
     * Each request overwrites this field, so it holds only the most recent call, and that is the
     * one onDestroy cancels.
     */
    private Call<CallbackChapter> callApi;
    private ShimmerFrameLayout layout_shimmer_list;
    private RelativeLayout ll_data_error, ll_no_internet;
    private SwipeRefreshLayout sl_refresh;
    private AdapterChapter mAdapter;
    private ActivityRecyclerviewBinding binding;
    private ModelCategory model;
    /**
     * Bound to the looper of the thread that creates the activity, the main thread, so requests
     * posted here run where views may be touched.
     */
    private final Handler handler = new Handler();



    /**
     * The layout is picked by checking connectivity when the failure arrives. Offline shows the
     * no-internet layout. Online means the server failed or answered badly, so the data-error
     * layout is shown. The list is emptied so stale chapters never sit under an error.
     */
    private void onFailRequest() {
        try {
            if (!RestAdapter.isNetworkConnected(ActivityChapter.this)) {
                ll_no_internet.setVisibility(View.VISIBLE);
                ll_data_error.setVisibility(View.GONE);
            } else {
                ll_no_internet.setVisibility(View.GONE);
                ll_data_error.setVisibility(View.VISIBLE);
            }
            layout_shimmer_list.setVisibility(View.GONE);
            layout_shimmer_list.stopShimmer();
            sl_refresh.setRefreshing(false);
            mAdapter.clearListData();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    private void requestChapterApi() {
        try {
            callApi = RestAdapter.createAPI().getCategoryDetailsByPage(model.cid,1,40);
            callApi.enqueue(new Callback<CallbackChapter>() {
                @Override
                public void onResponse(@NonNull Call<CallbackChapter> call, @NonNull Response<CallbackChapter> response) {
                    CallbackChapter resp = response.body();
                    // Any body whose status is not exactly "0" is treated as a failure. So is an
                    // HTTP error, which leaves the body null.
                    if (resp != null && resp.status.equals("0")) {
                        showChapterApi(resp.posts);
                    } else {
                        onFailRequest();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CallbackChapter> call, @NonNull Throwable t) {
                    // A call cancelled by onDestroy also lands here, and skipping it leaves the
                    // views of a closing screen untouched.
                    if (!call.isCanceled()) onFailRequest();
                }
            });
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Clearing before setting makes each load replace the list rather than append to it. An empty
     * result shows the same data-error layout that a server failure uses.
     */
    private void showChapterApi(ArrayList<ModelChapter> arrayList) {
        try {
            layout_shimmer_list.setVisibility(View.GONE);
            layout_shimmer_list.stopShimmer();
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

    /**
     * Only the retry buttons call this; pull-to-refresh relies on the swipe spinner instead.
     */
    private void showProgress() {
        layout_shimmer_list.setVisibility(View.VISIBLE);
        layout_shimmer_list.startShimmer();
        ll_data_error.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.GONE);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FavoriteDao favoriteDao = FavoriteDatabase.getDatabase(ActivityChapter.this).getDao();
        AdsManager.getBannerAd(ActivityChapter.this, binding.adBanner);
        layout_shimmer_list = findViewById(R.id.layout_shimmer_list);
        layout_shimmer_list.setVisibility(View.VISIBLE);
        // Read before any request is made, because requestChapterApi builds its call from
        // model.cid.
        model = (ModelCategory) getIntent().getSerializableExtra("key.EXTRA_CATEGORY_ID");
        if (model!=null) {
            binding.txtToolbar.setText(model.category_name);
        }
        sl_refresh = findViewById(R.id.sl_refresh);
        sl_refresh.setColorSchemeResources(R.color.color_blue, R.color.color_green, R.color.color_orange, R.color.color_yellow);
        // Pull-to-refresh reloads without showing the shimmer. The spinner is turned off when the
        // answer or the failure arrives.
        sl_refresh.setOnRefreshListener(this::requestChapterApi);
        // Toolbar back goes straight to the default back handling, with no interstitial, unlike
        // the notification and search screens.
        binding.toolbar.setNavigationOnClickListener(v -> super.onBackPressed());
        ll_data_error = findViewById(R.id.ll_data_error);
        ll_no_internet = findViewById(R.id.ll_no_internet);
        findViewById(R.id.tv_retry_internet).setOnClickListener(view -> {
            showProgress();
            requestChapterApi();
        });
        findViewById(R.id.tv_retry_error).setOnClickListener(view -> {
            showProgress();
            requestChapterApi();
        });
        RecyclerView rv_recycler = findViewById(R.id.rv_recycler);
        rv_recycler.setHasFixedSize(true);
        rv_recycler.setLayoutManager(new LinearLayoutManager(ActivityChapter.this));
        // The adapter receives the favorites DAO; this activity uses it nowhere else.
        mAdapter = new AdapterChapter(new ArrayList<>(), ActivityChapter.this, favoriteDao);
        mAdapter.setOnItemClickListener(objModel -> {
            try {
                Intent intent = new Intent(ActivityChapter.this, ActivityWebView.class);
                // The notification and search screens use the same extra key, so ActivityWebView
                // reads all three from one key.
                intent.putExtra("key.PASS_DATA_CHAPTER", objModel);
                startActivity(intent);
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });
        rv_recycler.setAdapter(mAdapter);
        requestChapterApi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // isExecuted is true once enqueue has run, so a call that never started is left alone.
            if (callApi != null && callApi.isExecuted()) {
                callApi.cancel();
            }
            // Passing null removes every pending callback, including a delayed request from
            // onResume that would otherwise fire after destruction.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // onCreate has already sent a request, so the first launch sends two: that one, and
            // this one 200 ms after resume. Whichever answer arrives last is what stays on screen.
            // Coming back from ActivityWebView also reloads the list.
            handler.postDelayed(this::requestChapterApi, 200);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
}
