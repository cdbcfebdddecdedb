/*
 * Displays HTML post content in a WebView. showPostContent parses the HTML with Jsoup and passes
 * the tree to removeScripts, which strips script elements and risky attributes in place. The
 * cleaned markup is then wrapped in a page whose inline stylesheet sets the font, image, table,
 * code and heading styles, with text and link colors chosen by the application's night-mode
 * setting. The final string is loaded into the WebView, and any exception is passed to
 * Utils.getErrors.
 */
package vk.vimal.browser.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vk.vimal.browser.MyApplication;

public class WebTool {

    @SuppressLint("SetJavaScriptEnabled")
    public static void showPostContent(WebView postContent, WebSettings webSettings, String content_html, int fontSize) {


        try {



            // Parsing before filtering lets removeScripts work on elements and attributes instead
            // of raw text.
            Document document = Jsoup.parse(content_html);
            removeScripts(document);
            // The cleaned tree is serialized back into the string that later goes into the page
            // body.
            content_html = document.toString();


            postContent.setBackgroundColor(Color.TRANSPARENT);

            webSettings.setJavaScriptEnabled(true);
            // fontSize sets the WebView's default size in pixels, which the body's medium
            // font-size resolves to.
            webSettings.setDefaultFontSize(fontSize);
            postContent.setFocusableInTouchMode(false);
            postContent.setFocusable(false);



            final String mimetype = "text/html; charset=UTF-8";
            // The last style tag is left open so that the night-mode branch can append its rules
            // inside it; the tag is closed after the branch.
            String stylesheet = "<html><head>" +
                    "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/rubik_regular.ttf\")}body {font-family: MyFont; " +
                    "font-size: medium; overflow-wrap: break-word; word-wrap: break-word; -ms-word-break: " +
                    "break-all; word-break: break-all; word-break: break-word; -ms-hyphens: auto; -moz-hyphens: auto; -webkit-hyphens: auto; hyphens: auto;}</style>" +
                    "<style type=\"text/css\">img{display: block; max-width: 80%; height: auto; margin: 0 auto;   border-radius: 10px; border: 1px solid #ccc; } figure{max-width: 80%; height: auto; text-align: center;} iframe{width: 80%;}</style>" +
                    "<style type=\"text/css\">table{border-collapse: collapse; width: 100%;} th, td{padding: 8px; border: 1px solid; } </style>" +
                    "<style type=\"text/css\"> pre { padding: 5px;  overflow: auto; border-radius: 6px; border: 1px solid gainsboro; background: #e4dbd240;  color: var(--preCode); }</style>" +
                    "<style type=\"text/css\">h2{color:#FF7919; } h3{color:#7E9AFF; } h4{color:#FFAE19; } h5{color:#FF6179; }</style>" +
                    "<style type=\"text/css\">";



            // Night mode uses light body text and white links; day mode uses black text and blue
            // links; both disable text selection.
            if(MyApplication.getInstance().isNightModeEnabled()){
                stylesheet+= "body{color: #eeeeee; -webkit-user-select: none; } " +
                        "a{color:#ffffff; font-weight:bold;}";

            }else{
                stylesheet+= "body{color: #000000; -webkit-user-select: none;} " +
                        "a{color:#1e88e5; font-weight:bold;}";

            }


            stylesheet+= "</style></head>";


            final String htmlContent = stylesheet + "<body>"+content_html+"</body></html>";
            final String encoding = "utf-8";

            // With a null base URL the page loads as about:blank, so relative links and images in
            // the content have no site to resolve against.
            postContent.loadDataWithBaseURL(null, htmlContent, mimetype, encoding, null);
        } catch (Exception error) {
            Utils.getErrors(error);
        }

    }

    /**
     * Removes script elements, SVG animate and set elements (they can write a javascript: URL into
     * another attribute), and every attribute named on*, plus srcdoc. It also removes any attribute
     * whose value starts with "javascript:", or with "data:" outside an img, after characters
     * 0x00–0x20 are dropped and the value is lowercased, so " JavaScript:" also matches.
     */
    private static void removeScripts(Document document) {
        document.select("script, animate, set").remove();
        for (Element element : document.getAllElements()) {
            List<String> names = new ArrayList<>();
            for (Attribute attribute : element.attributes()) {
                // The key is lowercased for matching, so "onClick" is caught, but the original key
                // is stored because removeAttr is given that name.
                String key = attribute.getKey().toLowerCase(Locale.ROOT);
                String value = attribute.getValue().replaceAll("[\\x00-\\x20]", "").toLowerCase(Locale.ROOT);
                if (key.startsWith("on") || key.equals("srcdoc") || value.startsWith("javascript:")
                        || (value.startsWith("data:") && !element.normalName().equals("img"))) {
                    // Names are collected first and removed afterwards, so that the attribute
                    // collection is not changed while it is being iterated.
                    names.add(attribute.getKey());
                }
            }
            for (String name : names) {
                element.removeAttr(name);
            }
        }
    }





}
