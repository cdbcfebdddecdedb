/*
 * Static Android helpers for sharing the app with an image and a store link, composing feedback
 * mail, custom snackbars, date and count formatting, per-position colors, opening URLs and a
 * launch-counted promo banner. Each catch block hands the exception to getErrors, which turns the
 * stack trace into a string and passes it to Track. showInstagramView keeps a launch counter and a
 * banner-closed flag in the "MY_PREFS" preferences, and its close listener later writes that flag
 * back to the same file.
 */
package vk.vimal.browser.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import vk.vimal.browser.R;

@SuppressLint("InflateParams")
public class Utils {


    /**
     * Loads the default share title from resources and delegates to the two-argument overload.
     */
    public static void shareApp(Activity activity) {


        String message = activity.getResources().getString(R.string.strShareTitle);

        shareApp(activity, message);


    }


    /**
     * Decodes the share icon, saves it to the media store to get a content URI, then sends
     * ACTION_SEND with that image and a plain-text body; an exception from decoding, the insert or
     * the launch goes to getErrors and no share sheet appears.
     */
    public static void shareApp(Activity activity, String message) {

        try {

            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_share_app);

            // Each call inserts a new image entry and returns its content URI as a string.
            String bitmapPath = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "Full English Course App!", null);

            Uri bmpUri = Uri.parse(bitmapPath);

            // fromHtml turns the markup into styled text, and toString keeps only the characters,
            // because EXTRA_TEXT here is plain text.
            message = Html.fromHtml(message).toString();


            String sharePost = Html.fromHtml(activity.getResources().getString(R.string.strShareContent)).toString();


            Intent shareIntent = new Intent();

            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.setAction(Intent.ACTION_SEND);

            // The body is the message, a blank line, the share content, a blank line, then a store
            // link built from this app's package name.
            shareIntent.putExtra(Intent.EXTRA_TEXT, message+"\n\n"+ sharePost + "\n\n" +
                    "https://play.google.com/store/apps/details?id=" + activity.getPackageName());


            // Still an image type after the text is added, so receivers take the attached icon.
            shareIntent.setType("image/*");

