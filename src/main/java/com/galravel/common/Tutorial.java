package com.galravel.common;

import android.app.Dialog;
import android.content.Context;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galravel.main.MainActivity;

import main.irelease.com.irelease.R;

/**
 * The first-launch language choice, the walkthrough of the player and its two drawers, and the
 * registration that unlocks the last library groups. The context must be the MainActivity.
 */
public class Tutorial {
    /**
     * The walkthrough's drawer steps: what each says, and which drawer it opens (positive gravity)
     * or closes (negative gravity).
     */
    private static final int[] STEP_TEXTS = {R.string.str_tutorial_second_view_swipe_right_library_desc,
            R.string.str_tutorial_second_view_access_audio_desc, R.string.str_tutorial_second_view_swipe_left_mainmenu_desc,
            R.string.str_tutorial_second_view_swipe_left_setting_desc, R.string.str_tutorial_second_view_adjust_setting_desc,
            R.string.str_tutorial_second_view_swipe_right_mainmenu_desc};
    private static final int[] STEP_DRAWERS = {Gravity.START, Gravity.START, -Gravity.START, Gravity.END, Gravity.END, -Gravity.END};

    Context context;
    DrawerLayout drawerLayout;
    int step;

    public Tutorial(Context context) {
        this.context = context;
    }

    public Tutorial(Context context, DrawerLayout drawerLayout) {
        this.context = context;
        this.drawerLayout = drawerLayout;
    }

    /**
     * Lists the six languages with a check mark on the one in force. A choice switches the app to
     * it, as the language popup does, and leads into the walkthrough.
     */
    public void openLanguageDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.tutorila_language);
        dialog.setCancelable(false);
        String langCode = Localization.getLocale(context);
        int[] rows = {R.id.tutorial_btn_arabic, R.id.tutorial_btn_chinese, R.id.tutorial_btn_english,
                R.id.tutorial_btn_french, R.id.tutorial_btn_hindi, R.id.tutorial_btn_spanish};
        int[] checks = {R.id.tutorial_arabicimg, R.id.tutorial_chineseimg, R.id.tutorial_englishimg,
                R.id.tutorial_frenchimg, R.id.tutorial_hindiimg, R.id.tutorial_spanishimg};
        final String[] codes = {"ar", "zh", "en", "fr", "hi", "es"};
        for (int i = 0; i < rows.length; i++) {
            final String code = codes[i];
            dialog.findViewById(checks[i]).setVisibility(code.equals(langCode) ? View.VISIBLE : View.GONE);
            dialog.findViewById(rows[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) context).updateViews(code);
                    dialog.dismiss();
                    openTutorialDialog();
                }
            });
        }
        dialog.show();
    }

    /**
     * The walkthrough: a welcome page about the player, then a page that opens and closes the
     * library and settings drawers while it explains them. Its end shows the tips on forward and
     * backward, which mark the tutorial as done.
     */
    public void openTutorialDialog() {
        final Dialog dialog = new Dialog(context, R.style.full_screen_dialog);
        dialog.setContentView(R.layout.tutorial_first_view);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.txt_firstview_title)).setText(R.string.str_tutorial_first_view_welcome_title);
        ((TextView) dialog.findViewById(R.id.txt_firstview_desc)).setText(context.getString(R.string.str_tutorial_first_view_welcome_desc)
                + "\n\n" + context.getString(R.string.str_tutorial_first_view_listening_desc));
        Button btnFirst = dialog.findViewById(R.id.btn_firstview);
        btnFirst.setText(R.string.str_tutorial_first_view_next_btn);
        btnFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setContentView(R.layout.tutorial_second_view);
                step = 0;
                showStep(dialog);
                dialog.findViewById(R.id.btn_secondview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        step++;
                        if (step < STEP_TEXTS.length) {
                            showStep(dialog);
                        } else {
                            dialog.dismiss();
                            ((MainActivity) context).displayTipsForBackFor();
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    private void showStep(Dialog dialog) {
        ((TextView) dialog.findViewById(R.id.txt_secondview_desc)).setText(STEP_TEXTS[step]);
        ((Button) dialog.findViewById(R.id.btn_secondview)).setText(step == STEP_TEXTS.length - 1
                ? R.string.str_tutorial_first_view_lets_go_btn : R.string.str_tutorial_second_view_next_btn);
        if (STEP_DRAWERS[step] > 0) {
            drawerLayout.openDrawer(STEP_DRAWERS[step]);
        } else {
            drawerLayout.closeDrawer(-STEP_DRAWERS[step]);
        }
    }

    /**
     * Asks for a name and an email. Valid details are kept on the device with the logged-in flag,
     * which unlocks the last library groups; there is no sign-in server.
     */
    public void setRegistartionView() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.tutorial_registration);
        final EditText edtName = dialog.findViewById(R.id.tutorial_reg_edt_name);
        final EditText edtEmail = dialog.findViewById(R.id.tutorial_reg_edt_email);
        dialog.findViewById(R.id.tutorial_reg_imageview_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tutorial_reg_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = edtName.getText().toString().trim();
                String email = edtEmail.getText().toString().trim();
                if (name.isEmpty() || email.isEmpty()) {
                    Toast.makeText(context, R.string.emailNull, Toast.LENGTH_SHORT).show();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Toast.makeText(context, R.string.emailValid, Toast.LENGTH_SHORT).show();
                } else {
                    Localization.setStringToPref(context, "name", name);
                    Localization.setStringToPref(context, "email", email);
                    Localization.setBooleanToPref(context, context.getString(R.string.shared_pref_loggedin), true);
                    Toast.makeText(context, R.string.strRegistrationSuccessMsg, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    ((MainActivity) context).expandableListAdapter.notifyDataSetChanged();
                }
            }
        });
        dialog.show();
    }
}
