/*
 * Wires the settings drawer list so that each row position triggers one action. Positions 0 to 2
 * open SettingMenuDisplayActivity with a title, a screen name and an asset URL. Position 3 pauses
 * playback and opens the tutorial, position 4 shares the store listing as text, and position 5
 * opens the store rating page. For positions 3 to 5 the context must be a MainActivity, because
 * those branches cast it to log analytics events and to update the play button.
 */
package com.galravel.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galravel.main.MainActivity;
import com.galravel.main.SettingMenuDisplayActivity;

import main.irelease.com.irelease.R;

public class SettingClass {
    Context context;
    DrawerLayout drawerLayout;

    /**
     * The drawer is kept so that branches 3 to 5 can close its right-hand panel before acting.
     */
    public SettingClass(Context context, DrawerLayout drawerLayout) {
        this.context = context;
        this.drawerLayout = drawerLayout;
    }

    /**
     * Positions are matched by fixed index, so they must follow the order of the list's rows; any
     * position above 5 does nothing.
     */
    public void click(ListView listView, final PlayMedia playMedia) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //Instruction
                if (position == 0) {
                    try {
                        Intent i = new Intent(context, SettingMenuDisplayActivity.class);
                        // The bundle carries three string extras: a title from string resources,
                        // scr as a screen name from Utils, and url, which points at a localized
                        // file under the app's assets.
                        Bundle bundle = new Bundle();

                        bundle.putString("title", context.getString(R.string.instructions));
                        bundle.putString("scr", Utils.SCRNAM_INSCTRUCTION_SCREEN);
                        bundle.putString("url", "file:///android_asset/" + context.getString(R.string.instructions_file));
                        i.putExtras(bundle);
                        context.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Error text", Toast.LENGTH_SHORT).show();
                    }
                }

                //Common Question
                if (position == 1) {
                    try {
                        Intent i = new Intent(context, SettingMenuDisplayActivity.class);
                        Bundle bundle = new Bundle();

                        bundle.putString("title", context.getString(R.string.common_questions));
                        bundle.putString("scr", Utils.SCRNAM_COMMON_QUES_SCREEN);
                        bundle.putString("url", "file:///android_asset/" + context.getString(R.string.common_questions_file));
                        i.putExtras(bundle);
                        context.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Error text", Toast.LENGTH_SHORT).show();
                    }
                }

                //More Information
                if (position == 2) {
                    try {
                        Intent i = new Intent(context, SettingMenuDisplayActivity.class);
                        Bundle bundle = new Bundle();

                        bundle.putString("title", context.getString(R.string.more_information));
                        bundle.putString("scr", Utils.SCRNAM_MORE_INFO);
                        bundle.putString("url", "file:///android_asset/" + context.getString(R.string.more_information_file));
                        i.putExtras(bundle);
                        context.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Error text", Toast.LENGTH_SHORT).show();
                    }
                }

                //Tutorial
                if (position == 3) {
                    // Playback is paused only if a player exists and is playing; the button image
                    // and tag both switch to the play drawable so the button matches the paused
                    // state.
                    if (playMedia.mediaPlayer != null) {
                        if (playMedia.mediaPlayer.isPlaying()) {
                            playMedia.mediaPlayer.pause();
                            ((MainActivity) context).imgPausePlay.setImageResource(R.drawable.playbtn);
                            ((MainActivity) context).imgPausePlay.setTag(R.drawable.playbtn);

                        }
                    }
                    // The drawer is closed before the tutorial dialog opens over the main screen.
                    drawerLayout.closeDrawer(Gravity.RIGHT);

                    ((MainActivity) context).setLog(Utils.FIB_TUTORIAL_ID, Utils.LONAM_TUTORIAL); // add fire base event.
                    ((MainActivity) context).setFBEVENT(Utils.FB_EVENT_TUTORIAL);

                    new Tutorial(context, drawerLayout).openTutorialDialog();
                }

                //Share Options
                if (position == 4) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    ((MainActivity) context).setLog(Utils.FIB_SHARE_OPTIONS_ID, Utils.LONAM_SHARE_OPTIONS);
                    ((MainActivity) context).setFBEVENT(Utils.FB_EVENT_SHARE_OPTIONS);

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // The shared text is the store listing address built from this app's package
                    // name; any activity handling ACTION_SEND for text/plain can receive it.
                    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                    intent.setType("text/plain");
                    context.startActivity(intent);
                }

                //Rate Screen
                if (position == 5) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    ((MainActivity) context).setLog(Utils.FIB_RATE_OPTIONS_ID, Utils.LONAM_RATE_OPTIONS);
                    ((MainActivity) context).setFBEVENT(Utils.FB_EVENT_RATE_OPTIONS);

                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // These flags open the store in a separate task that is not kept in the back
                    // stack.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        context.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    }
                }

            }
        });
    }

}
