/*
 * Shows the stored quiz scores in a list and lets the user delete them all. onCreate inflates the
 * layout, switches off pull-to-refresh, sets up the toolbar and banner, then subscribes to the
 * ScoreViewModel's score LiveData. Each emission refills one list owned by the activity, which
 * AdapterScore reads by reference, and switches between the list and an empty-state view. The
 * adapter is created on the first emission only. The delete menu item opens a confirmation dialog
 * whose confirm button asks the view model to delete the scores.
 */
package vk.vimal.browser.quiz.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import vk.vimal.browser.R;
import vk.vimal.browser.databinding.ActivityRecyclerviewBinding;
import vk.vimal.browser.databinding.DialogDeleteBinding;
import vk.vimal.browser.quiz.adapter.AdapterScore;
import vk.vimal.browser.quiz.db.entity.ScoreEntity;
import vk.vimal.browser.quiz.models.ScoreViewModel;
import vk.vimal.browser.utils.AdsManager;
import vk.vimal.browser.utils.Utils;

/**
 * The observer replaces the whole list on every update, so a full notifyDataSetChanged is used and
 * its lint warning is silenced for the class.
 */
@SuppressLint("NotifyDataSetChanged")
public class ActivityScore extends AppCompatActivity {

    private ScoreViewModel scoreViewModel;
    private AdapterScore adpScore;
    private Toolbar toolbar;
    private ActivityRecyclerviewBinding binding;
    /**
     * This single list instance is handed to AdapterScore. It is final and is only changed in
     * place, so the adapter's reference always sees the current contents.
     */
    private final List<ScoreEntity> scores = new ArrayList<>();
    private RelativeLayout ll_data_empty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as the content view first, so the findViewById lookups
        // below can find the toolbar and empty-state views.
        binding = ActivityRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = findViewById(R.id.toolbar);
        ll_data_empty = findViewById(R.id.ll_data_empty);
        SwipeRefreshLayout sl_refresh = findViewById(R.id.sl_refresh);
        // Pull-to-refresh is disabled because updates arrive only through the LiveData observer.
        sl_refresh.setRefreshing(false);
        sl_refresh.setEnabled(false);
        setUpToolbar();
        // The layout manager is set before any adapter, which the observer attaches later.
        binding.rvRecycler.setLayoutManager(new LinearLayoutManager(ActivityScore.this));
        initViewModel();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.nav_delete) {
            deleteAllScores();
        }
        // Returns false even for the items it handled, so the framework's normal menu processing
        // continues.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    private void deleteAllScores() {
        try {
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this, R.style.CustomDialog);
            alertDialogBuilder.setCancelable(true);
            DialogDeleteBinding dialogBinding = DialogDeleteBinding.inflate(LayoutInflater.from(ActivityScore.this));
            alertDialogBuilder.setView(dialogBinding.getRoot());
            View tv_go = dialogBinding.tvGo;
            View tv_cancel = dialogBinding.tvCancel;
            AlertDialog dialog = alertDialogBuilder.create();
            // A transparent window background leaves only the inflated layout's own drawing
            // visible instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            tv_go.setOnClickListener(v -> {
                // Deletion is delegated to the view model; the list is redrawn only if the
                // observed LiveData emits new contents.
                scoreViewModel.deleteScore();
                dialog.dismiss();
            });
            tv_cancel.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            // On any failure while building the dialog, the error goes to Utils.getErrors and no
            // dialog is shown.
            Utils.getErrors(e);
        }
    }

    private void initViewModel() {
        try {
            // The lambda parameter shadows the field, which is why the field is reached through
            // ActivityScore.this.scores.
            final Observer<List<ScoreEntity>> scoresObserver = scores -> {
                ActivityScore.this.scores.clear();
                // A null emission is treated as an empty list, so the empty-state view is shown.
                if (scores != null) {
                    ActivityScore.this.scores.addAll(scores);
                }
                if (ActivityScore.this.scores.isEmpty()) {
                    binding.rvRecycler.setVisibility(View.GONE);
                    ll_data_empty.setVisibility(View.VISIBLE);
                } else {
                    binding.rvRecycler.setVisibility(View.VISIBLE);
                    ll_data_empty.setVisibility(View.GONE);
                }
                // On the first emission, for example 3 scores, the adapter is created and
                // attached. A later emission, such as 0 scores after a delete, only refills the
                // shared list and notifies the adapter.
                if (adpScore == null) {
                    adpScore = new AdapterScore(ActivityScore.this.scores);
                    binding.rvRecycler.setAdapter(adpScore);
                } else {
                    adpScore.notifyDataSetChanged();
                }
            };
            scoreViewModel = ViewModelProviders.of(this).get(ScoreViewModel.class);
            // With the activity as lifecycle owner, updates are delivered only while it is
            // started, and the observer is removed on destroy.
            scoreViewModel.getScores().observe(this, scoresObserver);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    private void setUpToolbar() {
        try {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                // The built-in title is hidden and the heading text is shown in the layout's own
                // txtToolbar view instead.
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setTitle("");
                binding.txtToolbar.setText(R.string.score);
            }
            // The banner is requested even when there is no support action bar, but it is skipped
            // if an earlier step throws.
            AdsManager.getBannerAd(ActivityScore.this, binding.adBanner);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

}
