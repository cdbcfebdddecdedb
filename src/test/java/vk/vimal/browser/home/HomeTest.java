/*
 * Tests the Home tab of MainActivity under Robolectric, against the API that Host.api() starts.
 * Covered are the course grid and the chapters a tap opens, the all-courses screen, and the quiz
 * strip with its progress. Also covered are the feedback mail, the banner shown from the third
 * opening, and the no-data, server-down, offline and pull-to-refresh paths. openHome builds a
 * fresh MainActivity on each call and returns the Home fragment's view; clicks are checked through
 * lastStarted. EMPTY, text and waitForRows are package-visible so ChapterTest reuses them, and
 * each test ends with Host.reset().
 */
package vk.vimal.browser.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import adminpanel.AdminPanelServer;
import vk.vimal.browser.Host;
import vk.vimal.browser.R;
import vk.vimal.browser.fragment.category.ActivityCategoryMore;
import vk.vimal.browser.fragment.category.ActivityQuizMore;
import vk.vimal.browser.fragment.category.FragmentCategory;
import vk.vimal.browser.model.ModelCategory;
import vk.vimal.browser.ui.ActivityChapter;
import vk.vimal.browser.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * An API answer with all five top-level lists empty, used for the no-data panels here and in
     * ChapterTest.
     */
    static final String EMPTY = "{\"categories\":[],\"chapters\":[],\"tips\":[],\"notifications\":[],\"quiz\":[]}";

    private final Application app = RuntimeEnvironment.getApplication();
    private static AdminPanelServer api;
    /**
     * Kept so the quiz test can pause and resume the same activity; each openHome replaces it.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startApi() {
        api = Host.api();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /** Starts the main screen, whose first tab is Home, and returns the Home view. */
    private View openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Idle lets the navigation host attach its first destination before the child fragment
        // manager is queried.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        Fragment tab = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(tab instanceof FragmentCategory);
        return tab.requireView();
    }

    /** The last activity started so far (earlier ones are dropped). */
    private Intent lastStarted() {
        // Drains the queue in order and keeps the last entry, returning null when nothing was
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next, last = null;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) last = next;
        return last;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static void waitForRows(RecyclerView list, int count) {
        // Needs both the exact count and a bound first row, because the adapter count can be right
        // before layout has made any holders.
        Host.waitFor(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(0) != null);
    }

    @Test
    public void categoriesFillGridAndTapOpensThatCategorysChapters() {
        View home = openHome();
        RecyclerView grid = home.findViewById(R.id.rv_recycler_category);
        waitForRows(grid, 4);
        // The grid uses three staggered spans. Its first course is HTML Basics with subtitle 3.
        assertEquals(3, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("HTML Basics", text(grid, 0, R.id.tv_title));
        assertEquals("3", text(grid, 0, R.id.tv_subtitle));
        assertEquals(View.GONE, home.findViewById(R.id.layout_shimmer_home).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_data_error).getVisibility());

        // Position 2 is the third cell of the first row. Tapping it sends cid 3, and the chapter
        // screen it opens is titled JavaScript with three chapters.
        Host.waitFor(() -> grid.findViewHolderForAdapterPosition(2) != null);
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cv_card).performClick();
        Intent intent = lastStarted();
        assertEquals(ActivityChapter.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, ((ModelCategory) intent.getSerializableExtra("key.EXTRA_CATEGORY_ID")).cid);

        ActivityChapter chapters = Robolectric.buildActivity(ActivityChapter.class, intent).setup().get();
        assertEquals("JavaScript", ((TextView) chapters.findViewById(R.id.txt_toolbar)).getText().toString());
        RecyclerView list = chapters.findViewById(R.id.rv_recycler);
        waitForRows(list, 3);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Introduction to JavaScript", text(list, 0, R.id.tv_title));
        assertEquals("Functions in JavaScript", text(list, 2, R.id.tv_title));
        assertEquals(View.GONE, chapters.findViewById(R.id.layout_shimmer_list).getVisibility());
    }

    @Test
    public void moreListsAllCategoriesEachOpeningItsChapters() {
        home().findViewById(R.id.explore_category_more).performClick();
        Intent intent = lastStarted();
        assertEquals(ActivityCategoryMore.class.getName(), intent.getComponent().getClassName());

        ActivityCategoryMore more = Robolectric.buildActivity(ActivityCategoryMore.class, intent).setup().get();
        assertEquals(more.getString(R.string.courses), ((TextView) more.findViewById(R.id.txt_toolbar)).getText().toString());
        RecyclerView list = more.findViewById(R.id.rv_recycler);
        waitForRows(list, 4);
        assertEquals(View.GONE, more.findViewById(R.id.ll_no_progress).getVisibility());
        assertEquals("HTML Basics", text(list, 0, R.id.tv_title));

        // Tapping the first course on the all-courses screen sends cid 1 to ActivityChapter.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_card).performClick();
        Intent chapters = shadowOf(more).getNextStartedActivity();
        assertEquals(ActivityChapter.class.getName(), chapters.getComponent().getClassName());
        assertEquals(1, ((ModelCategory) chapters.getSerializableExtra("key.EXTRA_CATEGORY_ID")).cid);
    }

    /**
     * Waits for the grid's four courses, so links on Home are tapped only after loading.
     */
    private View home() {
        View home = openHome();
        waitForRows(home.findViewById(R.id.rv_recycler_category), 4);
        return home;
    }

    @Test
    public void quizStripShowsShareOfQuizzesOpened() {
        View home = openHome();
        RecyclerView strip = home.findViewById(R.id.rv_recycler_quiz);
        // Thirteen quizzes, none opened, give 0.0%. Row 2 shows the update mark and row 0 does
        // not.
        waitForRows(strip, 13);
        assertEquals("0.0%", ((TextView) home.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals(View.VISIBLE, strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_update).getVisibility());
        assertEquals(View.GONE, strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_update).getVisibility());

        // Five quizzes opened elsewhere are counted when Home resumes.
        String[] opened = {"Random", "Aptitude", "Economy", "History", "Maths"};
        // Home counts a quiz as opened when its title is true in this preferences file, as the
        // texts expected after the resume show.
        android.content.SharedPreferences.Editor prefs = app.getSharedPreferences("KEY.SHARED_PREFERENCES", Context.MODE_PRIVATE).edit();
        for (String title : opened) prefs.putBoolean(title, true);
        prefs.commit();
        main.pause().resume();
        // With 13 quizzes, 5 opened leaves 8 and 6 leaves 7. 5/13 ≈ 38.5% and 6/13 ≈ 46.2% are
        // expected as 38.0% and 46.0%, with the fraction dropped.
        assertEquals("38.0%", ((TextView) home.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals("8 Left", ((TextView) home.findViewById(R.id.tv_day_left)).getText().toString());

        // Opening one more from the strip counts it at once.
        assertEquals("Computer", text(strip, 0, R.id.tv_title));
        // Computer is not among the five, so tapping it adds a sixth opened quiz without any
        // resume.
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_card).performClick();
        assertEquals("46.0%", ((TextView) home.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals("7 Left", ((TextView) home.findViewById(R.id.tv_day_left)).getText().toString());

        home.findViewById(R.id.explore_quiz_more).performClick();
        assertEquals(ActivityQuizMore.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void feedbackLinkComposesMail() {
        View home = openHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_feedback_layout).getVisibility());
        home.findViewById(R.id.click_here_text_view).performClick();
        Intent chooser = lastStarted();
        // The mail goes through a chooser. The send intent sits inside it as EXTRA_INTENT and
        // carries the app's subject string.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(app.getString(R.string.subject_email), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void instagramBannerShowsFromThirdOpeningUntilClosed() {
        // Each openHome counts as one opening: the banner is hidden on the first two and visible
        // on the third. Its button starts a VIEW intent to the banner's site, and closing it hides
        // it on later openings too.
        assertEquals(View.GONE, openHome().findViewById(R.id.ll_instagram).getVisibility());
        assertEquals(View.GONE, openHome().findViewById(R.id.ll_instagram).getVisibility());
        View third = openHome();
        assertEquals(View.VISIBLE, third.findViewById(R.id.ll_instagram).getVisibility());

        third.findViewById(R.id.cl_go_instagram).performClick();
        Intent visit = lastStarted();
        assertEquals(Intent.ACTION_VIEW, visit.getAction());
        assertTrue(visit.getDataString().contains("instagram.com"));

        third.findViewById(R.id.banner_item_close).performClick();
        assertEquals(View.GONE, third.findViewById(R.id.ll_instagram).getVisibility());
        assertEquals(View.GONE, openHome().findViewById(R.id.ll_instagram).getVisibility());
    }

    @Test
    public void emptyAnswerShowsNoDataPanel() {
        api.useData(EMPTY);
        View home = openHome();
        // The empty answer leaves the grid with no items and shows the data-error panel, not the
        // offline panel or the shimmer.
        Host.waitFor(() -> home.findViewById(R.id.ll_data_error).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rv_recycler_category)).getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_shimmer_home).getVisibility());
    }

    @Test
    public void serverErrorShowsNoDataPanelAndRetryLoads() {
        // A stopped server also ends in the data-error panel. After start(), the retry loads the
        // four courses.
        api.stop();
        View home = openHome();
        Host.waitFor(() -> home.findViewById(R.id.ll_data_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.ll_no_internet).getVisibility());
        assertTrue(home.findViewById(R.id.tv_retry_error).isShown());

        api.start();
        home.findViewById(R.id.tv_retry_error).performClick();
        waitForRows(home.findViewById(R.id.rv_recycler_category), 4);
        assertEquals(View.GONE, home.findViewById(R.id.ll_data_error).getVisibility());
    }

    @Test
    public void offlineShowsNoInternetPanelAndRetryLoads() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The prior network is kept to restore later. Going offline shows the no-internet panel
        // and leaves the data-error panel hidden.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        View home = openHome();
        Host.waitFor(() -> home.findViewById(R.id.ll_no_internet).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.ll_data_error).getVisibility());
        assertTrue(home.findViewById(R.id.tv_retry_internet).isShown());

        shadowOf(cm).setActiveNetworkInfo(online);
        home.findViewById(R.id.tv_retry_internet).performClick();
        waitForRows(home.findViewById(R.id.rv_recycler_category), 4);
        assertEquals(View.GONE, home.findViewById(R.id.ll_no_internet).getVisibility());
    }

    @Test
    public void pullWhileOfflineStopsSpinnerAndPullOnlineHidesOfflinePanel() {
        NetworkInfo online = Host.goOffline();
        View home = openHome();
        RecyclerView grid = home.findViewById(R.id.rv_recycler_category);
        // The same helper as the all-courses test in ChapterTest, here on the Home view, with the
        // grid's four courses as the loaded condition.
        Host.assertPullOfflineThenOnline(home, online, () -> grid.getAdapter().getItemCount() == 4);
    }

    @Test
    public void pullToRefreshReplacesCategories() {
        View home = home();
        // Swaps the API data for one course, cid 9 Kotlin. After the pull the grid holds only that
        // course, so refresh replaces the list rather than adding to it, and the spinner has
        // stopped.
        api.useData("{\"categories\":[{\"cid\":9,\"category_name\":\"Kotlin\",\"category_image\":\"k.png\",\"active\":0}],"
                + "\"chapters\":[],\"tips\":[],\"notifications\":[],\"quiz\":[]}");
        SwipeRefreshLayout refresh = home.findViewById(R.id.sl_refresh);
        Host.pull(refresh);

        RecyclerView grid = home.findViewById(R.id.rv_recycler_category);
        waitForRows(grid, 1);
        assertEquals("Kotlin", text(grid, 0, R.id.tv_title));
        assertFalse(refresh.isRefreshing());
        assertEquals(View.GONE, home.findViewById(R.id.ll_data_error).getVisibility());
    }
}
