/*
 * Tests ActivityWebView, which shows either a ModelChapter or a ModelTips passed as the same
 * intent extra. Content is checked through the HTML the shadow WebView last received. For
 * chapters, the test also checks the view count the server keeps for a channel id, which goes up
 * shortly after a chapter opens. Further tests cover the font-size sheet and whether the size
 * carries to a new opening, the feedback mail chooser, and leaving the screen with back or the
 * toolbar arrow.
 */
package vk.vimal.browser.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;


import com.google.android.material.slider.Slider;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.time.Duration;

import adminpanel.AdminPanelServer;
import vk.vimal.browser.Host;
import vk.vimal.browser.R;
import vk.vimal.browser.model.ModelChapter;
import vk.vimal.browser.model.ModelTips;
import vk.vimal.browser.ui.ActivityWebView;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /**
     * Context for the intents that open the reader.
     */
    private final Application app = RuntimeEnvironment.getApplication();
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
     * Chapters and tips go under the same extra key; setup runs the activity up to resumed before
     * it is returned.
     */
    private ActivityWebView open(Serializable model) {
        return Robolectric.buildActivity(ActivityWebView.class,
                new Intent(app, ActivityWebView.class).putExtra("key.PASS_DATA_CHAPTER", model)).setup().get();
    }

    /**
     * Package-visible so NotificationTest can reuse it. It reads the data argument of the
     * WebView's last loadDataWithBaseURL call.
     */
    static String loadedHtml(ActivityWebView reader) {
        WebView web = reader.findViewById(R.id.details_content);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /**
     * A tip whose title and body are checked by several tests; a tip carries no channel id.
     */
    private static ModelTips tip() {
        ModelTips tip = new ModelTips();
        tip.article_name = "Close every tag";
        tip.article_description = "<h3>Close every tag</h3><p>Unclosed tags make browsers guess.</p>";
        return tip;
    }

    @Test
    public void chapterShowsBodyWithoutScriptsAndRaisesViewCount() {
        ModelChapter chapter = new ModelChapter();
        chapter.channel_id = 102;
        chapter.category_name = "HTML Basics";
        // The body mixes one plain paragraph with a script tag, an onerror handler, a javascript:
        // link, a data:text/html iframe and an SVG animate that sets a javascript: href, plus one
        // data:image/png image. The assertions below require that only the paragraph and the PNG
        // image reach the WebView.
        chapter.channel_description = "<p>The a element makes a link.</p><script>document.body.innerHTML = 'x';</script>"
                + "<img src=\"a.png\" onerror=\"alert(1)\"><a href=\" javascript:alert(2)\">go</a>"
                + "<iframe src=\"data:text/html,<script>alert(3)</script>\"></iframe><img src=\"data:image/png;base64,iVBO\">"
                + "<svg><a><animate attributeName=\"href\" values=\"#;javascript:alert(4)\"/><text>tap</text></a></svg>";
        int before = api.viewCount(102);

        ActivityWebView reader = open(chapter);
        String html = loadedHtml(reader);
        assertTrue(html.contains("The a element makes a link."));
        // The loaded page also brings in the app's font file alongside the body.
        assertTrue(html.contains("rubik_regular.ttf"));
        assertFalse(html.contains("<script"));
        assertFalse(html.contains("onerror"));
        assertFalse(html.contains("javascript:"));
        assertFalse(html.contains("data:text/html"));
        assertTrue(html.contains("data:image/png"));
        assertEquals("HTML Basics", ((TextView) reader.findViewById(R.id.txt_toolbar)).getText().toString());

        // The report is posted 200 ms after opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // The count is read from the server again and again until it is one higher than before
        // opening.
        Host.waitFor(() -> api.viewCount(102) == before + 1);
    }

    @Test
    public void tipIsShownWithoutReportingAView() {
        int before = api.viewCount(102);
        ActivityWebView reader = open(tip());
        assertTrue(loadedHtml(reader).contains("Unclosed tags make browsers guess."));
        assertEquals("Close every tag", ((TextView) reader.findViewById(R.id.txt_toolbar)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Chapter 102's count is used to check this: after the same 250 ms, opening a tip leaves
        // it unchanged.
        assertEquals(before, api.viewCount(102));
    }

    @Test
    public void fontSizeFromSheetIsKeptForNextOpening() {
        ActivityWebView reader = open(tip());
        WebView web = reader.findViewById(R.id.details_content);
        // 16 is the starting size when no size has been chosen; tearDown's reset runs before this
        // test.
        assertEquals(16, web.getSettings().getDefaultFontSize());

        shadowOf(reader).clickMenuItem(R.id.nav_font);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        Slider slider = sheet.findViewById(R.id.sb_slider);
        assertEquals(16f, slider.getValue(), 0f);
        slider.setValue(22f);
        // Moving the slider changes the WebView at once, without closing the sheet.
        assertEquals(22, web.getSettings().getDefaultFontSize());
        sheet.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());

        ActivityWebView next = open(tip());
        WebView nextWeb = next.findViewById(R.id.details_content);
        // A new reader instance starts at the chosen 22, and its slider opens at 22 too.
        assertEquals(22, nextWeb.getSettings().getDefaultFontSize());
        shadowOf(next).clickMenuItem(R.id.nav_font);
        Slider nextSlider = ShadowDialog.getLatestDialog().findViewById(R.id.sb_slider);
        assertEquals(22f, nextSlider.getValue(), 0f);
    }

    @Test
    public void feedbackComposesMail() {
        ActivityWebView reader = open(tip());
        reader.findViewById(R.id.details_feedback).performClick();
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // A mailto: selector limits the SEND intent to mail apps.
        assertEquals("mailto:", mail.getSelector().getDataString());
    }

    @Test
    public void backAndToolbarArrowLeaveTheReader() {
        ActivityWebView reader = open(tip());
        reader.onBackPressed();
        // Back leaves the screen.
        Host.waitFor(reader::isFinishing);

        ActivityWebView other = open(tip());
        ViewGroup toolbar = other.findViewById(R.id.toolbar);
        // The navigation arrow is the toolbar's ImageButton child, so every such child is clicked
        // instead of looking it up by id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
        Host.waitFor(other::isFinishing);
    }
}
