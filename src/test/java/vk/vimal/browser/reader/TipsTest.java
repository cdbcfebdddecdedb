/*
 * Robolectric tests of the Tips tab in MainActivity, run against the server that Host.api()
 * returns. Each test opens the tab through the bottom navigation, waits for either the list rows
 * or a status panel, and then checks which panels are visible. The first test follows a tip from
 * its row into ActivityWebView and checks the HTML the reader loaded. The other tests empty the
 * server's data, stop the server, or remove the active network, then press the matching retry link
 * and wait for rows to appear. The server is started once and shared by all tests, and
 * Host.reset() runs after every test.
 */
package vk.vimal.browser.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adminpanel.AdminPanelServer;
import vk.vimal.browser.Host;
import vk.vimal.browser.R;
import vk.vimal.browser.fragment.tips.FragmentTopics;
import vk.vimal.browser.model.ModelTips;
import vk.vimal.browser.ui.ActivityWebView;
import vk.vimal.browser.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    /**
     * The Robolectric application; shadowOf(app) records activities started through it, and it
     * supplies the connectivity service.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private static AdminPanelServer api;

    @BeforeClass
    public static void startApi() {
        api = Host.api();
    }

    @After
    public void tearDown() {
        // JUnit calls this after each test, including a failing one.
        Host.reset();
    }

    /** Opens the Tips tab from the start screen and returns the tab's view. */
    private View openTipsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bv_navigation);
        nav.setSelectedItemId(R.id.navigation_tips);
        // The navigation change is committed through the main looper, so idling runs it before the
        // shown fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // The destination lives in the NavHostFragment's child manager, and
        // getPrimaryNavigationFragment returns the one now on screen.
        Fragment tab = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(tab instanceof FragmentTopics);
        return tab.requireView();
    }

    @Test
    public void tipOpensInReader() {
        View tab = openTipsTab();
        RecyclerView list = tab.findViewById(R.id.rv_recycler);
        // Rows appear only after the server replies, and findViewHolderForAdapterPosition returns
        // null until row 0 is bound, so the test waits for it.
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Close every tag", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // With data on screen, the shimmer placeholder must be hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.layout_shimmer_notification).getVisibility());

        row.findViewById(R.id.cv_card).performClick();
        // The click starts the reader through the application, so its shadow records the Intent
        // instead of launching the activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), intent.getComponent().getClassName());
        // The tip is passed as a Serializable extra under key.PASS_DATA_CHAPTER, and the reader
        // below is built from this same Intent.
        assertEquals("Close every tag", ((ModelTips) intent.getSerializableExtra("key.PASS_DATA_CHAPTER")).article_name);
        ActivityWebView reader = Robolectric.buildActivity(ActivityWebView.class, intent).setup().get();
        assertTrue(ReaderTest.loadedHtml(reader).contains("Unclosed tags make browsers guess the structure."));
    }

    @Test
    public void emptyReplyShowsNoDataPanel() {
        // The reply is valid but every list in it is empty, so the tab must show the data-error
        // panel with zero rows.
        api.useData("{\"categories\":[],\"chapters\":[],\"tips\":[],\"notifications\":[],\"quiz\":[]}");
        View tab = openTipsTab();
        Host.waitFor(() -> tab.findViewById(R.id.ll_data_error).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.rv_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void serverDownShowsErrorPanelAndRetryLoads() {
        // With the server stopped, the request fails while the network stays up, so the data-error
        // panel shows and the no-internet panel must stay hidden.
        api.stop();
        View tab = openTipsTab();
        Host.waitFor(() -> tab.findViewById(R.id.ll_data_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_no_internet).getVisibility());

        assertTrue(tab.findViewById(R.id.tv_retry_error).isShown());
        // The server is restarted before the click so that the retry's request can succeed.
        api.start();
        tab.findViewById(R.id.tv_retry_error).performClick();
        RecyclerView list = tab.findViewById(R.id.rv_recycler);
        Host.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_data_error).getVisibility());
    }

    @Test
    public void offlineShowsNoInternetPanelAndRetryLoads() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored before the retry.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline, and the tab is expected to show
        // ll_no_internet rather than the data-error panel.
        shadowOf(cm).setActiveNetworkInfo(null);
        View tab = openTipsTab();
        Host.waitFor(() -> tab.findViewById(R.id.ll_no_internet).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_data_error).getVisibility());

        assertTrue(tab.findViewById(R.id.tv_retry_internet).isShown());
        // Connectivity is restored first; otherwise the retry would find the device still offline.
        shadowOf(cm).setActiveNetworkInfo(online);
        tab.findViewById(R.id.tv_retry_internet).performClick();
        RecyclerView list = tab.findViewById(R.id.rv_recycler);
        Host.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_no_internet).getVisibility());
    }

    @Test
    public void pullWhileOfflineStopsSpinnerAndPullOnlineHidesOfflinePanel() {
        // Host.goOffline returns the network it replaced, which is handed back for the online
        // pull.
        android.net.NetworkInfo online = Host.goOffline();
        View tab = openTipsTab();
        RecyclerView list = tab.findViewById(R.id.rv_recycler);
        // The lambda tells the helper when the online pull has loaded data.
        Host.assertPullOfflineThenOnline(tab, online, () -> list.getAdapter().getItemCount() > 0);
    }
}
