/*
 * Tests favourites end to end under Robolectric. A heart tapped on a chapter row is stored through
 * FavoriteDao and listed in MainActivity's Favourites tab. Removing it there empties the list and
 * shows the no-favourite panel, and tapping a row opens ActivityWebView with the saved body.
 * Twelve rows also scroll with their own images. Each test starts with no open FavoriteDatabase
 * instance and ends with Host.reset(). Rows are seeded either through the chapter screen or
 * directly with dao().insertAllData.
 */
package vk.vimal.browser.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vk.vimal.browser.Host;
import vk.vimal.browser.R;
import vk.vimal.browser.fragment.favorite.FragmentFavorite;
import vk.vimal.browser.fragment.favorite.db.FavoriteDao;
import vk.vimal.browser.fragment.favorite.db.FavoriteDatabase;
import vk.vimal.browser.model.ModelCategory;
import vk.vimal.browser.model.ModelFavorite;
import vk.vimal.browser.ui.ActivityChapter;
import vk.vimal.browser.ui.ActivityWebView;
import vk.vimal.browser.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * The running test's application, on which the store and the intents are built.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startApi() {
        Host.api();
    }

    @Before
    public void freshStore() {
        // Each test has its own files; drop a store opened on another test's files.
        if (FavoriteDatabase.instance != null) {
            FavoriteDatabase.instance.close();
            FavoriteDatabase.instance = null;
        }
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Goes through FavoriteDatabase.getDatabase, so after freshStore it opens this test's store,
     * and later calls share that instance.
     */
    private FavoriteDao dao() {
        return FavoriteDatabase.getDatabase(app).getDao();
    }

    /**
     * Uses the same number for the first two fields and fixes category 1, "HTML Basics" and
     * html1.png, so only the id, title and body vary between tests.
     */
    private static ModelFavorite favorite(int channelId, String name, String body) {
        return new ModelFavorite(channelId, channelId, 1, "HTML Basics", name, body, "html1.png", 0, 3);
    }

    /** Opens the Favourites tab from the start screen and returns its list. */
    private RecyclerView openFavoritesTab(MainActivity activity) {
        BottomNavigationView nav = activity.findViewById(R.id.bv_navigation);
        // This bottom-bar item leads to the favourites tab, as the FragmentFavorite and toolbar
        // asserts check. Idle lets the navigation run before the fragment is looked up.
        nav.setSelectedItemId(R.id.navigation_exercises);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        Fragment tab = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(tab instanceof FragmentFavorite);
        assertEquals(activity.getString(R.string.favorites), ((TextView) activity.findViewById(R.id.txt_toolbar)).getText().toString());
        return tab.requireView().findViewById(R.id.rv_recycler);
    }

    private static View row(RecyclerView rv, int position, int id) {
        // Throws NullPointerException if that position has no bound holder, which is why every
        // caller waits on findViewHolderForAdapterPosition first.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void chapterHeartStoresChapterAndFavouritesTabListsIt() {
        ModelCategory category = new ModelCategory();
        category.cid = 1;
        category.category_name = "HTML Basics";
        ActivityChapter chapters = Robolectric.buildActivity(ActivityChapter.class,
                new Intent(app, ActivityChapter.class).putExtra("key.EXTRA_CATEGORY_ID", category)).setup().get();
        RecyclerView chapterList = chapters.findViewById(R.id.rv_recycler);
        // Category 1 has three chapters in the API data. Tapping needs row 0 to be bound, not only
        // counted.
        Host.waitFor(() -> chapterList.getAdapter().getItemCount() == 3 && chapterList.findViewHolderForAdapterPosition(0) != null);

        ImageView heart = (ImageView) row(chapterList, 0, R.id.iv_favorite);
        heart.performClick();
        // 101 is the channel_id of the first chapter of category 1, so the tap wrote straight to
        // the store without any idle.
        assertTrue(dao().isFavorite(101));
        assertEquals(R.drawable.ic_list_favorite_active, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // A fresh MainActivity reads the store on its own, so the row shown here proves the heart
        // was persisted, not just redrawn.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openFavoritesTab(main);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Introduction to HTML", ((TextView) row(list, 0, R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.ll_no_favorite).getVisibility());
    }

    @Test
    public void removingInFavouritesTabEmptiesListAndShowsPanel() {
        dao().insertAllData(favorite(101, "Introduction to HTML", "<p>One</p>"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openFavoritesTab(main);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);

        row(list, 0, R.id.iv_favorite).performClick();
        // Idle lets the list update and the panel change run on the main looper before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dao().isFavorite(101));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_favorite).getVisibility());
    }

    @Test
    public void openingFavouriteShowsItsBodyInReader() {
        dao().insertAllData(favorite(102, "HTML Links", "<p>Saved body of links</p>"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openFavoritesTab(main);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);

        row(list, 0, R.id.cv_card).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), started.getComponent().getClassName());
        // The reader receives the saved favourite itself under the chapter key, so its channel_id
        // is the seeded 102.
        ModelFavorite passed = (ModelFavorite) started.getSerializableExtra("key.PASS_DATA_CHAPTER");
        assertEquals(102, passed.channel_id);

        ActivityWebView reader = Robolectric.buildActivity(ActivityWebView.class, started).setup().get();
        // The reader puts the body into the WebView with loadDataWithBaseURL, and the last call's
        // data must contain the saved text. The toolbar shows the category name stored in the
        // favourite.
        String shown = shadowOf((android.webkit.WebView) reader.findViewById(R.id.details_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("Saved body of links"));
        assertEquals("HTML Basics", ((TextView) reader.findViewById(R.id.txt_toolbar)).getText().toString());
    }

    @Test
    public void fastScrolledRowsShowTheirOwnImage() {
        // More than a screen shows, each with an image of its own.
        for (int i = 1; i <= 12; i++) {
            // Ids 601 to 612 with images saved1.png to saved12.png, so a row showing another row's
            // image can be detected.
            dao().insertAllData(new ModelFavorite(600 + i, 600 + i, 1, "HTML Basics", "Saved " + i, "<p>Saved</p>", "saved" + i + ".png", 0, 0));
        }
        RecyclerView list = openFavoritesTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        Host.waitFor(() -> list.getAdapter().getItemCount() == 12 && list.findViewHolderForAdapterPosition(0) != null);
        // Row 12 has no holder yet, so it starts off screen and only the fast scroll inside
        // Host.assertFastScrolledRowKeepsItsImage binds it.
        assertNull(list.findViewHolderForAdapterPosition(11));
        Host.assertFastScrolledRowKeepsItsImage(list);
    }
}
