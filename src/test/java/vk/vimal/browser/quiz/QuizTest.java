/*
 * Drives the quiz screens end to end under Robolectric, using the server that Host.api() returns.
 * Each test opens ActivityQuizMore, taps its first quiz card and works the count dialog. It then
 * builds ActivityQuiz from the intent the dialog started and runs, by hand, the
 * RequestQuestionService that the quiz asked for. Answers are option-button clicks, and after()
 * advances the main looper so the quiz moves on. The intent of the finished quiz becomes
 * ActivityResult, and ActivityScore is opened to read the stored rows. Controllers built by
 * playQuiz are collected so tearDown can end them, and the score database is emptied after every
 * test.
 */
package vk.vimal.browser.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import adminpanel.AdminPanelServer;
import vk.vimal.browser.Host;
import vk.vimal.browser.R;
import vk.vimal.browser.fragment.category.ActivityQuizMore;
import vk.vimal.browser.model.ModelQuiz;
import vk.vimal.browser.quiz.db.ScoreDatabase;
import vk.vimal.browser.quiz.services.DataHolder;
import vk.vimal.browser.quiz.services.RequestQuestionService;
import vk.vimal.browser.quiz.ui.ActivityQuiz;
import vk.vimal.browser.quiz.ui.ActivityResult;
import vk.vimal.browser.quiz.ui.ActivityScore;
import vk.vimal.browser.utils.Utils;

