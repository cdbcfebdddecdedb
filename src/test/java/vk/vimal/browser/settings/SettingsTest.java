/*
 * Robolectric tests of the Settings tab. Each test builds MainActivity with an ActivityController,
 * switches to the tab, clicks a row, and checks the Intent, dialog, saved preference or
 * configuration that results. Rows that leave the app are checked through the activity's shadow,
 * which records started Intents instead of launching them. The dark-mode switch and the language
 * picker both replace the activity, so every step reads the activity again from the controller
 * instead of keeping an old reference. Dark mode is also checked across a simulated restart, made
 * by resetting AppCompatDelegate and running the application's onCreate again.
 */
package vk.vimal.browser.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zaldaro.materialrating.RatingDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

import vk.vimal.browser.Host;
import vk.vimal.browser.MyApplication;
import vk.vimal.browser.R;
import vk.vimal.browser.fragment.settings.FragmentSettings;
import vk.vimal.browser.fragment.settings.LocaleHelper;
import vk.vimal.browser.quiz.ui.ActivityScore;
import vk.vimal.browser.ui.ActivityNotification;
import vk.vimal.browser.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startApi() {
        // The returned server is not kept, because no test in this class changes it.
        Host.api();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /** The controller also follows the activity through recreate(). */
    private static MainActivity current(ActivityController<MainActivity> controller) {
        return controller.get();
    }

    /** Opens the Settings tab of the current start screen and returns its view. */
    private static Fragment openSettings(ActivityController<MainActivity> controller) {
        // Read on every call, because a night-mode or language change replaces the activity the
        // controller holds.
        MainActivity activity = current(controller);
        ((BottomNavigationView) activity.findViewById(R.id.bv_navigation)).setSelectedItemId(R.id.navigation_settings);
        // Runs the pending navigation transaction so that the Settings destination is attached
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        Fragment tab = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(tab instanceof FragmentSettings);
        return tab;
    }

    private static void click(Fragment tab, int id) {
        tab.requireView().findViewById(id).performClick();
        // Idles after each click so that any dialog, transaction or recreation the click posted
        // has run before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the language dialog and returns its list. */
    private static RecyclerView openLanguageDialog(Fragment tab) {
        click(tab, R.id.setting_language_layout);
        // getLatestDialog returns the most recently shown dialog, which here is the language
        // picker just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView rv = dialog.findViewById(R.id.recycler_view);
        // Tests tap row 2, and its view holder is null until the list has bound it, so the helper
        // waits for that row.
        Host.waitFor(() -> rv.findViewHolderForAdapterPosition(2) != null);
        return rv;
    }

    private static boolean checked(RecyclerView rv, int position) {
        // Needs a bound view holder at this position; openLanguageDialog's wait covers rows 0
        // through 2.
        return ((CheckBox) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_check)).isChecked();
    }

    private static String locale(MainActivity activity) {
        // The first locale of the resources' configuration is the language the activity actually
        // renders in, which may differ from what LocaleHelper has saved.
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void rowsShowVersionAndStartTheirScreens() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment tab = openSettings(controller);
        MainActivity activity = current(controller);
        assertEquals("10.0.0", ((TextView) tab.requireView().findViewById(R.id.setting_version)).getText().toString());

        click(tab, R.id.setting_scores_layout);
        // getNextStartedActivity removes the Intent it returns, so each check uses the start
        // caused by the click just before it.
        assertEquals(ActivityScore.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(tab, R.id.setting_notification_layout);
        assertEquals(ActivityNotification.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(tab, R.id.setting_follow_layout);
        Intent follow = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
        assertEquals("https://www.developer.example/profile.html", follow.getDataString());
        click(tab, R.id.setting_privacy_layout);
        assertEquals("https://www.developer.example/privacy-policy.html", shadowOf(activity).getNextStartedActivity().getDataString());

        click(tab, R.id.setting_feedback_layout);
        // The feedback row starts a chooser, and the mail Intent is wrapped in its EXTRA_INTENT.
        Intent feedback = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, feedback.getAction());
        assertArrayEquals(new String[]{"feedback@app.example"}, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // A mailto: selector limits the chooser to mail apps, while the ACTION_SEND Intent carries
        // the address and subject.
        assertEquals("mailto:", feedback.getSelector().getDataString());
        click(tab, R.id.setting_translate_layout);
        Intent translate = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The translate row uses a different address from the feedback row and the help-us subject
        // string.
        assertArrayEquals(new String[]{"feedback@mail.example"}, translate.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(app.getString(R.string.subject_email_help_us), translate.getStringExtra(Intent.EXTRA_SUBJECT));

        // The host has no media store: a stream stands in for the shared icon's first insert.
        shadowOf(app.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new ByteArrayOutputStream());
        click(tab, R.id.setting_share_layout);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + app.getPackageName()));
        // The stream registered above was for media id 1, so this URI shows that the icon was
        // written to that first insert and then attached.
        assertEquals("content://media/external/images/media/1", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // Checked before the click, so the lookup afterwards proves the click opened the dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("RatingDialog"));
        click(tab, R.id.setting_rateus_layout);
        RatingDialog rating = (RatingDialog) activity.getSupportFragmentManager().findFragmentByTag("RatingDialog");
        assertTrue(rating.getDialog().isShowing());
    }

    @Test
    public void darkModeSwitchIsSavedAndUsedAtNextStart() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = current(controller);
        SwitchMaterial dayNight = openSettings(controller).requireView().findViewById(R.id.day_night);
        // No preference has been saved yet, so the switch starts off.
        assertFalse(dayNight.isChecked());
        dayNight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MyApplication.getInstance().isNightModeEnabled());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Turning night mode on recreates the activity, so the controller now holds a new
        // instance.
        assertTrue(current(controller) != first);
        // UI_MODE_NIGHT_MASK picks the night bits out of uiMode; for example, a dark configuration
        // yields UI_MODE_NIGHT_YES.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, current(controller).getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // The first activity is torn down before the next start is simulated.
        controller.pause().stop().destroy();

        // Next start: a new process begins with the system's mode until the app applies its own.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Running onCreate again makes the application read the saved NIGHT_MODE flag; the next
        // line requires it to set MODE_NIGHT_YES again.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, current(next).getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        dayNight = openSettings(next).requireView().findViewById(R.id.day_night);
        assertTrue(dayNight.isChecked());

        dayNight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default is true, so the check passes only if false was actually written.
        assertFalse(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getBoolean(MyApplication.NIGHT_MODE, true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void chosenLanguageIsSavedAndScreenRecreatedInIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = current(controller);
        RecyclerView rv = openLanguageDialog(openSettings(controller));
        // Nothing saved: Default is marked; a tap moves the mark, Cancel keeps the saved choice.
        assertTrue(checked(rv, 0));
        // Row 2 is the language that is later saved as "hi".
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(checked(rv, 2));
        assertFalse(checked(rv, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // An empty string is the saved value for Default, so Cancel left nothing stored.
        assertEquals("", LocaleHelper.getLanguage(app));

        rv = openLanguageDialog(openSettings(controller));
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        // tv_select saves the marked row, which here is row 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hi", LocaleHelper.getLanguage(app));
        MainActivity recreated = current(controller);
        assertTrue(recreated != first);
        // The recreated activity's configuration now uses the saved language.
        assertEquals("hi", locale(recreated));

        // The recreated screen marks the saved language; Default follows the device again.
        rv = openLanguageDialog(openSettings(controller));
        assertTrue(checked(rv, 2));
        // Choosing row 0 saves an empty language, and the recreated activity falls back to the
        // JVM's default locale.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", LocaleHelper.getLanguage(app));
        assertEquals(Locale.getDefault().getLanguage(), locale(current(controller)));
    }

    @Test
    public void savedLanguageAppliesAtTheNextStart() {
        // Saving before any activity exists models a later start, and the activity uses the saved
        // language from its first creation.
        LocaleHelper.setLocale(app, "ta");
        assertEquals("ta", locale(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }
}
