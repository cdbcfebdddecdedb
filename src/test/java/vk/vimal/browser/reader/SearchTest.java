/*
 * Tests ActivitySearch against the shared server. Text typed in the search field filters the
 * chapter list, and an empty query lists all ten chapters. A no-match word shows the
 * ll_data_search panel; the same panel appears when the server is down, and tapping it retries the
 * load. A tapped result opens ActivityWebView with the chapter passed under
 * "key.PASS_DATA_CHAPTER".
 */
package vk.vimal.browser.reader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import vk.vimal.browser.model.ModelChapter;
import vk.vimal.browser.ui.ActivitySearch;
import vk.vimal.browser.ui.ActivityWebView;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Stopped and restarted by the server-down test.
     */
    private static AdminPanelServer api;

    @BeforeClass
    public static void startApi() {
        api = Host.api();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Assumes the row at position is already bound; callers wait for the view holder before
     * calling it.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void typedWordListsMatchingChaptersThatOpenInReader() {
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_recycler);
        // Before typing, the empty query lists every chapter (10 in the data set).
        Host.waitFor(() -> list.getAdapter().getItemCount() == 10);

        ((EditText) search.findViewById(R.id.et_search)).setText("variables");
        // The count alone is not enough: the second row must also be bound before its title and
        // card are read.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // "variables" matches two chapters, listed JavaScript first, then Python.
        assertEquals("Variables in JavaScript", title(list, 0));
        assertEquals("Variables in Python", title(list, 1));
        // The clear icon shows once the field holds text.
        assertEquals(View.VISIBLE, search.findViewById(R.id.iv_clear).getVisibility());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cv_card).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), intent.getComponent().getClassName());
        // 402 is the channel id of the tapped Python chapter, so the reader receives the whole
        // ModelChapter of that row.
        assertEquals(402, ((ModelChapter) intent.getSerializableExtra("key.PASS_DATA_CHAPTER")).channel_id);
    }

    @Test
    public void unknownWordShowsNoResultsAndClearListsAllAgain() {
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_recycler);
        EditText field = search.findViewById(R.id.et_search);
        field.setText("zebra");
        // A word matching no chapter shows the panel and leaves the adapter empty.
        Host.waitFor(() -> search.findViewById(R.id.ll_data_search).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());

        // The clear icon empties the field, and the empty query brings all ten chapters back and
        // hides the panel.
        search.findViewById(R.id.iv_clear).performClick();
        assertEquals("", field.getText().toString());
        Host.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, search.findViewById(R.id.ll_data_search).getVisibility());
    }

    @Test
    public void serverDownShowsPanelThatRetriesOnTapAndStopsPull() {
        api.stop();
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        View panel = search.findViewById(R.id.ll_data_search);
        // With the server stopped, loading fails into the same ll_data_search panel that a
        // no-match search uses.
        Host.waitFor(() -> panel.getVisibility() == View.VISIBLE);
        SwipeRefreshLayout refresh = search.findViewById(R.id.sl_refresh);
        Host.pull(refresh);
        // A pull during the outage has to end with the refresh indicator off.
        Host.waitFor(() -> !refresh.isRefreshing());

        api.start();
        // Tapping the panel itself retries. Once the server is back, that loads all ten chapters
        // and hides the panel.
        panel.performClick();
        RecyclerView list = search.findViewById(R.id.rv_recycler);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, panel.getVisibility());
    }
}
