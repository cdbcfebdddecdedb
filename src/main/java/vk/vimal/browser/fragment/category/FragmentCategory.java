/*
 * Loads categories from the REST API into a three-column staggered grid and shows a fixed
 * horizontal list of thirteen quizzes with a completion progress bar. onCreateView wires the views
 * and calls requestCategoryApi. Its async callback routes to showCategoryApi on success or to
 * onFailRequest otherwise, and both switch the shimmer, the no-data and no-internet panels and the
 * refresh spinner. Tapping a quiz opens a dialog asking for a question count from 1 to 100,
 * default 25, which goes into the DataHolder singleton before ActivityQuiz starts. Quiz progress
 * is read from SharedPreferences keyed by quiz title and recomputed on create, on resume and on
 * the adapter's change callback.
 */
package vk.vimal.browser.fragment.category;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vk.vimal.browser.R;
import vk.vimal.browser.adapter.AdapterCategory;
import vk.vimal.browser.callback.CallbackCategory;
import vk.vimal.browser.databinding.FragmentCategoryBinding;
import vk.vimal.browser.model.ModelCategory;
import vk.vimal.browser.model.ModelQuiz;
import vk.vimal.browser.quiz.adapter.AdapterQuiz;
import vk.vimal.browser.quiz.services.DataHolder;
import vk.vimal.browser.quiz.ui.ActivityQuiz;
import vk.vimal.browser.rest.RestAdapter;
import vk.vimal.browser.ui.ActivityChapter;
import vk.vimal.browser.utils.AdsManager;
import vk.vimal.browser.utils.Utils;

/**
 * Implements the quiz adapter's change listener so that AdapterQuiz can ask this fragment to
 * recount completed quizzes.
 */
public class FragmentCategory extends Fragment implements AdapterQuiz.OnQuizChangeListener {

    /**
     * Assigned in onCreateView and cleared in onDestroy; onQuizChange writes the progress views
     * through it.
     */
    private FragmentCategoryBinding binding;
    private AdapterCategory adapter;
    /**
     * Holds the most recently enqueued request so onDestroy can cancel it. Each requestCategoryApi
     * call overwrites it, so only the latest request is cancelled.
     */
    private Call<CallbackCategory> call;
    private ShimmerFrameLayout layout_shimmer_home;
    private SwipeRefreshLayout sl_refresh;
    private RelativeLayout no_data, no_net;
    private View root;
    /**
     * Filled by showQuiz; onQuizChange iterates it, so it must be populated before progress is
     * counted.
     */
    private List<ModelQuiz> data;

