/*
 * Runs a timed multiple-choice quiz screen that fetches its questions from a background service
 * and shows them one at a time. On a fresh start it shows a progress layout, asks
 * RequestQuestionService for the category's questions, and receives them through
 * questionResponseReceiver. The receiver stores them in QuizViewModel and calls generateQuizData,
 * which shows the question with shuffled options. Each option or skip tap colours the buttons,
 * updates the counts, and after 800 ms loads the next question, or on the last one opens
 * ActivityResult and saves a percentage score. A java.util.Timer counts total elapsed seconds
 * while a CountDownTimer shows a 30-second per-question clock. The counts and elapsed time go
 * through onSaveInstanceState and are restored when the view model already holds questions.
 */
package vk.vimal.browser.quiz.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import vk.vimal.browser.R;
import vk.vimal.browser.databinding.ActivityQuizViewBinding;
import vk.vimal.browser.model.ModelQuiz;
import vk.vimal.browser.quiz.db.entity.ScoreEntity;
import vk.vimal.browser.quiz.models.QuizQuestion;
import vk.vimal.browser.quiz.models.QuizViewModel;
import vk.vimal.browser.quiz.models.ScoreViewModel;
import vk.vimal.browser.quiz.services.DataHolder;
import vk.vimal.browser.quiz.services.RequestQuestionService;
import vk.vimal.browser.rest.RestAdapter;
import vk.vimal.browser.utils.AdsManager;
import vk.vimal.browser.utils.TemplateView;
import vk.vimal.browser.utils.Utils;

/**
 * Suppresses the lint warning for String.format calls made without an explicit Locale, as in
 * formatTime.
 */
@SuppressLint("DefaultLocale")
public class ActivityQuiz extends AppCompatActivity {
    /**
     * Played on the correct option when highlightCorrectAnswer marks it after a wrong choice.
     */
    private Animation animation;
    private ConstraintLayout constraintLayout;
    /**
     * Background for a correctly answered option; normal and wrong are the other two states, and
     * displayQuiz resets every button to normal.
     */
    private Drawable correct;
    /**
     * The question on screen, read by the click handlers, the hint dialog and addScore; it is null
     * until the first question is loaded.
     */
    private QuizQuestion currentQuestion;
    private RelativeLayout progressLayout;
    private Drawable normal;
    /**
     * The four answer strings in shuffled order, where index 0 to 3 become labels A to D;
     * displayQuiz reads all four indexes.
     */
    private List<String> options;
    private QuizViewModel quizModel;
    private ScoreViewModel scoreModel;
    private Toolbar toolbar;
    private Drawable wrong;
    private ActivityQuizViewBinding binding;
    private TimerTask timerTask;
    /**
     * Elapsed quiz time in seconds, advanced by one on each tick of startTimer and restored from
     * the saved state.
     */
    private Double time = 0.0;
    private Timer timer;
    private CountDownTimer countDownTimer;
    /**
     * Posts buttonRunnable to release the tap lock, while handler posts the delayed next question;
     * onDestroy clears both.
     */
    private final Handler buttonHandler = new Handler();
    private final Handler handler = new Handler();
    /**
     * Read once from the DataHolder singleton when the activity is constructed, then used as the
     * score denominator, the progress maximum and the total sent to the result screen.
     */
    private final int QUESTION_AMOUNT = DataHolder.getInstance().getData();
    /**
     * Tracks whether startTimer's task is scheduled, so startStopTapped knows whether to start it
     * or cancel it.
     */
    boolean timerRunning = false;
    private int numCorrectAnswers = 0;
    /**
     * Starts at -1 so the first generateQuizData raises it to 0, making it the number of questions
     * already passed; with 10 questions it reaches 9 on the last one and displayScoreDialog makes
     * it 10.
     */
    private int numCountQuestion = -1;
    private int numIncorrectAnswers = 0;
    /**
     * Set by the first option or skip tap on a question, so later taps do nothing until
     * buttonRunnable clears it after the next question is shown.
     */
    private boolean buttonClickedRecently = false;
    /**
     * Posted by startButtonClickDelay after each new question is shown, it releases the tap lock
     * and re-enables the option buttons.
     */
    private final Runnable buttonRunnable = () -> {
        buttonClickedRecently = false;
        enableButtons();
    };

