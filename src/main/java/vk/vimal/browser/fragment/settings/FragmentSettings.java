/*
 * Builds the settings screen: each row of the inflated layout gets a click handler that opens
 * another screen, an email composer, a link, a rating dialog or a share sheet, and each handler
 * hands any exception to Utils.getErrors. The view binding is held in a field from onCreateView
 * until onDestroyView clears it, and switchDarkLight reads it while the view exists.
 * switchDarkLight syncs the night switch with AppCompatDelegate's default mode and recreates the
 * activity on a change. switchLanguage shows a dialog listing languages, marks the current
 * locale's row, and on Select stores the chosen code through LocaleHelper and recreates the
 * activity.
 */
package vk.vimal.browser.fragment.settings;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zaldaro.materialrating.RatingDialog;

import java.util.ArrayList;

import vk.vimal.browser.MyApplication;
import vk.vimal.browser.R;
import vk.vimal.browser.databinding.DialogLanguageBinding;
import vk.vimal.browser.databinding.FragmentSettingsBinding;
import vk.vimal.browser.quiz.ui.ActivityScore;
import vk.vimal.browser.ui.ActivityNotification;
import vk.vimal.browser.utils.Utils;

public class FragmentSettings extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView; it is null outside that span.
     */
    private FragmentSettingsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // Every handler runs its work inside try/catch, so a failure such as no matching activity
        // goes to Utils.getErrors and is not thrown out of the click callback.
        binding.settingScoresLayout.setOnClickListener(view1 -> {
            try {
                Intent intent = new Intent(requireActivity(), ActivityScore.class);
                startActivity(intent);
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });

        binding.settingTranslateLayout.setOnClickListener(view1 -> {
            try {
                // The mailto-only SENDTO intent serves as the selector below, so only apps that
                // handle mailto are matched, while the SEND intent carries the recipient and
                // subject extras.
                Intent intentEmail = new Intent(Intent.ACTION_SENDTO);
                intentEmail.setData(Uri.parse("mailto:"));

                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                String[] receipentIds = {"feedback@mail.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, receipentIds);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subject_email_help_us));
                emailIntent.setSelector(intentEmail);
                startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.send_mail)));
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });

        binding.settingFollowLayout.setOnClickListener(view1 -> {
            try {
                Utils.shareUrl(requireActivity(), "https://www.developer.example/profile.html");
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });

        binding.settingPrivacyLayout.setOnClickListener(view1 -> {
            try {
                Utils.shareUrl(requireActivity(), "https://www.developer.example/privacy-policy.html");
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });

        binding.settingRateusLayout.setOnClickListener(view1 -> {
            try {
                // Passes the activity's fragment manager because the rating dialog is shown on the
                // activity, not as a child of this fragment.
                RatingDialog.showRateAppDialogNormal(requireActivity().getSupportFragmentManager(), requireActivity(), "feedback@mail.example");
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });

        binding.settingShareLayout.setOnClickListener(view1 -> {
            try {
                Utils.shareApp(requireActivity());
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });

        binding.settingFeedbackLayout.setOnClickListener(view1 -> {
            try {
                Utils.composeEmail(requireActivity());
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });

        binding.settingNotificationLayout.setOnClickListener(view1 -> {
            try {
                Intent intent = new Intent(requireActivity(), ActivityNotification.class);
                startActivity(intent);
            } catch (Exception e) {
                Utils.getErrors(e);
            }
        });

        binding.settingLanguageLayout.setOnClickListener(view1 -> {
            // Unlike the other rows, the try/catch here lives inside switchLanguage.
            switchLanguage();
        });

        binding.settingVersion.setText(Utils.getAppVersionName());

        // Runs after the binding is set, because switchDarkLight reads binding.dayNight.
        switchDarkLight();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Drops the binding with the destroyed view hierarchy so the fragment holds no views
            // it no longer shows.
            binding = null;
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    public void switchDarkLight() {
        try {
            SwitchMaterial switchMaterial = binding.dayNight;
            int currentNightMode = AppCompatDelegate.getDefaultNightMode();
            // Only the night case is set here; in any other mode the switch keeps the checked
            // state from the layout.
            if (currentNightMode == AppCompatDelegate.MODE_NIGHT_YES) {
                switchMaterial.setChecked(true);
            }

            // The listener is attached after the initial setChecked, so syncing the switch does
            // not fire it and trigger a recreate.
            switchMaterial.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // The choice is saved in MyApplication and applied process-wide through
                    // AppCompatDelegate; the recreate then redraws this activity with the new
                    // theme.
                    MyApplication.getInstance().setIsNightModeEnabled(true);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    MyApplication.getInstance().setIsNightModeEnabled(false);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
                requireActivity().recreate();
            });
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    public void switchLanguage() {
        try {
            MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(requireActivity(), R.style.CustomDialog);
            alert.setCancelable(true);
            // This local binding shadows the fragment's field and belongs only to the dialog's
            // layout.
            DialogLanguageBinding binding = DialogLanguageBinding.inflate(LayoutInflater.from(requireActivity()));
            alert.setView(binding.getRoot());

            View tvSelect = binding.tvSelect;
            View tvCancel = binding.tvCancel;
            RecyclerView recyclerView = binding.recyclerView;
            View viewUp = binding.viewUp;
            View viewDown = binding.viewDown;

            // 0 - default
            // 1 - english(en)
            // 2 - hindi(hi)
            // 3 - malayalam(ml)
            // 4 - tamil(ta)
            // 5 - telugu(te)
            // 6 - kannada(kn)
            // 7 - bengali(bn)
            // 8 - assamese(as)
            // 9 - marathi(mr)
            ArrayList<ModelLang> langArrayList = new ArrayList<>();
            // Each entry's id equals its list index, which lets the selected adapter position
            // index straight into langArrayList; the Default entry carries an empty code.
            langArrayList.add(new ModelLang(0, "Default", ""));
            langArrayList.add(new ModelLang(1, "English", "en"));
            langArrayList.add(new ModelLang(2, "हिन्दी", "hi"));
            langArrayList.add(new ModelLang(3, "മലയാളം", "ml"));
            langArrayList.add(new ModelLang(4, "தமிழ்", "ta"));
            langArrayList.add(new ModelLang(5, "తెలుగు", "te"));
            langArrayList.add(new ModelLang(6, "ಕನ್ನಡ", "kn"));
            langArrayList.add(new ModelLang(7, "বাংলা", "bn"));
            langArrayList.add(new ModelLang(8, "\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be", "as"));
            langArrayList.add(new ModelLang(9, "मराठी", "mr"));

            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            AdapterLang adapter = new AdapterLang(langArrayList);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // canScrollVertically(-1) tests upward and (1) downward, so at the top only
                    // viewDown shows and at the bottom only viewUp shows, each cue pointing to
                    // content left to scroll to. These update only on scroll events, so the layout
                    // sets their first visibility.
                    boolean isAtTop = !recyclerView.canScrollVertically(-1);
                    boolean isAtBottom = !recyclerView.canScrollVertically(1);

                    viewUp.setVisibility(isAtBottom ? View.VISIBLE : View.GONE);
                    viewDown.setVisibility(isAtTop ? View.VISIBLE : View.GONE);
                }
            });

            // Matching ignores case and falls back to position 0 (Default) for any code not
            // listed, including an empty one; for example "TA" selects position 4.
            String languageCode = LocaleHelper.getLanguage(requireActivity());
            int selectedPos = 0;
            if (languageCode.equalsIgnoreCase("en")) {
                selectedPos = 1;
            } else if (languageCode.equalsIgnoreCase("hi")) {
                selectedPos = 2;
            } else if (languageCode.equalsIgnoreCase("ml")) {
                selectedPos = 3;
            } else if (languageCode.equalsIgnoreCase("ta")) {
                selectedPos = 4;
            } else if (languageCode.equalsIgnoreCase("te")) {
                selectedPos = 5;
            } else if (languageCode.equalsIgnoreCase("kn")) {
                selectedPos = 6;
            } else if (languageCode.equalsIgnoreCase("bn")) {
                selectedPos = 7;
            } else if (languageCode.equalsIgnoreCase("as")) {
                selectedPos = 8;
            } else if (languageCode.equalsIgnoreCase("mr")) {
                selectedPos = 9;
            }

            adapter.setSelectedPosition(selectedPos);

            // Tapping a row only moves the highlight; nothing is applied until Select is pressed.
            adapter.setOnItemClickListener((view, position) -> {
                adapter.setSelectedPosition(position);
            });

            AlertDialog dialog = alert.create();
            // Clears the window's own background so only the custom layout's background shows; the
            // window exists once create() has run.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            tvSelect.setOnClickListener(v -> {
                try {
                    int position = adapter.getSelectedPosition();
                    // A position of -1 means no row is selected, so no locale is set and the
                    // dialog just closes.
                    if (position != -1) {
                        ModelLang modelLang = langArrayList.get(position);
                        // The Default row passes its empty code here; recreate then reloads the
                        // activity so the new locale's resources take effect.
                        LocaleHelper.setLocale(requireActivity(), modelLang.code);
                        requireActivity().recreate();
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                    Utils.getErrors(e);
                }
            });

            tvCancel.setOnClickListener(v -> {
                // Cancel leaves the stored locale unchanged; setCancelable(true) also lets back or
                // an outside tap close the dialog.
                dialog.dismiss();
            });

            dialog.show();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

}
