/*
 * Tests a course's chapter list and the all-courses screen under Robolectric, against the API that
 * Host.api() starts. Covered are locks and hearts kept across reopening, the no-data and
 * no-internet panels with their retry buttons, and a stopped server. Pull to refresh while offline
 * and images on fast-scrolled rows are also checked. openHtml builds ActivityChapter for category
 * 1 and returns only once RestAdapter's OkHttp client has no calls left and the main looper is
 * idle; rows() then waits for bound rows. The server is shared by the class, and each test ends
 * with Host.reset().
 */
package vk.vimal.browser.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import adminpanel.AdminPanelServer;
import vk.vimal.browser.Host;
import vk.vimal.browser.R;
import vk.vimal.browser.fragment.category.ActivityCategoryMore;
import vk.vimal.browser.fragment.favorite.db.FavoriteDatabase;
import vk.vimal.browser.model.ModelCategory;
import vk.vimal.browser.model.ModelChapter;
import vk.vimal.browser.rest.RestAdapter;
import vk.vimal.browser.ui.ActivityChapter;
import vk.vimal.browser.ui.ActivityWebView;

@RunWith(RobolectricTestRunner.class)
public class ChapterTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by every test in the class, which stop, start or swap its data through it.
     */
    private static AdminPanelServer api;

    @BeforeClass
    public static void startApi() {
        api = Host.api();
    }

    @Before
    public void freshFavourites() {
        // The store of an earlier test's application is not this one's.
        FavoriteDatabase.instance = null;
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /** Opens the chapters of "HTML Basics" as a tap on Home does. */
    private ActivityChapter openHtml() {
        ModelCategory html = new ModelCategory();
        html.cid = 1;
        html.category_name = "HTML Basics";
        // The category goes in as a serializable extra under the key the screen reads, just as the
        // Home grid sends it.
        ActivityChapter screen = Robolectric.buildActivity(ActivityChapter.class,
                new Intent(app, ActivityChapter.class).putExtra("key.EXTRA_CATEGORY_ID", html)).setup().get();
        // The screen loads in onCreate and again 200 ms after onResume: both answers land first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Relies on RestAdapter.retrofit's call factory being an OkHttpClient, whose dispatcher
        // counts calls in flight.
        Dispatcher calls = ((OkHttpClient) RestAdapter.retrofit.callFactory()).dispatcher();
        // Zero running and zero queued calls means both loads have answered; the following idle
        // delivers their callbacks to the views.
        Host.waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static RecyclerView rows(ActivityChapter screen) {
        RecyclerView list = screen.findViewById(R.id.rv_recycler);
        // Waits for three chapters with row 0 bound, then row 1 too, because tests tap the heart
        // and read the lock on row 1.
        HomeTest.waitForRows(list, 3);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Returns the drawable resource the image was set from, so heart states compare by resource
     * id.
     */
    private static int icon(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static String snack(ActivityChapter screen) {
        // Idles first so a posted snack message is in the view before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) screen.findViewById(R.id.tv_snack)).getText().toString();
    }

    @Test
    public void lockAndFavouriteSurviveReopen() {
        ActivityChapter first = openHtml();
        RecyclerView list = rows(first);
        // Row 0 shows its lock until opened. Opening it passes chapter 101 to the reader and hides
        // the lock at once.
        assertEquals(View.VISIBLE, row(list, 0, R.id.iv_lock).getVisibility());
        assertEquals(R.drawable.ic_list_favorite_unactive, icon(row(list, 1, R.id.iv_favorite)));

        row(list, 0, R.id.cv_card).performClick();
        Intent reader = shadowOf(first).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), reader.getComponent().getClassName());
        assertEquals(101, ((ModelChapter) reader.getSerializableExtra("key.PASS_DATA_CHAPTER")).channel_id);
        assertEquals(View.GONE, row(list, 0, R.id.iv_lock).getVisibility());

        row(list, 1, R.id.iv_favorite).performClick();
        assertEquals(app.getString(R.string.list_add_favorites), snack(first));
        assertEquals(R.drawable.ic_list_favorite_active, icon(row(list, 1, R.id.iv_favorite)));

        // A second ActivityChapter, built from scratch, still shows row 0 unlocked, row 1 locked
        // and row 1's heart active, so both states outlive the first screen.
        ActivityChapter again = openHtml();
        list = rows(again);
        assertEquals(View.GONE, row(list, 0, R.id.iv_lock).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1, R.id.iv_lock).getVisibility());
        assertEquals(R.drawable.ic_list_favorite_unactive, icon(row(list, 0, R.id.iv_favorite)));
        assertEquals(R.drawable.ic_list_favorite_active, icon(row(list, 1, R.id.iv_favorite)));

        // Tapping an active heart removes the favourite and shows the remove message instead of
        // the add one.
        row(list, 1, R.id.iv_favorite).performClick();
        assertEquals(app.getString(R.string.list_remove_favorites), snack(again));
        assertEquals(R.drawable.ic_list_favorite_unactive, icon(row(list, 1, R.id.iv_favorite)));
    }

    @Test
    public void emptyAnswerShowsNoDataPanelAndRetryLoads() {
        // With every list empty, the screen shows the data-error panel, not the shimmer or the
        // offline panel.
        api.useData(HomeTest.EMPTY);
        ActivityChapter screen = openHtml();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_data_error).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_shimmer_list).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_no_internet).getVisibility());
        assertTrue(screen.findViewById(R.id.tv_retry_error).isShown());

        // useData(null) is set before the retry, after which the retry yields three rows and hides
        // the panel.
        api.useData(null);
        screen.findViewById(R.id.tv_retry_error).performClick();
        rows(screen);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_data_error).getVisibility());
    }

    @Test
    public void offlineShowsNoInternetPanelAndRetryLoads() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept to restore later. A null active network is what the screen takes as offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityChapter screen = openHtml();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_data_error).getVisibility());
        assertTrue(screen.findViewById(R.id.tv_retry_internet).isShown());

        shadowOf(cm).setActiveNetworkInfo(online);
        screen.findViewById(R.id.tv_retry_internet).performClick();
        rows(screen);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_no_internet).getVisibility());
    }

    @Test
    public void allCategoriesServerErrorShowsPanelAndRetryLoads() {
        // With the server stopped, the all-courses screen ends in the data-error panel with its
        // progress hidden. After start(), a retry loads the four courses.
        api.stop();
        ActivityCategoryMore more = Robolectric.buildActivity(ActivityCategoryMore.class).setup().get();
        Host.waitFor(() -> more.findViewById(R.id.ll_data_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, more.findViewById(R.id.ll_no_progress).getVisibility());
        assertTrue(more.findViewById(R.id.tv_retry_error).isShown());

        api.start();
        more.findViewById(R.id.tv_retry_error).performClick();
        RecyclerView list = more.findViewById(R.id.rv_recycler);
        HomeTest.waitForRows(list, 4);
        assertEquals(View.GONE, more.findViewById(R.id.ll_data_error).getVisibility());
    }

    @Test
    public void allCategoriesPullWhileOfflineStopsSpinnerAndPullOnlineHidesOfflinePanel() {
        // Host.goOffline returns the network it replaced. The helper pulls offline and then
        // online, and the supplier reports when four courses have loaded.
        NetworkInfo online = Host.goOffline();
        ActivityCategoryMore more = Robolectric.buildActivity(ActivityCategoryMore.class).setup().get();
        RecyclerView list = more.findViewById(R.id.rv_recycler);
        Host.assertPullOfflineThenOnline(more.findViewById(android.R.id.content), online,
                () -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void fastScrolledRowsOfChaptersAndCategoriesShowTheirOwnImage() {
        // Twelve of each, more than a screen shows, each with an image of its own.
        StringBuilder categories = new StringBuilder(), chapters = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            // Builds the JSON by hand, with a comma only before items after the first. For i = 1
            // the course is {"cid":1,"category_name":"Course
            // 1","category_image":"course1.png","active":0}, and the chapter gets channel_id 501
            // under category 1.
            categories.append(i > 1 ? "," : "").append("{\"cid\":").append(i).append(",\"category_name\":\"Course ")
                    .append(i).append("\",\"category_image\":\"course").append(i).append(".png\",\"active\":0}");
            chapters.append(i > 1 ? "," : "").append("{\"channel_id\":").append(500 + i).append(",\"category_id\":1,")
                    .append("\"channel_name\":\"Page ").append(i).append("\",\"channel_image\":\"page").append(i)
                    .append(".png\",\"view_count\":0,\"channel_description\":\"<p>Page</p>\"}");
        }
        api.useData("{\"categories\":[" + categories + "],\"chapters\":[" + chapters + "],\"tips\":[],\"notifications\":[],\"quiz\":[]}");

        RecyclerView pages = openHtml().findViewById(R.id.rv_recycler);
        HomeTest.waitForRows(pages, 12);
        // Position 11 has no holder, so the twelfth row starts off screen for the fast scroll to
        // reach. The same check then runs on the all-courses list.
        assertNull(pages.findViewHolderForAdapterPosition(11));
        Host.assertFastScrolledRowKeepsItsImage(pages);

        RecyclerView courses = Robolectric.buildActivity(ActivityCategoryMore.class).setup().get().findViewById(R.id.rv_recycler);
        HomeTest.waitForRows(courses, 12);
        assertNull(courses.findViewHolderForAdapterPosition(11));
        Host.assertFastScrolledRowKeepsItsImage(courses);
    }
}