    /**
     * Truncates the share of correct answers to a whole percent, e.g. 3 of 4 gives 0.75 * 100 =
     * 75, and saves it with the passed-question count and the last shown question's category; any
     * failure is only logged.
     */
    private void addScore() {
        try {
            int percentage = (int) (((float) numCorrectAnswers / QUESTION_AMOUNT) * 100);
            ScoreEntity score = new ScoreEntity(new Date(), percentage,numCountQuestion, currentQuestion.getCategory());
            scoreModel.addScore(score);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Builds a non-cancelable exit confirmation where the go action is handed to
     * AdsManager.getBackInterstitial and cancel just dismisses; the transparent window lets the
     * inflated layout's own background show.
     */
    private void alertDialogBack() {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.CustomDialog);
            builder.setCancelable(false);
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogLayout = inflater.inflate(R.layout.dialog_game_exit, null);
            builder.setView(dialogLayout);
            TextView tvGo = dialogLayout.findViewById(R.id.tv_go);
            TextView tvCancel = dialogLayout.findViewById(R.id.tv_cancel);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            tvGo.setOnClickListener(v -> AdsManager.getBackInterstitial(this));
            tvCancel.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
    /**
     * Shows the current question's explanation rendered from HTML, beside a native ad loaded into
     * the dialog's template view; with no question loaded yet, getExp fails and the error is only
     * logged.
     */
    private void alertDialogHint() {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.CustomDialog);
            builder.setCancelable(false);
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogLayout = inflater.inflate(R.layout.dialog_hint, null);
            builder.setView(dialogLayout);
            TemplateView templateView = dialogLayout.findViewById(R.id.ad_template);
            AdsManager.getNativeAd(this, templateView);
            TextView tvSubtitle = dialogLayout.findViewById(R.id.tv_subtitle);
            ImageView ivClose = dialogLayout.findViewById(R.id.iv_close);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            tvSubtitle.setText(Html.fromHtml(currentQuestion.getExp()));
            ivClose.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
    /**
     * Only the four option buttons are disabled; the skip view stays enabled and is held back by
     * the buttonClickedRecently flag alone.
     */
    private void disableButtons() {
        binding.btnOption1.setEnabled(false);
        binding.btnOption2.setEnabled(false);
        binding.btnOption3.setEnabled(false);
        binding.btnOption4.setEnabled(false);
    }

    /**
     * Each label is built as letter prefix plus option text and then decoded from HTML, the exact
     * form that the click handlers and highlightCorrectAnswer compare against, so changing the
     * prefix here means changing it there too.
     */
    private void displayQuiz() {
        try {
           String question = currentQuestion.getQuestion();
            binding.txtQuestion.setText(Html.fromHtml(question).toString());
            binding.btnOption1.setBackground(normal);
            String textA = "A: " + options.get(0);
            binding.btnOption1.setText(Html.fromHtml(textA).toString());
            binding.btnOption1.setTextColor(getResources().getColor(R.color.text_primary));
            binding.btnOption2.setBackground(normal);
            String textB = "B: " + options.get(1);
            binding.btnOption2.setText(Html.fromHtml(textB).toString());
            binding.btnOption2.setTextColor(getResources().getColor(R.color.text_primary));
            binding.btnOption3.setBackground(normal);
            String textC = "C: " + options.get(2);
            binding.btnOption3.setText(Html.fromHtml(textC).toString());
            binding.btnOption3.setTextColor(getResources().getColor(R.color.text_primary));
            binding.btnOption4.setBackground(normal);
            String textD = "D: " + options.get(3);
            binding.btnOption4.setText(Html.fromHtml(textD).toString());
            binding.btnOption4.setTextColor(getResources().getColor(R.color.text_primary));

        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
    /**
     * Sends the formatted time, both counts and the total to ActivityResult, then raises
     * numCountQuestion to include the final question before addScore saves it, and closes this
     * screen.
     */
    private void displayScoreDialog() {
        try {
            Intent intent = new Intent(this, ActivityResult.class);
            intent.putExtra("TOTAL_TIME_USE", getTimerText());
            intent.putExtra("TOTAL_CORRECT_ANSWER", numCorrectAnswers);
            intent.putExtra("TOTAL_INCORRECT_ANSWER", numIncorrectAnswers);
            intent.putExtra("TOTAL_QUESTION", QUESTION_AMOUNT);
            startActivity(intent);
            numCountQuestion ++;
            addScore();
            finish();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    private void enableButtons() {
        binding.btnOption1.setEnabled(true);
        binding.btnOption2.setEnabled(true);
        binding.btnOption3.setEnabled(true);
        binding.btnOption4.setEnabled(true);
    }

    /**
     * Pads both parts to two digits, e.g. minutes 2 and seconds 5 give " Time \n 02:05" with a
     * line break after the label.
     */
    private String formatTime(int seconds, int minutes) {
        return String.format(" Time \n %02d", minutes) + ":" + String.format("%02d", seconds);
    }
    /**
     * Takes the next question from the view model, adds the correct answer to the incorrect ones
     * and shuffles them. It then shows the quiz in place of the progress layout, restarts the
     * 30-second countdown, advances the counter and re-arms the tap lock. The receiver calls it
     * for the first question and the handlers call it 800 ms after each answer.
     */
    private void generateQuizData() {
        try {
            currentQuestion = quizModel.nextQuestion();
            options = new ArrayList<>();
            options.add(currentQuestion.getCorrect_answer());
            Collections.addAll(options, currentQuestion.getIncorrect_answers());
            Collections.shuffle(options);
            displayQuiz();
            progressLayout.setVisibility(View.GONE);
            constraintLayout.setVisibility(View.VISIBLE);
            restartCountdownTimer();
            numCountQuestion ++;
            startQueCount();
            startButtonClickDelay();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
    /**
     * Rounds elapsed seconds, then the modulo steps drop whole days and hours, so the display
     * wraps every hour; e.g. 3725 seconds gives 3725 % 3600 = 125, so 125 % 60 = 5 seconds and 125
     * / 60 = 2 minutes, shown as 02:05.
     */
    private String getTimerText() {
        int rounded = (int) Math.round(time);
        int seconds = ((rounded % 86400) % 3600) % 60;
        int minutes = ((rounded % 86400) % 3600) / 60;
        return formatTime(seconds, minutes);
    }

    /**
     * Rebuilds the current question from the view model's index instead of calling nextQuestion,
     * so a recreated screen shows the same question without advancing it. The options are shuffled
     * again, so their order can differ from before. The counter and tap lock are left as restored,
     * and the countdown is the one onCreate already started.
     */
    private void handleOrientation() {
        try {
            progressLayout.setVisibility(View.GONE);
            constraintLayout.setVisibility(View.VISIBLE);
            int currentQue = quizModel.getCurrentQueIndex();
            currentQuestion = quizModel.getQuestions().get(currentQue);
            options = new ArrayList<>();
            options.add(currentQuestion.getCorrect_answer());
            options.addAll(Arrays.asList(currentQuestion.getIncorrect_answers()));
            Collections.shuffle(options);
            displayQuiz();
            startQueCount();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Only the matching button is re-enabled after disableButtons, but taps on it still do nothing
     * while buttonClickedRecently is set.
     */
    private void highlightCorrectAnswer() {
        try {
            // A button counts as correct only when its label equals the letter prefix plus the
            // correct answer, decoded from HTML as displayQuiz decodes it, the same test the option
            // click handlers use. When no button matches, the method returns without refreshing the
            // question counter.
            if (binding.btnOption1.getText().equals(Html.fromHtml("A: " + currentQuestion.getCorrect_answer()).toString())) {
                binding.btnOption1.setBackground(correct);
                binding.btnOption1.setEnabled(true);
                binding.btnOption1.setTextColor(Color.WHITE);
                binding.btnOption1.startAnimation(animation);
            } else if (binding.btnOption2.getText().equals(Html.fromHtml("B: " + currentQuestion.getCorrect_answer()).toString())) {
                binding.btnOption2.setBackground(correct);
                binding.btnOption2.setEnabled(true);
                binding.btnOption2.setTextColor(Color.WHITE);
                binding.btnOption2.startAnimation(animation);
            } else if (binding.btnOption3.getText().equals(Html.fromHtml("C: " + currentQuestion.getCorrect_answer()).toString())) {
                binding.btnOption3.setBackground(correct);
                binding.btnOption3.setEnabled(true);
                binding.btnOption3.setTextColor(Color.WHITE);
                binding.btnOption3.startAnimation(animation);
            } else if (binding.btnOption4.getText().equals(Html.fromHtml("D: " + currentQuestion.getCorrect_answer()).toString())) {
                binding.btnOption4.setBackground(correct);
                binding.btnOption4.setEnabled(true);
                binding.btnOption4.setTextColor(Color.WHITE);
                binding.btnOption4.startAnimation(animation);
            } else {
                return;
            }
            startQueCount();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Both view models are scoped to this activity, so the loaded question list outlives a
     * configuration change and handleOrientation can reuse it.
     */
    private void initViewModel() {
        quizModel = ViewModelProviders.of(this).get(QuizViewModel.class);
        scoreModel = ViewModelProviders.of(this).get(ScoreViewModel.class);
    }

    /**
     * Cancels any running countdown first so only one CountDownTimer writes to tvTime and the
     * progress ring.
     */
    private void restartCountdownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        startCountdownTimer();
    }



    /**
     * Shows the loading layout and hides the quiz until questions arrive; generateQuizData and
     * handleOrientation reverse it.
     */
    private void setUpProgress() {
        progressLayout.setVisibility(View.VISIBLE);
        constraintLayout.setVisibility(View.GONE);
    }
    private void setUpToolbar() {
        try {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setTitle("");
            }
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
    /**
     * Removing any pending release first keeps a single buttonRunnable queued, which unlocks taps
     * 10 ms later.
     */
    private void startButtonClickDelay() {
        buttonHandler.removeCallbacks(buttonRunnable);
        buttonHandler.postDelayed(buttonRunnable, 10);
    }
    /**
     * Counts 30 seconds down in one-second ticks, showing whole seconds remaining truncated, e.g.
     * 29500 ms left shows 29 with the ring at 29 of 30. When it finishes it only shows 0; it
     * neither moves to the next question nor counts an answer.
     */
    private void startCountdownTimer() {
        try {
            countDownTimer = new CountDownTimer(30000, 1000) {
                public void onTick(long millisUntilFinished) {
                    int secondsRemaining = (int) (millisUntilFinished / 1000);
                    String text = String.valueOf(secondsRemaining);
                    binding.tvTime.setText(text);
                    CircularProgressIndicator circularProgress = binding.cpiProgress;
                    circularProgress.setMax(30);
                    circularProgress.setProgress(secondsRemaining);
                }
                public void onFinish() {
                    binding.tvTime.setText("0");
                }
            }.start();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    /**
     * Shows questions passed against the total, e.g. numCountQuestion 3 with 10 questions sets the
     * ring to 3 of 10 and the text to "3/10".
     */
    private void startQueCount() {
        CircularProgressIndicator circularProgress = binding.cpiProgressTotal;
        circularProgress.setMax(QUESTION_AMOUNT);
        circularProgress.setProgress(numCountQuestion);
        String count = numCountQuestion + "/" + QUESTION_AMOUNT;
        binding.tvTotalQus.setText(count);
    }
    /**
     * The task runs on the Timer's background thread but increments time and updates the text on
     * the UI thread through runOnUiThread. The fixed-rate schedule starts with no delay, so time
     * becomes 1 at once and then rises every second. timer must already exist, which onCreate
     * ensures before calling startStopTapped.
     */
    private void startTimer() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    time++;
                    binding.tvTimeShow.setText(getTimerText());
                });
            }
        };
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    /**
     * The system back action asks for confirmation, while the ivBack view and the no-internet
     * layout call super.onBackPressed and leave without asking.
     */
    @Override
    public void onBackPressed() {
        alertDialogBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuizViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The category passed by the caller; when it is absent, no question request is made and
        // the progress layout stays up.
        ModelQuiz modelQuiz = (ModelQuiz) getIntent().getSerializableExtra("key.EXTRA_CATEGORY_ID");
        correct = ContextCompat.getDrawable(this, R.drawable.option_correct);
        normal = ContextCompat.getDrawable(this, R.drawable.option_normal);
        wrong = ContextCompat.getDrawable(this, R.drawable.option_wrong);
        animation = AnimationUtils.loadAnimation(this, R.anim.answer_correct);
        toolbar = findViewById(R.id.toolbar);
        progressLayout = binding.rlProgress;
        constraintLayout = binding.constraintLayouts;
        RelativeLayout layoutNoInternet = findViewById(R.id.ll_no_internet);
        layoutNoInternet.setBackgroundColor(ContextCompat.getColor(this, R.color.color_main_background));
        binding.ivBack.setOnClickListener(v -> super.onBackPressed());
        binding.tvHint.setOnClickListener(v -> alertDialogHint());
        layoutNoInternet.setOnClickListener(c -> super.onBackPressed());
        try {
            // The Timer must exist before startStopTapped schedules the elapsed-time task on it.
            timer = new Timer();
            startStopTapped();
            initViewModel();
            setUpToolbar();
            optionClick();
            // The countdown begins here, before any question is shown; generateQuizData restarts
            // it for each question.
            startCountdownTimer();
            AdsManager.getBannerAd(this, binding.adBanner);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
        try {
            // Without a network connection the quiz layout is hidden and the no-internet layout is
            // shown, and tapping it leaves the screen.
            if (RestAdapter.isNetworkConnected(this)) {
                if (quizModel.getQuestions() != null && quizModel.getQuestions().size() != 0) {
                    // The counts and the elapsed time carry on from the screen this one replaces.
                    numCorrectAnswers = savedInstanceState.getInt("numCorrectAnswers");
                    numIncorrectAnswers = savedInstanceState.getInt("numIncorrectAnswers");
                    numCountQuestion = savedInstanceState.getInt("numCountQuestion");
                    time = savedInstanceState.getDouble("time");
                    handleOrientation();
                } else {
                    // Fresh start: the progress layout is shown until the questions arrive through
                    // questionResponseReceiver, which onResume registers.
                    setUpProgress();
                    if (modelQuiz != null)
                        RequestQuestionService.startActionRequestQuestions(this, modelQuiz.category);
                }
            } else {
                layoutNoInternet.setVisibility(View.VISIBLE);
                constraintLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            timer.cancel();
            handler.removeCallbacksAndMessages(null);
            buttonHandler.removeCallbacksAndMessages(null);
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(questionResponseReceiver);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("numCorrectAnswers", numCorrectAnswers);
        outState.putInt("numIncorrectAnswers", numIncorrectAnswers);
        outState.putInt("numCountQuestion", numCountQuestion);
        outState.putDouble("time", time);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            alertDialogBack();
        }
        return false;
    }
    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(questionResponseReceiver);
    }
    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(questionResponseReceiver, new IntentFilter("responseQuestionService"));
    }
    /**
     * The four option handlers differ only in button and letter. Each takes the tap lock, disables
     * the options, and scores the tap against the HTML-decoded label. A wrong tap is marked and
     * the correct option highlighted. Each then moves to the next question or the result screen.
     */
    public void optionClick() {
        binding.btnOption1.setOnClickListener(v -> {
            try {
                if (!buttonClickedRecently) {
                    buttonClickedRecently = true;
                    disableButtons();
                    if (binding.btnOption1.getText().equals(Html.fromHtml("A: " + currentQuestion.getCorrect_answer()).toString())) {
                        binding.btnOption1.setBackground(correct);
                        binding.btnOption1.setTextColor(Color.WHITE);
                        quizModel.incrementScore();
                        numCorrectAnswers++;
                    } else {
                        binding.btnOption1.setBackground(wrong);
                        binding.btnOption1.setTextColor(Color.WHITE);
                        highlightCorrectAnswer();
                        numIncorrectAnswers++;
                    }
                    // The view model's index is zero-based, so with 10 questions an index of 8 or
                    // less schedules the next question and index 9 ends the quiz.
                    if (quizModel.getCurrentQueIndex() < quizModel.totalQuestions() - 1) {
                        // The 800 ms delay keeps the coloured answer visible before
                        // generateQuizData replaces it.
                        handler.postDelayed(this::generateQuizData, 800);
                    } else {
                        displayScoreDialog();
                    }
                }
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });
        binding.btnOption2.setOnClickListener(v -> {
            try {
                if (!buttonClickedRecently) {
                    buttonClickedRecently = true;
                    disableButtons();
                    if (binding.btnOption2.getText().equals(Html.fromHtml("B: " + currentQuestion.getCorrect_answer()).toString())) {
                        binding.btnOption2.setBackground(correct);
                        binding.btnOption2.setTextColor(Color.WHITE);
                        quizModel.incrementScore();
                        numCorrectAnswers++;
                    } else {
                        binding.btnOption2.setBackground(wrong);
                        highlightCorrectAnswer();
                        binding.btnOption2.setTextColor(Color.WHITE);
                        numIncorrectAnswers++;
                    }
                    if (quizModel.getCurrentQueIndex() < quizModel.totalQuestions() - 1) {
                        handler.postDelayed(this::generateQuizData, 800);
                    } else {
                        displayScoreDialog();
                    }
                }
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });
        binding.btnOption3.setOnClickListener(v -> {
            try {
                if (!buttonClickedRecently) {
                    buttonClickedRecently = true;
                    disableButtons();
                    if (binding.btnOption3.getText().equals(Html.fromHtml("C: " + currentQuestion.getCorrect_answer()).toString())) {
                        binding.btnOption3.setBackground(correct);
                        binding.btnOption3.setTextColor(Color.WHITE);
                        quizModel.incrementScore();
                        numCorrectAnswers++;
                    } else {
                        binding.btnOption3.setBackground(wrong);
                        binding.btnOption3.setTextColor(Color.WHITE);
                        highlightCorrectAnswer();
                        numIncorrectAnswers++;
                    }
                    if (quizModel.getCurrentQueIndex() < quizModel.totalQuestions() - 1) {
                        handler.postDelayed(this::generateQuizData, 800);
                    } else {
                        displayScoreDialog();
                    }
                }
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });
        binding.btnOption4.setOnClickListener(v -> {
            try {
                if (!buttonClickedRecently) {
                    buttonClickedRecently = true;
                    disableButtons();
                    if (binding.btnOption4.getText().equals(Html.fromHtml("D: " + currentQuestion.getCorrect_answer()).toString())) {
                        binding.btnOption4.setBackground(correct);
                        binding.btnOption4.setTextColor(Color.WHITE);
                        quizModel.incrementScore();
                        numCorrectAnswers++;
                    } else {
                        binding.btnOption4.setBackground(wrong);
                        binding.btnOption4.setTextColor(Color.WHITE);
                        highlightCorrectAnswer();
                        numIncorrectAnswers++;
                    }
                    if (quizModel.getCurrentQueIndex() < quizModel.totalQuestions() - 1) {
                        handler.postDelayed(this::generateQuizData, 800);
                    } else  {
                        displayScoreDialog();
                    }
                }
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });
        binding.tvSkip.setOnClickListener(v -> {
            try {
                // Skipping records neither a correct nor an incorrect answer, so the two counts
                // sent to the result screen can add up to less than QUESTION_AMOUNT. Like an
                // answer, it takes the tap lock, so a second tap before the next question is shown
                // does nothing.
                if (!buttonClickedRecently) {
                    buttonClickedRecently = true;
                    disableButtons();
                    if (quizModel.getCurrentQueIndex() < quizModel.totalQuestions() - 1) {
                        handler.postDelayed(this::generateQuizData, 800);
                    } else {
                        displayScoreDialog();
                    }
                    // Skipping does not change numCountQuestion, so this refresh shows the same
                    // count; the next question's generateQuizData advances it.
                    startQueCount();
                }
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });
    }

    /**
     * The first call schedules the elapsed-time task; a second call cancels only that task and
     * leaves the Timer itself alive until onDestroy.
     */
    public void startStopTapped(){
        if (!timerRunning){
            timerRunning = true;
            startTimer();
        } else {
            timerRunning = false;
            timerTask.cancel();
        }
    }
    /**
     * Reads the question list from the "payloadQuestionService" extra, stores it in the view model
     * and shows the first question; any failure, such as a missing list, is only logged.
     */
    private final BroadcastReceiver questionResponseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                ArrayList<QuizQuestion> questions = intent.getParcelableArrayListExtra("payloadQuestionService");
                quizModel.setQuestions(questions);
                generateQuizData();
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        }
    };
}
