package vk.vimal.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import adminpanel.AdminPanelServer;
import vk.vimal.browser.rest.RestAdapter;

/**
 * Test support: the admin-panel API replacement, waiting on the main looper, going offline,
 * pulling a list, recycling a list's row, and clearing app singletons between tests.
 */
public final class Host {

    private static AdminPanelServer server;

    private Host() {
    }

    /**
     * Starts the replacement once and points the app at it. Call it in @BeforeClass, before
     * utils.Config and retrofit2.Platform are first loaded.
     */
    public static synchronized AdminPanelServer api() {
        if (server == null) {
            // Retrofit then posts its callbacks to the main looper, as on a device.
            System.setProperty("java.vm.name", "Dalvik");
            server = AdminPanelServer.startOnFreePort();
            System.setProperty("admin.panel.url", server.url());
        }
        return server;
    }

    /** Idles the main looper until cond holds; fails after about 10 s. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static ConnectivityManager network() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Takes the device offline; returns the network to bring back. */
    public static NetworkInfo goOffline() {
        NetworkInfo online = network().getActiveNetworkInfo();
        shadowOf(network()).setActiveNetworkInfo(null);
        return online;
    }

    /**
     * On a screen opened offline: a pull fails and its spinner stops; back online, a pull loads the
     * list (loaded holds) and the offline panel goes.
     */
    public static void assertPullOfflineThenOnline(View screen, NetworkInfo online, BooleanSupplier loaded) {
        waitFor(() -> screen.findViewById(R.id.ll_no_internet).getVisibility() == View.VISIBLE);
        SwipeRefreshLayout refresh = screen.findViewById(R.id.sl_refresh);
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());

        shadowOf(network()).setActiveNetworkInfo(online);
        pull(refresh);
        waitFor(loaded);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_no_internet).getVisibility());
        assertFalse(refresh.isRefreshing());
    }

    /** Starts a refresh as a pull gesture does: the spinner shows and the screen's listener runs. */
    public static void pull(SwipeRefreshLayout refresh) {
        refresh.setRefreshing(true);
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Binds a row of the list to its last item, off screen, and at once again to its first, as a
     * fast scroll does: the row keeps the first item's image, shown from memory, and the last
     * item's image, still loading then, must not land on it later.
     */
    public static void assertFastScrolledRowKeepsItsImage(RecyclerView list) {
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && ((ImageView) list
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image)).getDrawable() instanceof BitmapDrawable);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, adapter.getItemCount() - 1);
        adapter.bindViewHolder(row, 0);
        ImageView image = row.itemView.findViewById(R.id.iv_image);
        Drawable shown = image.getDrawable();
        long end = System.currentTimeMillis() + 1_000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertSame(shown, image.getDrawable());
    }

    /** Clears app singletons; a started replacement listens again with its bundled data. */
    public static void reset() {
        RestAdapter.retrofit = null;
        if (server != null) {
            server.start();
            server.useData(null);
        }
    }
}
