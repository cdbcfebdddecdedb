/*
 * Tests the notification screen against the shared server from Host. A notification row is checked
 * first: tapping it opens ActivityWebView with the notification's title and body. A second test
 * starts the screen with the server stopped and checks the error panel and pull-to-refresh. It
 * then starts the server again and confirms that the retry link loads the list.
 */
package vk.vimal.browser.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adminpanel.AdminPanelServer;
import vk.vimal.browser.Host;
import vk.vimal.browser.R;
import vk.vimal.browser.ui.ActivityNotification;
import vk.vimal.browser.ui.ActivityWebView;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * Fetched once for the class, so the server-down test can stop and restart it.
     */
    private static AdminPanelServer api;

    @BeforeClass
    public static void startApi() {
        api = Host.api();
    }

    @After
    public void tearDown() {
        // Host.reset runs after each test, including the one that stopped and restarted the
        // server.
        Host.reset();
    }

    @Test
    public void notificationOpensInReader() {
        ActivityNotification screen = Robolectric.buildActivity(ActivityNotification.class).setup().get();
        assertEquals(screen.getString(R.string.notification), ((TextView) screen.findViewById(R.id.txt_toolbar)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_recycler);
        // The list fills from the server; the test continues once the second row is bound. That
        // row is the notification the test then checks.
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Quiz of the week", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.findViewById(R.id.cv_card).performClick();
        // The row starts the reader from the activity, so the intent is read from the screen's
        // shadow.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), intent.getComponent().getClassName());
        ActivityWebView reader = Robolectric.buildActivity(ActivityWebView.class, intent).setup().get();
        // Uses ReaderTest.loadedHtml to read the HTML the WebView was last given.
        assertTrue(ReaderTest.loadedHtml(reader).contains("Try the computer quiz and beat your best score."));
        assertEquals("Quiz of the week", ((TextView) reader.findViewById(R.id.txt_toolbar)).getText().toString());
    }

    @Test
    public void serverDownShowsErrorPanelStopsPullAndRetryLoads() {
        api.stop();
        ActivityNotification screen = Robolectric.buildActivity(ActivityNotification.class).setup().get();
        Host.waitFor(() -> screen.findViewById(R.id.ll_data_error).getVisibility() == View.VISIBLE);
        // While the error panel shows, the loading indicator must be gone.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_no_progress).getVisibility());

        assertTrue(screen.findViewById(R.id.tv_retry_error).isShown());
        SwipeRefreshLayout refresh = screen.findViewById(R.id.sl_refresh);
        // A pull while the server is down has to end with the refresh indicator off instead of
        // spinning on.
        Host.pull(refresh);
        Host.waitFor(() -> !refresh.isRefreshing());
        api.start();
        // With the server back, the retry link alone must load both notifications and hide the
        // error panel.
        screen.findViewById(R.id.tv_retry_error).performClick();
        RecyclerView list = screen.findViewById(R.id.rv_recycler);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_data_error).getVisibility());
    }
}