/** Quiz count dialog, quiz play, result screen and scores, against the API replacement. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * The four answer buttons, in the order option() scans them, so "first matching" means the
     * lowest of these ids that qualifies.
     */
    private static final int[] OPTIONS = {R.id.btn_option1, R.id.btn_option2, R.id.btn_option3, R.id.btn_option4};
    /**
     * Its shadow queues the activities and services the screens start, and the tests read them
     * back one at a time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every quiz controller built by playQuiz, so tearDown can take each one through pause, stop
     * and destroy after the test.
     */
    private final List<ActivityController<ActivityQuiz>> quizzes = new ArrayList<>();

    /**
     * Shared by all tests in the class. It is fetched once in startApi and switched off or given
     * other data by individual tests.
     */
    private static AdminPanelServer api;

    @BeforeClass
    public static void startApi() {
        api = Host.api();
    }

    @After
    public void tearDown() {
        // Lifecycle calls are chained in Android's order; destroying a quiz screen without pausing
        // and stopping it first would not match a real shutdown.
        for (ActivityController<ActivityQuiz> quiz : quizzes) {
            quiz.pause().stop().destroy();
        }
        Host.reset();
        // ScoreViewModel gets its Application from a factory cached across tests, so the database
        // file is shared: it is emptied here.
        if (ScoreDatabase.instance != null) {
            // Rows are cleared before closing, because clearAllTables needs an open database.
            ScoreDatabase.instance.clearAllTables();
            ScoreDatabase.instance.close();
        }
        ScoreDatabase.instance = null;
    }

    /**
     * Advances the paused main looper by millis of virtual time, running whatever was posted for
     * that span. The tests use 810 ms after an answer, which is enough here for the next question
     * to appear.
     */
    private static void after(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens ActivityQuizMore and taps its first quiz (Computer); returns the count dialog. */
    private Dialog openCountDialog() {
        ActivityQuizMore more = Robolectric.buildActivity(ActivityQuizMore.class).setup().get();
        RecyclerView list = more.findViewById(R.id.rv_recycler);
        // The list fills from the server, so the test continues only once the view holder at
        // position 0 exists.
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_card).performClick();
        // Runs the work posted by the click so the count dialog is already showing when
        // getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Enters count in the dialog, taps Go and returns the quiz screen once its first question shows. */
    private ActivityController<ActivityQuiz> playQuiz(String count) {
        Dialog dialog = openCountDialog();
        ((EditText) dialog.findViewById(R.id.et_edit_text)).setText(count);
        dialog.findViewById(R.id.tv_go).performClick();
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after this one.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityQuiz.class.getName(), intent.getComponent().getClassName());
        // Building from the dialog's intent carries its extras, such as the chosen category, into
        // the quiz screen.
        ActivityController<ActivityQuiz> quiz = Robolectric.buildActivity(ActivityQuiz.class, intent).setup();
        quizzes.add(quiz);
        // The service the quiz started is run as Android would run it.
        Intent request = shadowOf(app).getNextStartedService();
        assertEquals(RequestQuestionService.class.getName(), request.getComponent().getClassName());
        // Robolectric does not run a started service by itself. The service is therefore created
        // and given one start command, with flags 0 and start id 1, which is the sequence Android
        // would use.
        Robolectric.buildService(RequestQuestionService.class, request).create().startCommand(0, 1);
        // The question area becoming visible marks that questions arrived; the short after(10)
        // then flushes work posted along with it.
        Host.waitFor(() -> quiz.get().findViewById(R.id.constraintLayouts).getVisibility() == View.VISIBLE);
        after(10);
        return quiz;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first option button whose answer (after its "A: " prefix) does or does not equal answer. */
    private static TextView option(ActivityQuiz quiz, String answer, boolean matching) {
        for (int id : OPTIONS) {
            TextView b = quiz.findViewById(id);
            // substring(3) drops the three-character label such as "A: ", so "C: Linux" compares
            // as "Linux". With matching false, the first button whose answer differs is returned.
            // If none qualifies, the AssertionError is thrown.
            if (b.getText().toString().substring(3).equals(answer) == matching) return b;
        }
        throw new AssertionError("no option for " + answer);
    }

    private static void assertBackground(int drawable, TextView button) {
        // getDrawable hands out a new Drawable each call, so instances are not compared; drawables
        // from the same resource share one ConstantState, and that is what assertSame checks.
        assertSame(ContextCompat.getDrawable(button.getContext(), drawable).getConstantState(),
                button.getBackground().getConstantState());
    }

    /** Opens the result screen the finished quiz started and returns it. */
    private ActivityResult resultScreen() {
        // Only valid after the quiz has ended, since the result screen's intent must be the next
        // one queued on the application.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityResult.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityResult.class, intent).setup().get();
    }

    @Test
    public void countDialogGoStartsQuizOfThatCategory() {
        Dialog dialog = openCountDialog();
        // The field starts at 25 before anything is typed.
        assertEquals("25", ((EditText) dialog.findViewById(R.id.et_edit_text)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_edit_text)).setText("7");
        dialog.findViewById(R.id.tv_go).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityQuiz.class.getName(), intent.getComponent().getClassName());
        // The extra holds the ModelQuiz of the tapped card, and "computer" is the category of the
        // first card. The count travels separately through the DataHolder singleton.
        assertEquals("computer", ((ModelQuiz) intent.getSerializableExtra("key.EXTRA_CATEGORY_ID")).category);
        assertEquals(7, DataHolder.getInstance().getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void countDialogAcceptsOneToHundredAndEmptyAsTwentyFive() {
        Dialog dialog = openCountDialog();
        EditText field = dialog.findViewById(R.id.et_edit_text);
        View go = dialog.findViewById(R.id.tv_go);
        View error = dialog.findViewById(R.id.tv_error);
        // Zero, one above the limit, and a number too large for an int must all disable Go and
        // show the error line.
        for (String bad : new String[]{"0", "101", "99999999999"}) {
            field.setText(bad);
            assertFalse(bad, go.isEnabled());
            assertEquals(bad, View.VISIBLE, error.getVisibility());
        }
        // Empty input is accepted. The Go tap that follows stores 25, the same as the default.
        for (String good : new String[]{"1", "100", ""}) {
            field.setText(good);
            assertTrue(good, go.isEnabled());
            assertEquals(good, View.GONE, error.getVisibility());
        }
        go.performClick();
        assertEquals(25, DataHolder.getInstance().getData());
    }

    @Test
    public void playedQuizShowsResultAndScoreIsListed() {
        ActivityQuiz quiz = playQuiz("3").get();
        // The hint shows the current question's explanation text in a dialog, which its close icon
        // dismisses.
        quiz.findViewById(R.id.tv_hint).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("The CPU is the central processing unit that executes instructions.",
                ((TextView) hint.findViewById(R.id.tv_subtitle)).getText().toString());
        hint.findViewById(R.id.iv_close).performClick();
        assertFalse(hint.isShowing());
        // Back asks first; Cancel stays in the quiz.
        quiz.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.tv_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(quiz.isFinishing());

        // Question text and correct answer, in the order the data set serves them for a count of
        // three.
        String[][] questions = {{"What does CPU stand for?", "Central Processing Unit"},
                {"Which unit is 1024 bytes?", "Kilobyte"}, {"Which of these is an operating system?", "Linux"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(questions[i][0], text(quiz, R.id.txt_question));
            // The counter shows questions already passed over the total, so the first question
            // reads "0/3".
            assertEquals(i + "/3", text(quiz, R.id.tv_total_qus));
            TextView right = option(quiz, questions[i][1], true);
            right.performClick();
            assertBackground(R.drawable.option_correct, right);
            // Waits past the delay so the next question, or after the third the result screen, is
            // reached.
            after(810);
        }
        ActivityResult result = resultScreen();
        // Three correct, zero wrong, total three; the time line only has to contain "Time".
        assertEquals("3", text(result, R.id.tv_score));
        assertEquals("0", text(result, R.id.wrong));
        assertEquals("3", text(result, R.id.tv_total));
        assertTrue(text(result, R.id.tv_time).contains("Time"));

        ActivityScore scores = Robolectric.buildActivity(ActivityScore.class).setup().get();
        RecyclerView list = scores.findViewById(R.id.rv_recycler);
        // Scores load asynchronously, so the test waits until the adapter holds the one row for
        // this quiz; idle then lets the row bind.
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Computer", ((TextView) row.findViewById(R.id.txt_category)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.txt_question)).getText().toString());
        // The score is shown as a percentage of the questions: 3 right out of 3 gives "100%".
        assertEquals("100%", ((TextView) row.findViewById(R.id.txt_score)).getText().toString());
        // The date column uses Utils.dateToString on the current date, so the expected text is
        // built the same way.
        assertEquals(Utils.dateToString(new Date()), ((TextView) row.findViewById(R.id.txt_date)).getText().toString());
        assertEquals(View.GONE, scores.findViewById(R.id.ll_data_empty).getVisibility());
    }

    @Test
    public void wrongAnswerIsCountedAndMarkedAndSkipCountsNeither() {
        ActivityQuiz quiz = playQuiz("2").get();
        TextView right = option(quiz, "Central Processing Unit", true);
        // With matching false, this is the first option that is not the correct answer.
        TextView wrong = option(quiz, "Central Processing Unit", false);
        wrong.performClick();
        assertBackground(R.drawable.option_wrong, wrong);
        assertBackground(R.drawable.option_correct, right);
        for (int id : OPTIONS) {
            TextView other = quiz.findViewById(id);
            // Only the tapped wrong button and the correct one change background; the other two
            // stay normal.
            if (other != right && other != wrong) assertBackground(R.drawable.option_normal, other);
        }
        // A second tap on the same question is ignored.
        right.performClick();
        after(810);
        assertEquals("Which unit is 1024 bytes?", text(quiz, R.id.txt_question));

        // Skipping the last question ends the quiz. The result counts one wrong (the first answer)
        // and no right answer, so the skip added to neither tally.
        quiz.findViewById(R.id.tv_skip).performClick();
        ActivityResult result = resultScreen();
        assertEquals("0", text(result, R.id.tv_score));
        assertEquals("1", text(result, R.id.wrong));
        assertEquals("2", text(result, R.id.tv_total));
    }

    @Test
    public void answersWithHtmlEntitiesAreScoredAndMarkedRight() {
        // Swaps in a data set whose answers hold "&amp;". The buttons are then matched on the
        // decoded "Ctrl & C", so the displayed options and the scoring must both treat the entity
        // and the plain ampersand as the same answer.
        api.useData("{\"categories\":[],\"chapters\":[],\"tips\":[],\"notifications\":[],\"quiz\":["
                + "{\"category\":\"computer\",\"question\":\"Which keys copy?\",\"correct_answer\":\"Ctrl &amp; C\","
                + "\"incorrect_answers\":[\"Ctrl &amp; V\",\"Alt &amp; F4\",\"Tab\"],\"exp\":\"Copy.\"},"
                + "{\"category\":\"computer\",\"question\":\"Which keys paste?\",\"correct_answer\":\"Ctrl &amp; V\","
                + "\"incorrect_answers\":[\"Ctrl &amp; C\",\"Alt &amp; F4\",\"Tab\"],\"exp\":\"Paste.\"}]}");
        ActivityQuiz quiz = playQuiz("2").get();
        TextView right = option(quiz, "Ctrl & C", true);
        right.performClick();
        assertBackground(R.drawable.option_correct, right);
        after(810);
        // Choosing any option other than "Ctrl & V" is a wrong answer, and the correct option must
        // still be marked.
        option(quiz, "Ctrl & V", false).performClick();
        assertBackground(R.drawable.option_correct, option(quiz, "Ctrl & V", true));

        ActivityResult result = resultScreen();
        // One right answer on the first question and one wrong answer on the second.
        assertEquals("1", text(result, R.id.tv_score));
        assertEquals("1", text(result, R.id.wrong));
    }

    @Test
    public void rotationKeepsCountsAndStopsTheReplacedScreensTimer() {
        ActivityController<ActivityQuiz> controller = playQuiz("3");
        ActivityQuiz before = controller.get();
        option(before, "Central Processing Unit", true).performClick();
        after(810);

        // recreate replaces the activity instance the way a rotation does; before keeps pointing
        // at the old one.
        controller.recreate();
        ActivityQuiz quiz = controller.get();
        assertEquals("Which unit is 1024 bytes?", text(quiz, R.id.txt_question));
        // After one answered question the new instance must still show the second question and
        // "1/3".
        assertEquals("1/3", text(quiz, R.id.tv_total_qus));
        String shown = text(before, R.id.tv_time_show);
        // This wait is measured with the wall clock, not looper time. If the old screen's timer
        // still ran during the 1.1 s, its time label would change from the captured text.
        long end = System.currentTimeMillis() + 1_100;
        Host.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(shown, text(before, R.id.tv_time_show));

        option(quiz, "Kilobyte", false).performClick();
        after(810);
        option(quiz, "Linux", true).performClick();
        ActivityResult result = resultScreen();
        // Right, wrong, right across the recreation gives 2 right and 1 wrong out of 3.
        assertEquals("2", text(result, R.id.tv_score));
        assertEquals("1", text(result, R.id.wrong));
        assertEquals("3", text(result, R.id.tv_total));
    }

    @Test
    public void skipTappedTwiceMovesOnOneQuestion() {
        ActivityQuiz quiz = playQuiz("3").get();
        quiz.findViewById(R.id.tv_skip).performClick();
        // The second skip lands within the same question's delay. Only one step is expected: the
        // second question and "1/3".
        quiz.findViewById(R.id.tv_skip).performClick();
        after(810);
        assertEquals("Which unit is 1024 bytes?", text(quiz, R.id.txt_question));
        assertEquals("1/3", text(quiz, R.id.tv_total_qus));
    }

    @Test
    public void deleteAllEmptiesScores() {
        // One skipped question is enough to produce a score row, which shows "0%" for no right
        // answers.
        ActivityQuiz quiz = playQuiz("1").get();
        quiz.findViewById(R.id.tv_skip).performClick();
        resultScreen();

        ActivityScore scores = Robolectric.buildActivity(ActivityScore.class).setup().get();
        RecyclerView list = scores.findViewById(R.id.rv_recycler);
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("0%", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_score)).getText().toString());

        // The delete menu item asks for confirmation first; tapping Go in that dialog clears the
        // table.
        shadowOf(scores).clickMenuItem(R.id.nav_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_go).performClick();
        // Once the empty panel is visible, the adapter holds no rows and the list itself is
        // hidden.
        Host.waitFor(() -> scores.findViewById(R.id.ll_data_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getVisibility());
        assertFalse(confirm.isShowing());
    }
}
