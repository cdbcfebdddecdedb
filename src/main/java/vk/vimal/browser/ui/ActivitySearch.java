/*
 * Searches posts live as the user types, shows up to 15 matches in a RecyclerView and opens a
 * tapped one in ActivityWebView. The trimmed text is kept in the query field, and every load path
 * reads it: the text watcher, pull-to-refresh, resume, the first load and the retry taps set up in
 * onFailRequest. requestSearchApi cancels the previous call before starting a new one, so only the
 * newest call stays live and only its answer reaches the views, through showSearchApi or
 * onFailRequest. One layout serves both as the no-results view and as the server-error view.
 */
package vk.vimal.browser.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vk.vimal.browser.R;
import vk.vimal.browser.adapter.AdapterSearch;
import vk.vimal.browser.callback.CallbackChapter;
import vk.vimal.browser.databinding.ActivitySearchBinding;
import vk.vimal.browser.model.ModelChapter;
import vk.vimal.browser.rest.RestAdapter;
import vk.vimal.browser.utils.AdsManager;
import vk.vimal.browser.utils.Utils;

public class ActivitySearch extends AppCompatActivity {

    private EditText et_search;
    private Call<CallbackChapter> callApi;
    private RelativeLayout ll_data_search, ll_no_internet, ll_no_progress;
    private SwipeRefreshLayout sl_refresh;
    private AdapterSearch mAdapter;
    /**
     * Starts empty, so the first load, and any resume before typing, search with an empty query.
     */
    private String query = "";
    private ImageView iv_clear;
    private ActivitySearchBinding binding;



    /**
     * Here the retry action is a tap on the whole error layout rather than on a retry button. The
     * listener is attached on each failure and replaces any earlier one. It reads the query field
     * when tapped, so it retries the text current at that moment, not the text that failed.
     */
    private void onFailRequest() {
        try {
            if (!RestAdapter.isNetworkConnected(ActivitySearch.this)) {
                ll_no_internet.setVisibility(View.VISIBLE);
                ll_data_search.setVisibility(View.GONE);
                ll_no_internet.setOnClickListener(view -> {
                    showProgress();
                    requestSearchApi(query);
                });
            } else {
                ll_data_search.setVisibility(View.VISIBLE);
                ll_no_internet.setVisibility(View.GONE);
                ll_data_search.setOnClickListener(view -> {
                    showProgress();
                    requestSearchApi(query);
                });
            }
            ll_no_progress.setVisibility(View.GONE);
            sl_refresh.setRefreshing(false);
            mAdapter.clearListData();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    private void requestSearchApi(String queryNew) {
        try {
            // Returns at most 15 results. The query is sent as-is, including the empty string used
            // on first load and after clearing. The previous call is cancelled, so an older query's
            // late answer can't replace the newer one's.
            if (callApi != null) callApi.cancel();
            callApi = RestAdapter.createAPI().getSearchByChannel(queryNew, 15);
            callApi.enqueue(new Callback<CallbackChapter>() {
                @Override
                public void onResponse(@NonNull Call<CallbackChapter> call, @NonNull Response<CallbackChapter> response) {
                    CallbackChapter resp = response.body();
                    // A null body, or any status other than "0", counts as a failure.
                    if (resp != null && resp.status.equals("0")) {
                        showSearchApi(resp.posts);
                    } else {
                        onFailRequest();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CallbackChapter> call, @NonNull Throwable t) {
                    // Calls cancelled by a newer keystroke also arrive here. Skipping them stops a
                    // superseded search from putting an error over the live one.
                    if (!call.isCanceled()) onFailRequest();
                }
            });
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Replaces the list with the results. An empty result shows ll_data_search, the same layout
     * onFailRequest shows for server failures.
     */
    private void showSearchApi(ArrayList<ModelChapter> arrayList) {
        try {
            ll_no_progress.setVisibility(View.GONE);
            mAdapter.clearListData();
            mAdapter.setListData(arrayList);
            if (arrayList.size() == 0) {
                mAdapter.clearListData();
                ll_data_search.setVisibility(View.VISIBLE);
            } else {
                ll_data_search.setVisibility(View.GONE);
            }
            ll_no_internet.setVisibility(View.GONE);
            sl_refresh.setRefreshing(false);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Called only from the retry taps set up in onFailRequest.
     */
    private void showProgress() {
        ll_no_progress.setVisibility(View.VISIBLE);
        ll_data_search.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        try {
            AdsManager.getBackInterstitial(ActivitySearch.this);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        et_search = findViewById(R.id.et_search);
        // Puts the cursor in the search box as soon as the screen opens.
        et_search.requestFocus();
        iv_clear = findViewById(R.id.iv_clear);
        // setText("") fires onTextChanged, so clearing the box also starts a search with the empty
        // query.
        iv_clear.setOnClickListener(view1 -> et_search.setText(""));
        iv_clear.setVisibility(View.GONE);
        binding.toolbar.setNavigationOnClickListener(v -> AdsManager.getBackInterstitial(ActivitySearch.this));
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Every text change starts a new call, which cancels the previous one.
                    // Whitespace-only input is sent as an empty query.
                    query = et_search.getText().toString().trim();
                    requestSearchApi(query);
                    // Made visible on every change, clearing included, because the clear button's
                    // setText("") also comes through here.
                    iv_clear.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Utils.getErrors(e);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Do nothing
            }
        });
        // The watcher reads these views only when the text changes, and nothing in onCreate
        // changes it. So looking them up after attaching the watcher leaves no gap.
        sl_refresh = findViewById(R.id.sl_refresh);
        sl_refresh.setColorSchemeResources(R.color.color_blue, R.color.color_green, R.color.color_orange, R.color.color_yellow);
        sl_refresh.setOnRefreshListener(() -> requestSearchApi(query));
        ll_no_progress = findViewById(R.id.ll_no_progress);
        ll_no_progress.setVisibility(View.VISIBLE);
        ll_data_search = findViewById(R.id.ll_data_search);
        ll_no_internet = findViewById(R.id.ll_no_internet);
        RecyclerView rv_recycler = findViewById(R.id.rv_recycler);
        rv_recycler.setHasFixedSize(true);
        rv_recycler.setLayoutManager(new LinearLayoutManager(ActivitySearch.this));
        mAdapter = new AdapterSearch(new ArrayList<>(), ActivitySearch.this);
        mAdapter.setOnItemClickListener(objModel -> {
            try {
                Intent intent = new Intent(ActivitySearch.this, ActivityWebView.class);
                intent.putExtra("key.PASS_DATA_CHAPTER", objModel);
                startActivity(intent);
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });
        rv_recycler.setAdapter(mAdapter);
        // query is still empty here, so this first search is for "".
        requestSearchApi(query);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Only the latest call can still be pending, because each new request cancels the one
            // before it.
            if (callApi != null && callApi.isExecuted()) {
                callApi.cancel();
            }
            // Stops the refresh spinner in case the cancelled call never reaches showSearchApi.
            sl_refresh.setRefreshing(false);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Repeats the current query. On first launch it cancels the empty-query call that
            // onCreate sent moments earlier, and that cancelled call's onFailure then does
            // nothing.
            requestSearchApi(query);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
}