            activity.startActivity(shareIntent);


        } catch (Exception exception) {
            getErrors(exception);
        }


    }


    public static void Track(String message) {
    }



    public static void composeEmail(Context context) {
        try {

            // The SENDTO selector with a bare mailto: URI limits the chooser to mail apps, while
            // the SEND intent carries the recipient and subject.
            Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
            selectorIntent.setData(Uri.parse("mailto:"));


            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.subject_email));

            intent.setSelector(selectorIntent);

            context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.send_mail)));


        } catch (Exception exception) {
            getErrors(exception);
        }
    }


    /**
     * Shows a short snackbar with empty text and puts a custom inflated layout inside it; color is
     * a color resource id, not a color value.
     */
    public static void customSnackBar(Activity activity, View view, String snack, int color) {
        try {


            Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_SHORT);

            @SuppressLint({"ResourceType"}) LayoutInflater inflater = activity.getLayoutInflater();

            @SuppressLint({"InflateParams"}) View snackView = inflater.inflate(R.layout.layout_snackbar, null);

            TextView snackTextView = snackView.findViewById(R.id.tv_snack);
            LinearLayout linearLayout = snackView.findViewById(R.id.ll_layout);

            snackTextView.setText(snack);
            // Tints only the custom layout's background, and the snackbar's own background is made
            // transparent below, so only this tint shows.
            linearLayout.getBackground().setTint(activity.getResources().getColor(color));

            // The cast assumes the snackbar view is a SnackbarLayout; any other type throws
            // ClassCastException, which the catch logs.
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

            snackbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
            // Index 0 places the custom view before the snackbar's built-in children.
            snackbarLayout.addView(snackView, 0);
            snackbar.show();


        } catch (Exception exception) {
            getErrors(exception);
        }

    }


    /**
     * Both branches use the same pattern: two-digit day, full English month name and four-digit
     * year; API 24 and above go through the ICU formatter.
     */
    public static String dateToString(Date date) {
        String formatted;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            IcuInitializer.prepare();
            formatted = IcuDateFormatFactory.createFormat("dd MMMM yyyy", Locale.ENGLISH).format(date);
        } else {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
            formatted = dateFormat.format(date);
        }
        return formatted;
    }

    /**
     * Abbreviates counts; for example 1500 gives k 3, 1500/1000*100 rounds to 150, so the result
     * is "1.5k", and 45000 gives k 4, then 3, then "45.0k".
     */
    public static String formatNumber(int count) {
        String[] symbol = {"k", "m", "b", "t"};
        // The zero guard avoids log10(0), which is negative infinity; a negative count gives NaN,
        // casts to 0 and is returned unchanged.
        int k = count != 0 ? (int) Math.log10(count) : 0;

        if (k >= 3) {
            // Rounds k down to a multiple of 3 so that k/3 - 1 picks the suffix: 3 gives "k", 6
            // gives "m", 9 gives "b".
            while (k % 3 != 0) {
                k--;
            }
        }
        double r = Math.pow(10, k);
        // Rounds to two decimals, and the double keeps its ".0" when concatenated; counts below
        // 1000 come back as plain digits, e.g. "999".
        return k >= 3 ? (double) (Math.round(count / r * 100)) / 100 + symbol[(k / 3) - 1] : count + "";
    }

    public static String getAppVersionName() {
        return "10.0.0";
    }


    public static void getErrors(Exception error) {

        // Prefixes the full stack trace with "AppLog ::" before passing it to Track.
        Track("AppLog ::"+Log.getStackTraceString(error));


    }


    /**
     * Cycles through ten color resources, so position 12 maps to index 2, yellow; position must be
     * non-negative, since Java's % keeps the sign of a negative value.
     */
    public static int getItemBackgroundColor(int position, Context context){
        int [] color ={R.color.color_green,R.color.color_blue,R.color.color_yellow,R.color.color_orange,
                R.color.color_purple,R.color.color_pink,R.color.color_teal,R.color.color_lime,R.color.color_cyan,
                R.color.color_magenta};
         int index = position % color.length;

         return ContextCompat.getColor(context,color[index]);
    }








    /**
     * Opens the URL with ACTION_VIEW; if starting it throws, for example when no app handles the
     * URI, the error is logged and a toast is shown.
     */
    public static void shareUrl(Context context, String url) {

        Uri webpage = Uri.parse(url);

        Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);

        try {
            context.startActivity(myIntent);
        } catch (Exception error) {
            getErrors(error);
            Toast.makeText(context, "Can't open", Toast.LENGTH_SHORT).show();
        }

    }

    public static void showInstagramView(Context context,View dialogView){

        try {
            SharedPreferences settings = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
            // The counter is read before it is incremented, so the banner appears from the third
            // call onward, when the stored value is 2 or more.
            int launchCount = settings.getInt("APP_LAUNCH_COUNT", 0);
            boolean instagramClosed = settings.getBoolean("INSTAGRAM_CLOSED", false);

            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("APP_LAUNCH_COUNT", launchCount + 1);
            // apply writes asynchronously and returns at once; the increment happens on every
            // call, whether or not the banner shows.
            editor.apply();


            if (launchCount > 1 && !instagramClosed){

                // The inner try logs a missing banner view on its own; by then the launch count is
                // already saved.
                try {
                    dialogView.findViewById(R.id.ll_instagram).setVisibility(View.VISIBLE);

                    dialogView.findViewById(R.id.cl_go_instagram).setOnClickListener(v -> {

                        shareUrl(context, "https://m.instagram.com/example.profile");
                    });

                    // Closing hides the banner and stores the flag, so every later call skips the
                    // banner.
                    dialogView.findViewById(R.id.banner_item_close).setOnClickListener(view -> {

                        dialogView.findViewById(R.id.ll_instagram).setVisibility(View.GONE);
                        SharedPreferences settings2 = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);

                        SharedPreferences.Editor editorNew = settings2.edit();
                        editorNew.putBoolean("INSTAGRAM_CLOSED", true);
                        editorNew.apply();


                    });
                }catch (Exception error){
                    Utils.getErrors(error);
                }

            }

        }catch (Exception error){

            Utils.getErrors(error);
        }



    }








}
