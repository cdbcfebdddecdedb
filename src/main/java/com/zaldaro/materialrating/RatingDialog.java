/*
 * Shows a rating dialog fragment and routes the chosen star count either to an external store page
 * or to a mail chooser addressed to the email passed in. A private preferences file holds two
 * values: the launch count used by showRateAppDialogAuto, and the flag sendRating sets when a
 * rating goes out. The email travels in the fragment arguments, which Android restores with the
 * fragment when it is recreated.
 */
package com.zaldaro.materialrating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Asks for a rating: five stars open the app's store page, fewer open a feedback mail. Once a
 * rating is sent the automatic prompt stops.
 */
public class RatingDialog extends DialogFragment {

    /**
     * One preferences file is shared by the static launch counter and by sendRating, which sets
     * KEY_RATED.
     */
    private static final String PREFS_NAME = "material_rating";
    private static final String KEY_LAUNCHES = "launches";
    private static final String KEY_RATED = "rated";
    private static final String ARG_EMAIL = "email";

    /**
     * Counts this launch and shows the dialog from the given launch on, until a rating is sent.
     */
    public static void showRateAppDialogAuto(FragmentManager manager, Context context, int launches, String email) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            if (prefs.getBoolean(KEY_RATED, false)) {
                return;
            }
            // Each unrated launch is counted before the comparison. With launches = 3 the dialog
            // first appears on the third call, then on every later call until a rating is sent.
            int count = prefs.getInt(KEY_LAUNCHES, 0) + 1;
            prefs.edit().putInt(KEY_LAUNCHES, count).apply();
            if (count >= launches) {
                showRateAppDialogNormal(manager, context, email);
            }
        } catch (Exception e) {
            // Failures go to Utils.getErrors and are not rethrown to the caller.
            Utils.getErrors(e);
        }
    }

    /**
     * Shows the dialog at once without touching the launch counter.
     */
    public static void showRateAppDialogNormal(FragmentManager manager, Context context, String email) {
        try {
            RatingDialog dialog = new RatingDialog();
            Bundle args = new Bundle();
            args.putString(ARG_EMAIL, email);
            dialog.setArguments(args);
            dialog.show(manager, "RatingDialog");
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        // Inflated with a null parent because the AlertDialog hosts the view.
        View view = LayoutInflater.from(context).inflate(R.layout.lib_material_rate_dialog, null);
        ImageView icon = view.findViewById(R.id.icon);
        // The header shows the host app's launcher icon, loaded from its ApplicationInfo.
        icon.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
        RatingBar ratingBar = view.findViewById(R.id.bt_ratingBar);
        // The rating is read when Send is tapped, not when the dialog is built.
        view.findViewById(R.id.bt_ratingSend).setOnClickListener(v -> sendRating(ratingBar.getRating()));
        view.findViewById(R.id.bt_maybeLater).setOnClickListener(v -> dismiss());
        return new AlertDialog.Builder(context).setView(view).create();
    }

    private void sendRating(float rating) {
        try {
            Context context = requireContext();
            // Zero stars only shows a hint. The dialog stays open and the rated flag stays unset.
            if (rating == 0) {
                Toast.makeText(context, R.string.select_5_star_rating, Toast.LENGTH_SHORT).show();
                return;
            }
            // The flag is saved before any activity starts, so even a failed launch ends the
            // automatic prompts.
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_RATED, true).apply();
            // Only a rating of 5 or more goes to the store page. A rating of 4.5 takes the mail
            // branch.
            if (rating >= 5) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            } else {
                // The ACTION_SENDTO selector limits the chooser to mail apps.
                Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
                selectorIntent.setData(Uri.parse("mailto:"));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{requireArguments().getString(ARG_EMAIL)});
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject_email));
                intent.setSelector(selectorIntent);
                startActivity(Intent.createChooser(intent, getString(R.string.send_mail)));
            }
            // Reached only when startActivity did not throw. After an exception the dialog stays
            // open.
            dismiss();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }
}