    /**
     * Picks the panel by connectivity: offline shows the no-internet panel, and any other failure
     * (error, null body, bad status) shows the no-data panel. Each retry button shows the shimmer
     * again and re-requests. The click listener is set again on every failure, replacing the
     * previous one.
     */
    private void onFailRequest() {
        try {
            if (!RestAdapter.isNetworkConnected(requireActivity())) {
                no_net.setVisibility(View.VISIBLE);
                root.findViewById(R.id.tv_retry_internet).setOnClickListener(view -> {
                    showProgress();
                    requestCategoryApi();
                });
                no_data.setVisibility(View.GONE);
            } else {
                no_data.setVisibility(View.VISIBLE);
                root.findViewById(R.id.tv_retry_error).setOnClickListener(view -> {
                    showProgress();
                    requestCategoryApi();
                });
                no_net.setVisibility(View.GONE);
            }
            layout_shimmer_home.setVisibility(View.GONE);
            layout_shimmer_home.stopShimmer();
            sl_refresh.setRefreshing(false);
            // Empties the grid so categories from an earlier success do not stay visible behind
            // the error panel.
            adapter.clearListData();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Runs on the success path with the server's category list. It stops the shimmer and replaces
     * the adapter's contents with the new list.
     */
    private void showCategoryApi(List<ModelCategory> list) {
        try {
            layout_shimmer_home.setVisibility(View.GONE);
            layout_shimmer_home.stopShimmer();
            adapter.clearListData();
            adapter.setListData(list);
            // An empty response leaves the grid empty and shows the no-data panel. Otherwise that
            // panel is hidden in case an earlier failure left it up; so is the offline panel.
            if (list.size() == 0) {
                adapter.clearListData();
                no_data.setVisibility(View.VISIBLE);
            }else{
                no_data.setVisibility(View.GONE);
            }
            no_net.setVisibility(View.GONE);
            // Ends the pull-to-refresh spinner on success. The failure path ends it too.
            sl_refresh.setRefreshing(false);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Enqueues the category request asynchronously; Retrofit on Android delivers these callbacks
     * on the main thread, so they can touch views directly. Both the initial load and
     * pull-to-refresh call it.
     */
    private void requestCategoryApi() {
        try {
            call = RestAdapter.createAPI().getCategory();
            call.enqueue(new Callback<CallbackCategory>() {
                @Override
                public void onFailure(@NonNull Call<CallbackCategory> call, @NonNull Throwable t) {
                    // Cancelled calls, such as the one cancelled in onDestroy, are ignored so no
                    // panels are updated after teardown.
                    if (!call.isCanceled()) onFailRequest();
                }

                @Override
                public void onResponse(@NonNull Call<CallbackCategory> call, @NonNull Response<CallbackCategory> response) {
                    try {
                        CallbackCategory resp = response.body();
                        // Only a non-null body whose status is "0" counts as success. A null body,
                        // as Retrofit gives for non-2xx responses, or any other status goes to the
                        // failure panels.
                        if (resp != null && resp.status.equals("0")) {
                            showCategoryApi(resp.categories);
                        } else {
                            onFailRequest();
                        }
                    } catch (Exception e) {
                        Utils.getErrors(e);
                    }
                }
            });
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Builds the thirteen fixed quiz entries with ids 1 to 13 and binds them to a horizontal list.
     * The fifth constructor argument is 1 only for the random entry. The titles double as
     * SharedPreferences keys in onQuizChange.
     */
    private void showQuiz(){
        data = new ArrayList<>();
        data.add(new ModelQuiz(1, getString(R.string.quiz_list_computer), R.drawable.quiz_computer, "computer", 0, R.color.color_list_computer));
        data.add(new ModelQuiz(2, getString(R.string.quiz_list_science), R.drawable.quiz_science, "science", 0, R.color.color_list_science));
        data.add(new ModelQuiz(3, getString(R.string.quiz_list_random), R.drawable.quiz_random, "random", 1, R.color.color_list_random));
        data.add(new ModelQuiz(4, getString(R.string.quiz_list_aptitude), R.drawable.quiz_aptitude, "aptitude", 0, R.color.color_list_aptitude));
        data.add(new ModelQuiz(5, getString(R.string.quiz_list_economy), R.drawable.quiz_economy, "economy", 0, R.color.color_list_economy));
        data.add(new ModelQuiz(6, getString(R.string.quiz_list_history), R.drawable.quiz_history, "history", 0, R.color.color_list_history));
        data.add(new ModelQuiz(7, getString(R.string.quiz_list_maths), R.drawable.quiz_maths, "maths", 0, R.color.color_list_maths));
        data.add(new ModelQuiz(8, getString(R.string.quiz_list_english), R.drawable.quiz_english, "english", 0, R.color.color_list_english));
        data.add(new ModelQuiz(9, getString(R.string.quiz_list_geography), R.drawable.quiz_geography, "geography", 0, R.color.color_list_geography));
        data.add(new ModelQuiz(10, getString(R.string.quiz_list_politics), R.drawable.quiz_politics, "politics", 0, R.color.color_list_politics));
        data.add(new ModelQuiz(11, getString(R.string.quiz_list_art), R.drawable.quiz_art, "art", 0, R.color.color_list_art));
        data.add(new ModelQuiz(12, getString(R.string.quiz_list_hindi), R.drawable.quiz_hindi, "hindi", 0, R.color.color_list_hindi));
        data.add(new ModelQuiz(13, getString(R.string.quiz_list_sports), R.drawable.quiz_sports, "sports", 0, R.color.color_list_sports));

        RecyclerView recyclerView = binding.rvRecyclerQuiz;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Passing this registers the fragment as the adapter's OnQuizChangeListener.
        AdapterQuiz adapterQuiz = new AdapterQuiz(data, requireActivity(), 1, this);
        recyclerView.setAdapter(adapterQuiz);

        // Each tap builds a fresh dialog to collect the number of questions for the tapped quiz.
        adapterQuiz.setOnItemClickListener(quiz -> {
            try {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity(), R.style.CustomDialog);
                builder.setCancelable(true);
                LayoutInflater inflater = LayoutInflater.from(requireActivity());
                View customDialogView = inflater.inflate(R.layout.dialog_enter_question, null);
                builder.setView(customDialogView);
                EditText editText = customDialogView.findViewById(R.id.et_edit_text);
                // Prefills the default count and puts the cursor at the end, so typing appends and
                // backspace edits the preset.
                editText.setText(R.string.dialog_twenty_five);
                editText.requestFocus();
                editText.setSelection(editText.getText().length());
                final TextView errorTextView = customDialogView.findViewById(R.id.tv_error);
                final TextView goTextView = customDialogView.findViewById(R.id.tv_go);
                TextView cancelTextView = customDialogView.findViewById(R.id.tv_cancel);
                final AlertDialog dialog = builder.create();
                // Clears the window background so only the custom layout's shape shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The watcher is added only once the dialog is shown, after the preset text is
                // already set. So the prefilled value triggers no validation, and Go stays enabled
                // until the first edit.
                dialog.setOnShowListener(dialogInterface -> {
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            try {
                                boolean isValid;
                                String value = charSequence.toString();
                                // An empty field counts as 25, matching the Go handler below. For
                                // example, "" and "40" are valid, "0" and "101" are not, and
                                // non-numeric or overflowing input such as "99999999999" fails to
                                // parse and is invalid.
                                if (value.isEmpty()) {
                                    value = "25";
                                }

                                try {
                                    int intValue = Integer.parseInt(value);
                                    isValid = intValue >= 1 && intValue <= 100;
                                } catch (NumberFormatException e) {
                                    isValid = false;
                                }

                                goTextView.setEnabled(isValid);
                                // The error label is shown exactly when Go is disabled.
                                errorTextView.setVisibility(isValid ? View.GONE : View.VISIBLE);
                            } catch (Exception e) {
                                Utils.getErrors(e);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });
                });

                // The field is parsed again on click, with empty meaning 25. A bad parse throws
                // into the catch and the dialog stays open.
                goTextView.setOnClickListener(view -> {
                    try {
                        String input = editText.getText().toString().isEmpty() ? "25" : editText.getText().toString();
                        int result = Integer.parseInt(input);

                        // The count is stored in the DataHolder singleton before launch, not put
                        // in the intent. ActivityQuiz must read it from there.
                        DataHolder.getInstance().setData(result);

                        Intent intent = new Intent(requireActivity(), ActivityQuiz.class);
                        // Uses the same extra key as the category click below, but the value here
                        // is the quiz model.
                        intent.putExtra("key.EXTRA_CATEGORY_ID", quiz);
                        startActivity(intent);
                        dialog.dismiss();
                    } catch (Exception e) {
                        Utils.getErrors(e);
                    }
                });

                cancelTextView.setOnClickListener(view -> dialog.dismiss());
                dialog.show();
                // Set after show(), once the dialog window exists, so the keyboard opens with the
                // dialog.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCategoryBinding.inflate(inflater, container, false);
        root = binding.getRoot();

        binding.viewBackgroundPoster.setBackgroundColor(getResources().getColor(R.color.color_primary));
        binding.imageWorkout.setImageResource(R.drawable.img_poster_boy);
        binding.tvTitle.setText(R.string.english_sentence);

        layout_shimmer_home = root.findViewById(R.id.layout_shimmer_home);
        layout_shimmer_home.setVisibility(View.VISIBLE);
        sl_refresh = root.findViewById(R.id.sl_refresh);
        sl_refresh.setColorSchemeResources(R.color.color_blue, R.color.color_green, R.color.color_orange, R.color.color_yellow);
        // Pull-to-refresh re-requests without showing the shimmer; the spinner itself is the
        // progress indicator, and both result paths stop it.
        sl_refresh.setOnRefreshListener(this::requestCategoryApi);
        no_data = root.findViewById(R.id.ll_data_error);
        no_net = root.findViewById(R.id.ll_no_internet);
        root.findViewById(R.id.ll_feedback_layout).setVisibility(View.VISIBLE);
        root.findViewById(R.id.click_here_text_view).setOnClickListener(v ->
            Utils.composeEmail(getContext()));

        // Setup category recycler view
        RecyclerView rv_recycler_category = root.findViewById(R.id.rv_recycler_category);
        rv_recycler_category.setHasFixedSize(true);
        // Three spans, laid out vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rv_recycler_category.setLayoutManager(layoutManager);
        // Starts with an empty list; showCategoryApi fills it when the request succeeds.
        adapter = new AdapterCategory(new ArrayList<>(), requireContext(), 1);
        adapter.setOnItemClickListener(model -> {
            try {
                Intent intent = new Intent(requireActivity(), ActivityChapter.class);
                intent.putExtra("key.EXTRA_CATEGORY_ID", model);
                // The intent goes to AdsManager instead of being started here.
                AdsManager.startInterstitialAd(getActivity(), intent);
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });
        rv_recycler_category.setAdapter(adapter);
        // The request returns later. showQuiz must run before onQuizChange, because onQuizChange
        // counts over data, which showQuiz fills.
        requestCategoryApi();
        showQuiz();

        Utils.showInstagramView(requireActivity(), root);

        // action more button for categories
        binding.exploreCategoryMore.setOnClickListener(view1 -> {
            try {
                Intent intent = new Intent(requireActivity(), ActivityCategoryMore.class);
                startActivity(intent);
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });

        // action more button for quiz
        binding.exploreQuizMore.setOnClickListener(view1 -> {
            try {
                Intent intent = new Intent(requireActivity(), ActivityQuizMore.class);
                startActivity(intent);
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });
        onQuizChange();

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released before cancelling. Once it is null, a later onQuizChange throws into its catch
        // and only logs.
        binding = null;
        try {
            // Cancels only a call that has been enqueued; its onFailure then sees isCanceled and
            // leaves the UI alone.
            if (call != null && call.isExecuted()) call.cancel();
            sl_refresh.setRefreshing(false);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Counts quizzes whose title key is true in the quiz SharedPreferences and shows that count
     * against the fixed total of 13. For example, with 4 completed: 4 / 13.0 * 100 = 30.77,
     * truncated by the int cast to 30, shown as "30.0%". It also shows "9 Left" and sets the bar
     * to 4 of 13. The decimal is always ".0" because of the truncation.
     */
    public void onQuizChange() {
        try {
            SharedPreferences prefs = requireActivity().getSharedPreferences(AdapterQuiz.SHARED_PREFERENCES_QUIZ, Context.MODE_PRIVATE);
            int completedCount = 0;
            for (ModelQuiz quiz : data) {
                String quizId = quiz.title;
                if (prefs.getBoolean(quizId, false)) {
                    completedCount++;
                }
            }

            // Dividing by 13.0 forces floating-point division; with an int divisor, any count
            // below 13 would give 0.
            double completedPercentage = completedCount / 13.0 * 100.0;
            binding.tvProgress.setText((int) completedPercentage + ".0%");
            binding.tvDayLeft.setText(13 - completedCount + " Left");
            binding.progress.setMax(13);
            binding.progress.setProgress(completedCount);

            // With zero completed, the fixed "13 Left" and "0.0%" replace the values computed
            // above.
            if (completedCount == 0) {
                binding.tvDayLeft.setText("13 Left");
                binding.tvProgress.setText("0.0%");
                binding.progress.setProgress(0);
            }
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    public void onQuizChanged() {
        onQuizChange();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Recounting on resume picks up quizzes completed in ActivityQuiz when the user
            // returns.
            onQuizChange();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Used by the retry buttons: restarts the shimmer and hides both error panels before a new
     * request. It leaves the refresh spinner unchanged.
     */
    public void showProgress() {
        layout_shimmer_home.setVisibility(View.VISIBLE);
        layout_shimmer_home.startShimmer();
        no_data.setVisibility(View.GONE);
        no_net.setVisibility(View.GONE);
    }
}
