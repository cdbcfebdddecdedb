/*
 * Runs the app from the splash screen to the main screen under Robolectric, against the local API
 * that Host.api() starts, and prints the visible text of the laid-out screen. start() follows the
 * splash's next intent into MainActivity and waits for the category list to fill. It then lays the
 * window out and hands the root view to print, which walks the view tree depth first. Only in
 * native graphics mode does it also draw the window into a PNG.
 */
package vk.vimal.browser;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.FileOutputStream;
import java.time.Duration;

import vk.vimal.browser.ui.ActivitySplash;
import vk.vimal.browser.ui.MainActivity;

/**
 * The README's start command (not part of the test suite): starts the app as Android does, against
 * the API replacement, and prints what the main screen shows; with -Drobolectric.graphicsMode=NATIVE
 * (x86 only) it also writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @BeforeClass
    public static void api() {
        System.out.println("API replacement: " + Host.api().url());
    }

    @Test
    public void start() throws Exception {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Moves the main looper's clock 1.6 s forward so the splash has started its next activity
        // before that intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView categories = main.findViewById(R.id.rv_recycler_category);
        Host.waitFor(() -> categories.getAdapter().getItemCount() > 0);
        View root = main.getWindow().getDecorView();
        // A Robolectric window has no size until it is measured and laid out. Exact 1080 by 1920
        // specs give the tree a phone-sized frame, matching the bitmap below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("Screen: " + main.getClass().getSimpleName());
        print(root);
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) return;
        try {
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start.png");
        } catch (Throwable e) {
            System.out.println("No picture: " + e);
        }
    }

    /**
     * Prints each non-empty TextView in child order. A view that is not VISIBLE is skipped
     * together with its whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
