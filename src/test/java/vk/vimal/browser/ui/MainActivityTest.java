/*
 * Robolectric tests of the splash screen and MainActivity: splash timing, the bottom-navigation
 * tabs with their toolbar titles, the toolbar buttons, the exit sheet shown on back, and the
 * rating prompt. The ad classes post their load results to the main looper. Tests that need an ad
 * therefore idle the looper first, while the test that must see no ad drives the lifecycle without
 * idling. Whether the rating prompt appears depends on how many times MainActivity has been
 * launched within the test, so those tests launch it several times and check the dialog after each
 * launch.
 */
package vk.vimal.browser.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaldaro.materialrating.RatingDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import vk.vimal.browser.Host;
import vk.vimal.browser.R;
import vk.vimal.browser.fragment.category.FragmentCategory;
import vk.vimal.browser.fragment.favorite.FragmentFavorite;
import vk.vimal.browser.fragment.settings.FragmentSettings;
import vk.vimal.browser.fragment.tips.FragmentTopics;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startApi() {
        Host.api();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    private static void idle() {
        // Runs every task already queued on the main looper, such as posted ad results, fragment
        // transactions and dialog shows, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity launchMain() {
        // setup() takes the activity through create, start, postCreate, resume and visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling here delivers the native ad and lets any rating dialog show before the caller
        // checks.
        idle();
        return main;
    }

    private static Fragment currentTab(MainActivity main) {
        // The shown tab is the primary navigation fragment of the NavHostFragment's child manager.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RatingDialog ratingDialog(MainActivity main) {
        // Returns the first RatingDialog among the activity's fragments, or null if none is
        // attached; a dismissed one is no longer listed, so null also means closed.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RatingDialog) return (RatingDialog) fragment;
        }
        return null;
    }

    @Test
    public void splashPlaysProgressThenOpensMain() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        ProgressBar progress = splash.findViewById(R.id.animationView);

        // idleFor moves the looper clock 1600 ms forward and runs the delayed tasks due by then;
        // by that point the bar must be full and MainActivity started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(100, progress.getProgress());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself, so pressing back from MainActivity does not return to it.
        assertTrue(splash.isFinishing());

        // MainActivity opens on Home with the categories the replacement serves.
        RecyclerView categories = Robolectric.buildActivity(MainActivity.class, next).setup().get().findViewById(R.id.rv_recycler_category);
        // The server's default data holds four categories, and the list fills only after its
        // reply.
        Host.waitFor(() -> categories.getAdapter().getItemCount() == 4);
    }

    @Test
    public void tabsSetToolbarTitleAndBannerShows() {
        MainActivity main = launchMain();
        TextView title = main.findViewById(R.id.txt_toolbar);
        BottomNavigationView navView = main.findViewById(R.id.bv_navigation);
        assertEquals(main.getString(R.string.home), title.getText().toString());
        assertTrue(currentTab(main) instanceof FragmentCategory);

        navView.setSelectedItemId(R.id.navigation_tips);
        idle();
        assertEquals(main.getString(R.string.tips), title.getText().toString());
        assertTrue(currentTab(main) instanceof FragmentTopics);

        navView.setSelectedItemId(R.id.navigation_exercises);
        idle();
        // The navigation_exercises item leads to FragmentFavorite and sets the favorites title.
        assertEquals(main.getString(R.string.favorites), title.getText().toString());
        assertTrue(currentTab(main) instanceof FragmentFavorite);

        navView.setSelectedItemId(R.id.navigation_settings);
        idle();
        assertEquals(main.getString(R.string.settings), title.getText().toString());
        assertTrue(currentTab(main) instanceof FragmentSettings);

        navView.setSelectedItemId(R.id.navigation_home);
        idle();
        assertEquals(main.getString(R.string.home), title.getText().toString());

        FrameLayout banner = main.findViewById(R.id.ad_banner);
        // The banner frame has no AdView until the activity adds one as its first child.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void searchAndBellOpenTheirScreens() {
        MainActivity main = launchMain();
        main.findViewById(R.id.iv_search).performClick();
        assertEquals(ActivitySearch.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.iv_notification).performClick();
        assertEquals(ActivityNotification.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backBeforeNativeAdLoadsLeavesAtOnce() {
        // The stand-in delivers the native ad on the main looper, so nothing is loaded before it runs.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The lifecycle is driven by hand without setup() or idling, so the ad result posted to
        // the looper has not run.
        MainActivity main = controller.create().start().resume().get();
        // With no ad loaded, back finishes the activity at once and shows no dialog.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backWithNativeAdShowsExitSheetWhoseExitFinishes() {
        MainActivity main = launchMain();
        // launchMain has idled, so the native ad has arrived and back shows a sheet instead of
        // finishing.
        main.onBackPressed();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        assertFalse(main.isFinishing());
        TextView headline = sheet.findViewById(R.id.primary);
        // The sheet's headline comes from the NativeAd, so this proves it shows the loaded ad's
        // content.
        assertEquals(new NativeAd().getHeadline(), headline.getText().toString());

        sheet.findViewById(R.id.bt_exit).performClick();
        idle();
        assertTrue(main.isFinishing());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void ratingPromptsFromSecondLaunchUntilSent() {
        // The first launch in a test must not prompt.
        assertNull(ratingDialog(launchMain()));

        // Second launch: prompted; maybe later only closes it.
        MainActivity second = launchMain();
        RatingDialog dialog = ratingDialog(second);
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(com.zaldaro.materialrating.R.id.bt_maybeLater).performClick();
        idle();
        // Maybe later dismisses the dialog fragment, so it is no longer attached.
        assertNull(ratingDialog(second));

        // Third launch: prompted again; no stars only asks for a rating, fewer than five open a mail.
        MainActivity third = launchMain();
        Dialog shown = ratingDialog(third).getDialog();
        shown.findViewById(com.zaldaro.materialrating.R.id.bt_ratingSend).performClick();
        // Sending with zero stars only shows a toast, and the dialog stays open.
        assertEquals(third.getString(R.string.select_5_star_rating), ShadowToast.getTextOfLatestToast());
        assertTrue(shown.isShowing());
        ((RatingBar) shown.findViewById(com.zaldaro.materialrating.R.id.bt_ratingBar)).setRating(3);
        shown.findViewById(com.zaldaro.materialrating.R.id.bt_ratingSend).performClick();
        idle();
        // With 3 stars the app starts a chooser whose EXTRA_INTENT is a mail to the feedback
        // address.
        Intent chooser = shadowOf(third).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(third.getString(R.string.subject_email), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Sending the rating also closes the dialog.
        assertNull(ratingDialog(third));

        // Rated: no more prompts.
        assertNull(ratingDialog(launchMain()));
    }

    @Test
    public void fiveStarsOpenStorePage() {
        // The first launch only counts toward the prompt, which appears on the second.
        launchMain();
        MainActivity second = launchMain();
        Dialog shown = ratingDialog(second).getDialog();
        ((RatingBar) shown.findViewById(com.zaldaro.materialrating.R.id.bt_ratingBar)).setRating(5);
        shown.findViewById(com.zaldaro.materialrating.R.id.bt_ratingSend).performClick();
        idle();
        Intent store = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // With 5 stars the app opens the store page for its own package instead of a mail.
        assertEquals("https://play.google.com/store/apps/details?id=vk.vimal.browser", store.getDataString());
    }
}
