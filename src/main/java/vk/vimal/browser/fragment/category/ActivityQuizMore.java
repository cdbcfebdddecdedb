/*
 * Shows a fixed, built-in list of thirteen quiz subjects, with no network loading. Tapping a
 * subject opens a dialog that asks how many questions to use, which must be a whole number from 1
 * to 100. The count is stored in the shared DataHolder, and ActivityQuiz then starts with the
 * chosen ModelQuiz as an extra. The pull-to-refresh gesture only dismisses its own spinner,
 * because nothing here is reloaded.
 */
package vk.vimal.browser.fragment.category;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import vk.vimal.browser.R;
import vk.vimal.browser.databinding.ActivityRecyclerviewBinding;
import vk.vimal.browser.model.ModelQuiz;
import vk.vimal.browser.quiz.adapter.AdapterQuiz;
import vk.vimal.browser.quiz.services.DataHolder;
import vk.vimal.browser.quiz.ui.ActivityQuiz;
import vk.vimal.browser.utils.Utils;

public class ActivityQuizMore extends AppCompatActivity implements AdapterQuiz.OnQuizChangeListener {

    private ActivityRecyclerviewBinding binding;

    /**
     * Required by AdapterQuiz.OnQuizChangeListener; this screen takes no action when notified.
     */
    @Override
    public void onQuizChanged() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ActivityRecyclerviewBinding.inflate(getLayoutInflater())).getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> super.onBackPressed());

        binding.txtToolbar.setText(R.string.quizzes);

        // The list is static, so a refresh ends the spinner at once without reloading anything.
        binding.slRefresh.setOnRefreshListener(() -> binding.slRefresh.setRefreshing(false));
        binding.slRefresh.setColorSchemeResources(R.color.color_blue, R.color.color_yellow);

        // Every subject passes 0 as the fifth constructor argument except the random entry, which
        // passes 1.
        List<ModelQuiz> itemData = new ArrayList<>();
        itemData.add(new ModelQuiz(1, getString(R.string.quiz_list_computer),  R.drawable.quiz_computer, "computer", 0, R.color.color_list_computer));
        itemData.add(new ModelQuiz(2, getString(R.string.quiz_list_science),   R.drawable.quiz_science, "science",   0, R.color.color_list_science));
        itemData.add(new ModelQuiz(3, getString(R.string.quiz_list_random),    R.drawable.quiz_random, "random",     1, R.color.color_list_random));
        itemData.add(new ModelQuiz(4, getString(R.string.quiz_list_aptitude),  R.drawable.quiz_aptitude, "aptitude", 0, R.color.color_list_aptitude));
        itemData.add(new ModelQuiz(5, getString(R.string.quiz_list_economy),   R.drawable.quiz_economy, "economy",   0, R.color.color_list_economy));
        itemData.add(new ModelQuiz(6, getString(R.string.quiz_list_history),   R.drawable.quiz_history, "history",   0, R.color.color_list_history));
        itemData.add(new ModelQuiz(7, getString(R.string.quiz_list_maths),     R.drawable.quiz_maths, "maths",       0, R.color.color_list_maths));
        itemData.add(new ModelQuiz(8, getString(R.string.quiz_list_english),   R.drawable.quiz_english, "english",   0, R.color.color_list_english));
        itemData.add(new ModelQuiz(9, getString(R.string.quiz_list_geography), R.drawable.quiz_geography, "geography", 0, R.color.color_list_geography));
        itemData.add(new ModelQuiz(10, getString(R.string.quiz_list_politics), R.drawable.quiz_politics, "politics",  0, R.color.color_list_politics));
        itemData.add(new ModelQuiz(11, getString(R.string.quiz_list_art),      R.drawable.quiz_art, "art",            0, R.color.color_list_art));
        itemData.add(new ModelQuiz(12, getString(R.string.quiz_list_hindi),    R.drawable.quiz_hindi, "hindi",        0, R.color.color_list_hindi));
        itemData.add(new ModelQuiz(13, getString(R.string.quiz_list_sports),   R.drawable.quiz_sports, "sports",      0, R.color.color_list_sports));

        RecyclerView rv_recycler = binding.rvRecycler;
        rv_recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The activity is passed both as the context and as the OnQuizChangeListener.
        AdapterQuiz adapter = new AdapterQuiz(itemData, this, 0, this);
        rv_recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(model -> {
            try {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.CustomDialog);
                builder.setCancelable(true);

                // Inflated with a null parent because the dialog supplies its own container once
                // setView is applied.
                View simpleView = LayoutInflater.from(this).inflate(R.layout.dialog_enter_question, null);
                builder.setView(simpleView);

                EditText mEditText = simpleView.findViewById(R.id.et_edit_text);
                // Prefills the count from a string resource and puts the cursor at its end, so
                // typing appends to or edits the default.
                mEditText.setText(R.string.dialog_twenty_five);
                mEditText.requestFocus();
                mEditText.setSelection(mEditText.getText().length());

                final TextView mTextError = simpleView.findViewById(R.id.tv_error);
                final TextView mButtonGo = simpleView.findViewById(R.id.tv_go);
                final TextView mButtonCancel = simpleView.findViewById(R.id.tv_cancel);

                final AlertDialog mDialog = builder.create();
                // Clears the default window background so the inflated layout alone sets how the
                // dialog looks.
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // The watcher is attached only when the dialog shows, so validation runs on edits
                // made after that; the prefilled text itself is never checked.
                mDialog.setOnShowListener(dialogInterface -> mEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        try {
                            String number = s.toString();
                            // An empty field counts as 25, matching the Go handler, so clearing
                            // the field keeps Go enabled.
                            if (number.isEmpty()) number = "25";
                            boolean isValid = true;
                            try {
                                // For example, "0" and "101" fail the range check and "100"
                                // passes. Digits beyond the int range make parseInt throw, and
                                // that case is also marked invalid.
                                int value = Integer.parseInt(number);
                                if (value < 1 || value > 100) isValid = false;
                            } catch (NumberFormatException e) {
                                isValid = false;
                            }
                            // Disabling Go blocks a launch with an out-of-range count, and the
                            // error label is shown exactly when Go is disabled.
                            mButtonGo.setEnabled(isValid);
                            mTextError.setVisibility(isValid ? View.GONE : View.VISIBLE);
                        } catch (Exception e) {
                            Utils.getErrors(e);
                        }
                    }
                }));

                mButtonGo.setOnClickListener(view -> {
                    try {
                        // Uses the same default of 25 as the watcher when the field is empty.
                        String text = mEditText.getText().toString().isEmpty() ? "25" : mEditText.getText().toString();
                        // The count goes into the DataHolder singleton before the activity starts,
                        // because the intent itself carries only the chosen model.
                        DataHolder.getInstance().setData(Integer.parseInt(text));
                        Intent intent = new Intent(ActivityQuizMore.this, ActivityQuiz.class);
                        intent.putExtra("key.EXTRA_CATEGORY_ID", model);
                        startActivity(intent);
                        // Dismissed only after startActivity succeeds; if an exception occurs, it
                        // is logged and the dialog stays open.
                        mDialog.dismiss();
                    } catch (Exception e) {
                        Utils.getErrors(e);
                    }
                });

                mButtonCancel.setOnClickListener(view -> mDialog.dismiss());

                mDialog.show();
                // Applied after show so the soft keyboard appears with the dialog and the focused
                // field can be edited right away.
                mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });
    }
}
