package vk.vimal.browser;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import adminpanel.AdminPanelServer;
import vk.vimal.browser.rest.RestAdapter;

/**
 * Test support: the admin-panel API replacement, waiting on the main looper, and clearing app
 * singletons between tests.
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

    /** Clears app singletons; a started replacement listens again with its bundled data. */
    public static void reset() {
        RestAdapter.retrofit = null;
        if (server != null) {
            server.start();
            server.useData(null);
        }
    }
}
