/*
 * Binds the views of the fragment_settings layout to typed public fields, so callers can reach
 * each one without their own lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_settings, can add it to a parent, and then pass the root to bind. bind can
 * also be called directly on a tree inflated elsewhere. It looks up 23 child IDs in a fixed order,
 * stops at the first one not found and throws a NullPointerException naming it. It calls the
 * private constructor only when every lookup succeeds, so an instance never holds a null view.
 */
package vk.vimal.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import vk.vimal.browser.R;

/**
 * An instance holds the root plus one reference per required child view. The fields are final, so
 * they are captured once in bind and never re-resolved, even if the tree changes afterwards.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * The root view of this binding instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field here, this holds the view found under its ID during bind, and it is
     * non-null because bind throws instead of constructing when a lookup fails.
     */
    @NonNull
    public final TextView dateformatTv;

    /**
     * The declared type is what the lookup result is assigned to, so a view with this ID that is
     * not a SwitchMaterial fails with a ClassCastException in bind rather than being stored.
     */
    @NonNull
    public final SwitchMaterial dayNight;

    @NonNull
    public final TextView languageTv;

    @NonNull
    public final TextView languageTvDes;

    @NonNull
    public final ImageView notificationIcon;

    @NonNull
    public final TextView reminderTv;

    @NonNull
    public final TextView reminderTvDes;

    @NonNull
    public final ConstraintLayout settingDateformatLayout;

    @NonNull
    public final ConstraintLayout settingFeedbackLayout;

    @NonNull
    public final ImageView settingFollowIcon;

    @NonNull
    public final ImageView settingFollowIconList;

    @NonNull
    public final ConstraintLayout settingFollowLayout;

    @NonNull
    public final ConstraintLayout settingLanguageLayout;

    @NonNull
    public final ConstraintLayout settingNotificationLayout;

    @NonNull
    public final ConstraintLayout settingPrivacyLayout;

    @NonNull
    public final ConstraintLayout settingRateusLayout;

    @NonNull
    public final ConstraintLayout settingReminderLayout;

    @NonNull
    public final ConstraintLayout settingScoresLayout;

    @NonNull
    public final ConstraintLayout settingShareLayout;

    @NonNull
    public final ConstraintLayout settingTranslateLayout;

    @NonNull
    public final TextView settingVersion;

    /**
     * This is the one LinearLayout among the bound views, so the layout must declare
     * setting_version_layout as a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout settingVersionLayout;

    @NonNull
    public final ImageView ttsIcon;

    /**
     * The constructor is private, and bind is its only caller, so each argument comes from a
     * lookup that has already passed its null check.
     */
    private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateformatTv,
            @NonNull SwitchMaterial dayNight, @NonNull TextView languageTv,
            @NonNull TextView languageTvDes, @NonNull ImageView notificationIcon,
            @NonNull TextView reminderTv, @NonNull TextView reminderTvDes,
            @NonNull ConstraintLayout settingDateformatLayout,
            @NonNull ConstraintLayout settingFeedbackLayout,
            @NonNull ImageView settingFollowIcon, @NonNull ImageView settingFollowIconList,
            @NonNull ConstraintLayout settingFollowLayout,
            @NonNull ConstraintLayout settingLanguageLayout,
            @NonNull ConstraintLayout settingNotificationLayout,
            @NonNull ConstraintLayout settingPrivacyLayout,
            @NonNull ConstraintLayout settingRateusLayout,
            @NonNull ConstraintLayout settingReminderLayout,
            @NonNull ConstraintLayout settingScoresLayout,
            @NonNull ConstraintLayout settingShareLayout,
            @NonNull ConstraintLayout settingTranslateLayout, @NonNull TextView settingVersion,
            @NonNull LinearLayout settingVersionLayout, @NonNull ImageView ttsIcon) {
        this.rootView = rootView;
        this.dateformatTv = dateformatTv;
        this.dayNight = dayNight;
        this.languageTv = languageTv;
        this.languageTvDes = languageTvDes;
        this.notificationIcon = notificationIcon;
        this.reminderTv = reminderTv;
        this.reminderTvDes = reminderTvDes;
        this.settingDateformatLayout = settingDateformatLayout;
        this.settingFeedbackLayout = settingFeedbackLayout;
        this.settingFollowIcon = settingFollowIcon;
        this.settingFollowIconList = settingFollowIconList;
        this.settingFollowLayout = settingFollowLayout;
        this.settingLanguageLayout = settingLanguageLayout;
        this.settingNotificationLayout = settingNotificationLayout;
        this.settingPrivacyLayout = settingPrivacyLayout;
        this.settingRateusLayout = settingRateusLayout;
        this.settingReminderLayout = settingReminderLayout;
        this.settingScoresLayout = settingScoresLayout;
        this.settingShareLayout = settingShareLayout;
        this.settingTranslateLayout = settingTranslateLayout;
        this.settingVersion = settingVersion;
        this.settingVersionLayout = settingVersionLayout;
        this.ttsIcon = ttsIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view object that was passed to bind, already cast to ConstraintLayout
        // there.
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is not
        // attached; the caller has to add getRoot() to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only so it can build matching layout params, while
        // attaching is left to the explicit addView below. If attachToParent is true and parent is
        // null, the addView call throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated tree goes through the same checks as any external root, so a layout
        // that lacks one of the required IDs fails here and not on first use of a field.
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the ID
        // whose lookup just returned null. The throw statement after the block relies on that
        // value.
        int id;
        missingId: {
            // The lookups run in this fixed order. If dateformat_tv and day_night are found but
            // language_tv is not, the break leaves id at R.id.language_tv, the exception names
            // that ID, and the 20 IDs after it are never looked up.
            id = R.id.dateformat_tv;
            TextView dateformatTv = ViewBindings.findChildViewById(rootView, id);
            if (dateformatTv == null) {
                break missingId;
            }

            id = R.id.day_night;
            SwitchMaterial dayNight = ViewBindings.findChildViewById(rootView, id);
            if (dayNight == null) {
                break missingId;
            }

            id = R.id.language_tv;
            TextView languageTv = ViewBindings.findChildViewById(rootView, id);
            if (languageTv == null) {
                break missingId;
            }

            id = R.id.language_tv_des;
            TextView languageTvDes = ViewBindings.findChildViewById(rootView, id);
            if (languageTvDes == null) {
                break missingId;
            }

            id = R.id.notification_icon;
            ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
            if (notificationIcon == null) {
                break missingId;
            }

            id = R.id.reminder_tv;
            TextView reminderTv = ViewBindings.findChildViewById(rootView, id);
            if (reminderTv == null) {
                break missingId;
            }

            id = R.id.reminder_tv_des;
            TextView reminderTvDes = ViewBindings.findChildViewById(rootView, id);
            if (reminderTvDes == null) {
                break missingId;
            }

            id = R.id.setting_dateformat_layout;
            ConstraintLayout settingDateformatLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingDateformatLayout == null) {
                break missingId;
            }

            id = R.id.setting_feedback_layout;
            ConstraintLayout settingFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingFeedbackLayout == null) {
                break missingId;
            }

            id = R.id.setting_follow_icon;
            ImageView settingFollowIcon = ViewBindings.findChildViewById(rootView, id);
            if (settingFollowIcon == null) {
                break missingId;
            }

            id = R.id.setting_follow_icon_list;
            ImageView settingFollowIconList = ViewBindings.findChildViewById(rootView, id);
            if (settingFollowIconList == null) {
                break missingId;
            }

            id = R.id.setting_follow_layout;
            ConstraintLayout settingFollowLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingFollowLayout == null) {
                break missingId;
            }

            id = R.id.setting_language_layout;
            ConstraintLayout settingLanguageLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingLanguageLayout == null) {
                break missingId;
            }

            id = R.id.setting_notification_layout;
            ConstraintLayout settingNotificationLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingNotificationLayout == null) {
                break missingId;
            }

            id = R.id.setting_privacy_layout;
            ConstraintLayout settingPrivacyLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingPrivacyLayout == null) {
                break missingId;
            }

            id = R.id.setting_rateus_layout;
            ConstraintLayout settingRateusLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingRateusLayout == null) {
                break missingId;
            }

            id = R.id.setting_reminder_layout;
            ConstraintLayout settingReminderLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingReminderLayout == null) {
                break missingId;
            }

            id = R.id.setting_scores_layout;
            ConstraintLayout settingScoresLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingScoresLayout == null) {
                break missingId;
            }

            id = R.id.setting_share_layout;
            ConstraintLayout settingShareLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingShareLayout == null) {
                break missingId;
            }

            id = R.id.setting_translate_layout;
            ConstraintLayout settingTranslateLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingTranslateLayout == null) {
                break missingId;
            }

            id = R.id.setting_version;
            TextView settingVersion = ViewBindings.findChildViewById(rootView, id);
            if (settingVersion == null) {
                break missingId;
            }

            id = R.id.setting_version_layout;
            LinearLayout settingVersionLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingVersionLayout == null) {
                break missingId;
            }

            id = R.id.tts_icon;
            ImageView ttsIcon = ViewBindings.findChildViewById(rootView, id);
            if (ttsIcon == null) {
                break missingId;
            }

            // Reaching this line means all 23 lookups returned non-null. The cast requires the
            // root passed to bind to be a ConstraintLayout and throws a ClassCastException for any
            // other view type.
            return new FragmentSettingsBinding((ConstraintLayout) rootView, dateformatTv, dayNight,
                    languageTv, languageTvDes, notificationIcon, reminderTv, reminderTvDes,
                    settingDateformatLayout, settingFeedbackLayout, settingFollowIcon,
                    settingFollowIconList, settingFollowLayout, settingLanguageLayout,
                    settingNotificationLayout, settingPrivacyLayout, settingRateusLayout,
                    settingReminderLayout, settingScoresLayout, settingShareLayout,
                    settingTranslateLayout, settingVersion, settingVersionLayout, ttsIcon);
        }
        // getResources().getResourceName turns the integer ID into its full resource name for the
        // message. It throws Resources.NotFoundException if the ID is not defined in the resources
        // that rootView can reach.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception instead of returning null means callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
