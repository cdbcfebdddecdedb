/*
 * Reads a time string and three counts from the launching intent and writes them into the text
 * views of the result layout.
 */
package vk.vimal.browser.quiz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import vk.vimal.browser.R;
import vk.vimal.browser.utils.Utils;

/**
 * Shows the figures ActivityQuiz sends when the last question is done.
 */
public class ActivityResult extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);
        try {
            Intent intent = getIntent();
            TextView tvTime = findViewById(R.id.tv_time);
            TextView tvCorrect = findViewById(R.id.tv_score);
            TextView tvWrong = findViewById(R.id.wrong);
            TextView tvTotal = findViewById(R.id.tv_total);
            // getStringExtra gives null when the extra is absent, and that leaves the view empty.
            tvTime.setText(intent.getStringExtra("TOTAL_TIME_USE"));
            // Missing counts show as 0. String.valueOf is needed because setText with an int would
            // be read as a string resource id.
            tvCorrect.setText(String.valueOf(intent.getIntExtra("TOTAL_CORRECT_ANSWER", 0)));
            tvWrong.setText(String.valueOf(intent.getIntExtra("TOTAL_INCORRECT_ANSWER", 0)));
            tvTotal.setText(String.valueOf(intent.getIntExtra("TOTAL_QUESTION", 0)));
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
}
