package com.galravel.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.appevents.AppEventsLogger;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galravel.adapter.ExpandableListAdapter;
import com.galravel.adapter.ListAdapter;
import com.galravel.adapter.SettingDrawerAdapter;
import com.galravel.common.JsonParcing;
import com.galravel.common.Localization;
import com.galravel.common.PlayMedia;
import com.galravel.common.SettingClass;
import com.galravel.common.Tutorial;
import com.galravel.common.Utils;
import com.galravel.interfaces.SrtTextSend;
import com.galravel.models.FileDataModel;
import com.galravel.models.FileModel;
import com.marcinmoskala.arcseekbar.ArcSeekBar;
import com.marcinmoskala.arcseekbar.ProgressListener;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;

import main.irelease.com.irelease.R;

/**
 * Acts as the listener for library child and group clicks, playlist row clicks and the player
 * buttons, and receives the current subtitle line through srtTextSendToActivity; the handlers
 * coordinate through the fields below and the static state held in Localization.
 */
public class MainActivity extends Activity implements ExpandableListView.OnChildClickListener, View.OnClickListener, SrtTextSend, AdapterView.OnItemClickListener, ExpandableListView.OnGroupClickListener {

    /**
     * Added in initontrols as a drawer listener; its onDrawerSlide override shifts the main layout
     * alongside whichever drawer is moving.
     */
    private ActionBarDrawerToggle settingActionBarDrawerToggle;
    public String TAG = getClass().getSimpleName();
    /**
     * Library item that the heart button adds to or removes from the playlist in imgLikeDislike.
     * It is reassigned when a library track is loaded; being static, one value is shared by all
     * instances of this class.
     */
    public static FileDataModel fileDataModelMyPlayList;
    public ExpandableListView expandableListView;
    public ExpandableListAdapter expandableListAdapter;
    ListAdapter listAdapter;
    ListView myPlayListListview;
    DrawerLayout drawerlayout;
    /**
     * Playlist restored from preferences under the key "myList" in onCreate; it can be null when
     * getListFromPref returns null, which the restore loop checks.
     */
    ArrayList<FileDataModel> arrFileDataPlaylist;
    /**
     * Group index into arrFileModel and child index within that group's getData() list for the
     * current library track. As int fields they start at 0, and setTextAsPerLanguage and the
     * navigation methods index arrFileModel with them.
     */
    public int parentPosition, childPosition;
    /**
     * Sections loaded from JsonParcing.getFiles(); each section's getData() list holds the tracks
     * that parentPosition and childPosition select.
     */
    public ArrayList<FileModel> arrFileModel = new ArrayList<>();

    /**
     * parentListSize is set once in onCreate and is the wrap point for forward navigation and,
     * when logged in, backward navigation across groups; childListSize is recomputed when
     * navigation moves into another group.
     */
    int childListSize = 0, parentListSize = 0;
    /**
     * File names of the loaded track, held statically so other classes can read them. Both are
     * empty strings until a track is loaded.
     */
    public static String currentMp3 = "", currentSrt = "";
    /**
     * Player position in milliseconds stored by the pause handlers; imgPlayPuaseClick, onRestart
     * and the call-idle branch seek to it before starting or holding playback.
     */
    int currentSeek;
    /**
     * The track arc runs from 0 to the duration in milliseconds; the volume arc runs from 0 to the
     * music stream's maximum index, so its progress is the volume index itself.
     */
    public ArcSeekBar arcSeekBarmp3, arcSeekBarVol;
    public JsonParcing jsonParcing;
    public PlayMedia playMedia;
    TextView txtLibHeader, txtLibrary, txtMyPlaylist, txtMp3Name, txtMaxDuration, txtProgressDuration;
    public ImageView imgPausePlay, imgForeward, imgBackward, imgLikeMp3, img_srtChange, imgSetting,
            imgLibrary, imgLanguage;
    TextView txtSrtText;
    public ImageView img_mute, img_repeat;
    public AudioManager audioManager = null;
    /**
     * repeat makes the completion listener reload the same track. langChangePausePlay records,
     * inside updateViews, whether the player was running before the language switch so the
     * reloaded track is left in the same state.
     */
    public boolean repeat = false, repeatOff = false, langChangePausePlay = false;
    TextView txtSettingTitle;
    View introDivider;
    RelativeLayout relativeMainLauout;
    public FirebaseAnalytics firebaseAnalytics;
    AppEventsLogger logger;
    private static final int REQUEST_PERMISSION = 1212;

    /**
     * Index into listAdapter of the playing playlist entry; forward and back wrap it, and the
     * delete paths shift or reset it when rows are removed.
     */
    int myListPosition;
    String[] arrStrDrawerSettingMenu;
    Context context;
    ListView settingListview;
    SettingClass settingClass;
    public boolean isUnMute = true;
    TextView tvVersion;
    /**
     * Phone-state receiver; registered in registerCallState and unregistered in onDestroy when
     * non-null.
     */
    BroadcastReceiver mReceiver;
    /**
     * Result of the last PlayMedia load or seek; setPlayPauseButton picks the pause icon when it
     * is true and the play icon otherwise.
     */
    boolean isPlaying;

    /**
     * Applies the saved locale before setContentView so inflated strings use it, builds the views,
     * loads the catalog and restores the playlist, then requests the phone-state permission and
     * registers the call receiver.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The saved language code defaults to "en" when nothing is stored; applying it before the
        // layout is inflated lets the first screen use that language's resources.
        Localization.setLocale(this, Localization.getStringToPref(this, getString(R.string.shared_pref_lang_code), "en"));
        setContentView(R.layout.activity_main);
        // Keeps the display on while this window is showing, so the subtitle text stays visible
        // during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run before the tutorial check below, because firebaseAnalytics, drawerlayout and
        // the view fields are assigned there.
        initontrols();
        logger = AppEventsLogger.newLogger(this);
        // First launch is detected by flag_key being false; displayTipsForBackFor sets it to true,
        // after which this block is skipped on later launches.
        if (!Localization.getBooleanToPref(context, getString(R.string.flag_key), false)) {
            new Tutorial(context, drawerlayout).openLanguageDialog();
            Utils.setLogEvent(firebaseAnalytics, Utils.FIB_TUTORIAL_ID, Utils.LONAM_TUTORIAL);
            Utils.setFBLogEvents(logger, Utils.FB_EVENT_TUTORIAL);
        }

        // JsonParcing supplies the catalog: getHeader() gives the header track and getFiles() the
        // grouped library.
        jsonParcing = new JsonParcing(context);
        // arrFileModel is the list that navigation indexes with parentPosition and childPosition.
        arrFileModel = jsonParcing.getFiles();
        fileDataModelMyPlayList = new FileDataModel();
        arrFileDataPlaylist = new ArrayList<>();
        // PlayMedia owns the player that this class reads as playMedia.mediaPlayer; the code
        // checks it for null before a first track is loaded.
        playMedia = new PlayMedia(context);

        // The library adapter also answers getChild for the current positions, which the
        // navigation paths use to set fileDataModelMyPlayList.
        expandableListAdapter = new ExpandableListAdapter(context, jsonParcing.getFiles());
        listAdapter = new ListAdapter(context);

        setLibHeaderText();
        expandableListView.setAdapter(expandableListAdapter);
        // arrFileModel is not reassigned later in this class, so this group count stays valid for
        // the wrap checks.
        parentListSize = arrFileModel.size();
        txtSettingTitle.setText(getString(R.string.information));

        // The information drawer's menu is built from the settings_item string array read in
        // initontrols.
        SettingDrawerAdapter adapter = new SettingDrawerAdapter(MainActivity.this, arrStrDrawerSettingMenu);
        settingListview.setAdapter(adapter);
        settingClass = new SettingClass(context, drawerlayout);
        // SettingClass attaches the click handling for the information drawer's list and is given
        // playMedia.
        settingClass.click(settingListview, playMedia);
        // The playlist adapter is attached empty and filled below when saved entries exist.
        myPlayListListview.setAdapter(listAdapter);
        // Restores the saved playlist and rebuilds Localization.myPlaylistByMp3, keyed by mp3 file
        // name. cheakFevOrNot looks up the current track in that map to pick the heart icon. A
        // null list leaves the adapter and map untouched.
        arrFileDataPlaylist = ListAdapter.getListFromPref(context, "myList", "");
        if (arrFileDataPlaylist != null) {
            for (int i = 0; i < arrFileDataPlaylist.size(); i++) {

                Localization.myPlaylistByMp3.put(arrFileDataPlaylist.get(i).getMp3_file_name(), arrFileDataPlaylist.get(i));
            }
            listAdapter.updateData(arrFileDataPlaylist);
        }

        // Records an Arabic flag in preferences when the saved language is Arabic; this class
        // writes the flag only as true, here and in updateViews.
        String langCode = Localization.getStringToPref(context, getString(R.string.shared_pref_lang_code), "en");
        if (langCode.equalsIgnoreCase("ar")) {
            Localization.setBooleanToPref(context, getString(R.string.shared_pref_is_arabic), true);
        }
        // The receiver is registered whether or not the permission is already held; the answer to
        // a request arrives later in onRequestPermissionsResult.
        isPermissionGranted();
        registerCallState();
    }

    /**
     * Logs an analytics event through this activity's FirebaseAnalytics instance; setFBEVENT does
     * the same for the Facebook logger.
     */
    public void setLog(String event_id, String event_name) {
        Utils.setLogEvent(firebaseAnalytics, event_id, event_name);
    }

    public void setFBEVENT(String event_name) {
        Utils.setFBLogEvents(logger, event_name);
    }

    /**
     * Marks the first-run flag before starting the sequence, so the tutorial is not offered again
     * even if the tips are left unfinished. The two targets highlight forward and then backward;
     * cancelable(false) keeps a tap outside from skipping a step, and the listener's three
     * callbacks do nothing.
     */
    public void displayTipsForBackFor() {
        Localization.setBooleanToPref(context, getString(R.string.flag_key), true);
        TapTargetSequence sequence = new TapTargetSequence(this)
                .targets(
                        TapTarget.forView(findViewById(R.id.foreward), getString(R.string.forward), getString(R.string.strForwardTip))
                                .outerCircleColor(R.color.secondaryColor)
                                .textColor(android.R.color.white).cancelable(false),
                        TapTarget.forView(findViewById(R.id.backward), getString(R.string.backward), getString(R.string.strBackwardTip))
                                .outerCircleColor(R.color.secondaryColor)
                                .textColor(android.R.color.white).cancelable(false)
                ).listener(new TapTargetSequence.Listener() {
                    @Override
                    public void onSequenceFinish() {
                    }

                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {
                    }
                });

        sequence.start();

    }

    /**
     * Finds the views, seeds the view tags that later code compares against, and wires the drawer,
     * volume, seek and click listeners.
     */
    private void initontrols() {

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        drawerlayout = findViewById(R.id.drawer);
        expandableListView = findViewById(R.id.expandableListView);
        txtLibHeader = findViewById(R.id.introHeader);
        imgPausePlay = findViewById(R.id.playPause);
        // The play button's tag, not its image or the player, is what imgPlayPuaseClick reads;
        // starting at playbtn makes the first press a play request.
        imgPausePlay.setTag(R.drawable.playbtn);
        txtMp3Name = findViewById(R.id.txtMp3Name);
        arcSeekBarmp3 = findViewById(R.id.seekArcmp3);
        txtMaxDuration = findViewById(R.id.maxDuration);
        txtProgressDuration = findViewById(R.id.progressDuration);
        imgBackward = findViewById(R.id.backward);
        imgForeward = findViewById(R.id.foreward);
        txtLibrary = findViewById(R.id.library);
        txtMyPlaylist = findViewById(R.id.myPlaylist);
        introDivider = findViewById(R.id.view_intro_divider);
        txtSrtText = findViewById(R.id.srtText);
        myPlayListListview = findViewById(R.id.myPlaylistListView);
        imgLikeMp3 = findViewById(R.id.imgFevMp3);
        img_mute = findViewById(R.id.muteVoice);
        img_repeat = findViewById(R.id.repeat);
        // Repeat and heart buttons also carry their state in tags: repeat off and not a favorite
        // at start.
        img_repeat.setTag(R.drawable.repeat);
        imgLikeMp3.setTag(R.drawable.ic_unfavorite);
        img_srtChange = findViewById(R.id.srtChange);
        imgLanguage = findViewById(R.id.imgLanguage);
        imgLibrary = findViewById(R.id.imgLibrary);
        imgSetting = findViewById(R.id.imgSetting);
        relativeMainLauout = findViewById(R.id.mainLayout);

        // Menu labels for the information drawer come from a string array resource, which
        // updateViews reads again after a language change.
        arrStrDrawerSettingMenu = getResources().getStringArray(R.array.settings_item);
        txtSettingTitle = findViewById(R.id.setting_title);
        settingListview = findViewById(R.id.setting_listview);
        tvVersion = findViewById(R.id.tv_version_name);
        // Runs after tvVersion is found, since setVersion writes into it.
        setVersion();

        // Opening the library drawer at the start edge slides the main layout right by the visible
        // drawer width, and the information drawer at the end edge slides it left. Example: a 300
        // px drawer at slideOffset 0.5 moves the layout 150 px.
        settingActionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerlayout, R.string.open, R.string.close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

                if (drawerView.getId() == R.id.library_navigationView)
                    relativeMainLauout.setTranslationX(slideOffset * drawerView.getWidth());
                else if (drawerView.getId() == R.id.setting_navigationView) {
                    relativeMainLauout.setTranslationX(-(slideOffset * drawerView.getWidth()));
                }
                // Raises the moving drawer above the other child and requests a new layout so the
                // shifted content redraws with it.
                drawerlayout.bringChildToFront(drawerView);
                drawerlayout.requestLayout();
            }
        };

        // Without this registration onDrawerSlide is not called and the main layout would not
        // follow the drawers.
        drawerlayout.addDrawerListener(settingActionBarDrawerToggle);

        arcSeekBarVol = findViewById(R.id.seekArcVolume);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // With the maximum equal to the stream's maximum index, arc progress maps one-to-one onto
        // volume steps; for a maximum of 15 and current volume 7 the arc shows 7 of 15.
        arcSeekBarVol.setMaxProgress(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        if(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)
            isUnMute = true;
        arcSeekBarVol.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        arcSeekBarVol = findViewById(R.id.seekArcVolume);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        arcSeekBarVol.setMaxProgress(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        arcSeekBarVol.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Each progress change writes the stream volume with flags 0, so no system volume panel
        // appears, and swaps the speaker icon; progress 0 or less shows the mute icon.
        arcSeekBarVol.setOnProgressChangedListener(new ProgressListener() {
            @Override
            public void invoke(int progress) {
                if (progress <= 0)
                    img_mute.setImageResource(R.drawable.mute);
                else
                    img_mute.setImageResource(R.drawable.unmute);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }
        });

        // Sets the starting speaker icon from the current stream volume, by the same rule the
        // listener applies.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0)
            img_mute.setImageResource(R.drawable.mute);
        else
            img_mute.setImageResource(R.drawable.unmute);

        // Touches on the track arc stop the periodic updater so it does not overwrite the dragged
        // position. On ACTION_UP the player seeks to the arc value and the updater is posted again
        // 300 ms later; returning false leaves the arc to handle the drag itself.
        arcSeekBarmp3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {

                // Touch callbacks already arrive on the UI thread, so runOnUiThread runs this body
                // at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Arc progress is in milliseconds because setStopMediaAndMaxDuration sets
                        // the arc maximum to the duration.
                        int progress = ((ArcSeekBar) view).getProgress();
                        // Removing mupdateDetails here keeps the 250 ms updater from snapping the
                        // arc back to the player's position during a drag.
                        arcSeekBarmp3.removeCallbacks(mupdateDetails);

                        // Shows the dragged position while moving; 95000 ms becomes 95 s and
                        // prints "01:35".
                        txtProgressDuration.setText(secondsToDuration(arcSeekBarmp3.getProgress() / 1000));

                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            try {

                                if (playMedia.mediaPlayer != null) {
                                    // Read before seekChange so the earlier play state decides
                                    // whether the track is paused again after seeking.
                                    boolean checkIsPlaying = playMedia.mediaPlayer.isPlaying();
                                    isPlaying = playMedia.seekChange(MainActivity.currentMp3, MainActivity.currentSrt, progress);
                                    if (!checkIsPlaying) {
                                        // A paused track stays paused after the seek, with the new
                                        // position saved as the resume point.
                                        playMedia.mediaPlayer.pause();
                                        currentSeek = playMedia.mediaPlayer.getCurrentPosition();
                                        imgPausePlay.setImageResource(R.drawable.playbtn);
                                        imgPausePlay.setTag(R.drawable.playbtn);
                                    } else {
                                        imgPausePlay.setImageResource(R.drawable.pausebtn);
                                        imgPausePlay.setTag(R.drawable.pausebtn);
                                    }
                                    // Reinstalls the arc maximum and completion listener for the
                                    // seeked player before the dragged progress is re-applied.
                                    setStopMediaAndMaxDuration();
                                    arcSeekBarmp3.setProgress(progress);
                                    arcSeekBarmp3.postDelayed(mupdateDetails, 300);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                return false;
            }
        });

        // set OnClickListener
        imgPausePlay.setOnClickListener(this);
        imgForeward.setOnClickListener(this);
        imgBackward.setOnClickListener(this);
        txtLibHeader.setOnClickListener(this);
        imgLibrary.setOnClickListener(this);
        imgLanguage.setOnClickListener(this);
        imgSetting.setOnClickListener(this);
        expandableListView.setOnChildClickListener(this);
        myPlayListListview.setOnItemClickListener(this);
        txtLibrary.setOnClickListener(this);
        txtMyPlaylist.setOnClickListener(this);
        imgLikeMp3.setOnClickListener(this);
        img_mute.setOnClickListener(this);
        img_srtChange.setOnClickListener(this);
        img_repeat.setOnClickListener(this);
        expandableListView.setOnGroupClickListener(this);
    }

    /**
     * Shows "V " followed by the package versionName; if the package lookup fails the label keeps
     * the text it was inflated with.
     */
    private void setVersion() {
        try {

            // Flags 0 request only the basic package info, which includes versionName.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(getPackageName(), 0);
            tvVersion.setText("V " + pInfo.versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Volume keys change the music stream with the system panel shown, then copy the new level
     * onto the volume arc so both agree. Back closes an open library drawer first, then an open
     * information drawer, and finishes the activity only when neither is open. Returning true
     * consumes these keys; other keys return false without calling the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                arcSeekBarVol.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                arcSeekBarVol.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                return true;
            case KeyEvent.KEYCODE_BACK:
                if (drawerlayout.isDrawerOpen(Gravity.START)) {
                    drawerlayout.closeDrawer(Gravity.START);
                } else if (drawerlayout.isDrawerOpen(Gravity.END)) {
                    drawerlayout.closeDrawer(Gravity.END);
                } else {
                    finish();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Callback method to be invoked when a child in this expandable list has
     * been clicked.
     *
     * @param parent        The ExpandableListConnector where the click happened
     * @param v             The view within the expandable list/ListView that was clicked
     * @param groupPosition The group position that contains the child that
     *                      was clicked
     * @param childPos      The child position within the group
     * @param id            The row id of the child that was clicked
     * @return True if the click was handled
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPos, long id) {
        // Clears the previous track's subtitle so no old line shows before the new track's first
        // one arrives.
        txtSrtText.setText(" ");
        FileDataModel data = (FileDataModel) expandableListAdapter.getChild(groupPosition, childPos);

        // Closes the library drawer so the player is in view after a pick.
        if (drawerlayout.isDrawerOpen(Gravity.START))
            drawerlayout.closeDrawer(Gravity.START);

        // Positions are stored before the title is set, because setAllText reads arrFileModel at
        // parentPosition and childPosition.
        childPosition = childPos;
        parentPosition = groupPosition;
        fileDataModelMyPlayList = data;
        childListSize = arrFileModel.get(groupPosition).getData().size();
        // playMediaPlayer returns whether playback started; setPlayPauseButton turns that into the
        // icon below.
        isPlaying = playMedia.playMediaPlayer(data.getMp3_file_name(), data.getSrt_file_name());
        // currentMp3 is updated after loading and before cheakFevOrNot, which looks the new file
        // name up in the favorites map.
        currentMp3 = data.getMp3_file_name();
        currentSrt = data.getSrt_file_name();
        setStopMediaAndMaxDuration();
        setPlayPauseButton();
        cheakFevOrNot();
        // Choosing from the library switches forward, back and completion to library order.
        Localization.libraryOrMyPlaylist = true;
        setAllText(false);

        // Returning true marks the click as handled by this listener.
        return true;
    }

    /**
     * Dispatches by view id; each branch handles one button or tab.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.playPause) {
            imgPlayPuaseClick();

        } else if (id == R.id.introHeader) {
            if (drawerlayout.isDrawerOpen(Gravity.START))
                drawerlayout.closeDrawer(Gravity.START);

            // The header track is played directly; its heart is hidden and library mode is set, so
            // the next forward press starts the library at group 0, child 0.
            isPlaying = playMedia.playMediaPlayer(jsonParcing.getHeader().getMp3_file_name(), jsonParcing.getHeader().getSrt_file_name());
            currentMp3 = jsonParcing.getHeader().getMp3_file_name();
            currentSrt = jsonParcing.getHeader().getSrt_file_name();
            imgLikeMp3.setVisibility(View.GONE);
            setPlayPauseButton();
            setStopMediaAndMaxDuration();
            setHeaderText();
            Localization.libraryOrMyPlaylist = true;

        } else if (id == R.id.foreward) {
            foreWardSong();

        } else if (id == R.id.backward) {
            backWardSong();

        } else if (id == R.id.imgLanguage) {
            popMenuLangguageChooser(v);

        } else if (id == R.id.imgLibrary) {
            // The library button closes the information drawer and then toggles the library
            // drawer, so at most one drawer is open after the tap.
            if (drawerlayout.isDrawerOpen(Gravity.END))
                drawerlayout.closeDrawer(Gravity.END);
            if (drawerlayout.isDrawerOpen(Gravity.START))
                drawerlayout.closeDrawer(Gravity.START);
            else
                drawerlayout.openDrawer(Gravity.START);

        } else if (id == R.id.imgSetting) {
            // Mirrors the library button for the information drawer, with an analytics event
            // first.
            Utils.setLogEvent(firebaseAnalytics, Utils.FIB_INFO_MENU_ID, Utils.LONAM_INFO_MENU);
            Utils.setFBLogEvents(logger, Utils.FB_EVENT_INFO_MENU);
            if (drawerlayout.isDrawerOpen(Gravity.START))
                drawerlayout.closeDrawer(Gravity.START);
            if (drawerlayout.isDrawerOpen(Gravity.END))
                drawerlayout.closeDrawer(Gravity.END);
            else
                drawerlayout.openDrawer(Gravity.END);

        } else if (id == R.id.library) {

            Utils.setLogEvent(firebaseAnalytics, Utils.FIB_LIBRARY_MENU_ID, Utils.LONAM_LIBRARY_MENU);
            Utils.setFBLogEvents(logger, Utils.FB_EVENT_LIBRARY_MENU);

            // Library tab: highlights the tab and shows the section list with its header row; it
            // changes visibility and colors but no navigation state.
            txtLibHeader.setVisibility(View.VISIBLE);
            txtLibrary.setTextColor(Color.parseColor("#FFFFFF"));
            txtLibrary.setBackgroundResource(R.color.secondaryColor);
            txtMyPlaylist.setTextColor(Color.parseColor("#FFB3B0B1"));
            txtMyPlaylist.setBackgroundResource(R.color.iconColor);
            myPlayListListview.setVisibility(View.GONE);
            expandableListView.setVisibility(View.VISIBLE);
            introDivider.setVisibility(View.VISIBLE);
        } else if (id == R.id.myPlaylist) {
            Utils.setLogEvent(firebaseAnalytics, Utils.FIB_MY_FAV_MENU_ID, Utils.LONAM_MY_FAV_MENU);
            Utils.setFBLogEvents(logger, Utils.FB_EVENT_MY_FAV_MENU);
            // Playlist tab, the mirror of the library tab, hiding the header row and section list.
            // In this class playlist mode is switched on only when a playlist row is played in
            // onItemClick.
            introDivider.setVisibility(View.GONE);
            txtLibHeader.setVisibility(View.GONE);
            txtLibrary.setTextColor(Color.parseColor("#FFB3B0B1"));
            txtLibrary.setBackgroundResource(R.color.iconColor);
            txtMyPlaylist.setTextColor(Color.parseColor("#FBFBFB"));
            txtMyPlaylist.setBackgroundResource(R.color.secondaryColor);
            myPlayListListview.setVisibility(View.VISIBLE);
            expandableListView.setVisibility(View.GONE);
        } else if (id == R.id.imgFevMp3) {
            imgLikeDislike();
        } else if (id == R.id.muteVoice) {
            // Mute state is read from the displayed icon by comparing its bitmap with the unmute
            // drawable's bitmap. Muting saves the arc position in Localization.volumeBeforeMute.
            // Unmuting restores that value, or 1 if it is 0 or less, so unmuting never leaves the
            // volume at zero.
            Bitmap src = ((BitmapDrawable) img_mute.getDrawable()).getBitmap();
            Bitmap dst = ((BitmapDrawable) getResources().getDrawable(R.drawable.unmute)).getBitmap();

            if (src.equals(dst)) {
                Localization.volumeBeforeMute = arcSeekBarVol.getProgress();
                arcSeekBarVol.setProgress(0);
                img_mute.setImageResource(R.drawable.mute);
            } else {
                img_mute.setImageResource(R.drawable.unmute);
                if(Localization.volumeBeforeMute <= 0)
                    arcSeekBarVol.setProgress(1);
                else
                    arcSeekBarVol.setProgress(Localization.volumeBeforeMute);
            }
        } else if (id == R.id.srtChange) {
            Utils.setLogEvent(firebaseAnalytics, Utils.FIB_CAPTION_ON_OFF_ID, Utils.LONAM_CAPTION_ON_OFF);
            Utils.setFBLogEvents(logger, Utils.FB_EVENT_CAPTION_ON_OFF);
            // Subtitle state is read by comparing the icon's bitmap with the disabled icon's
            // bitmap. Hiding uses INVISIBLE, so subtitle lines keep arriving in
            // srtTextSendToActivity and show again at once when re-enabled.
            Bitmap bitmap = ((BitmapDrawable) img_srtChange.getDrawable()).getBitmap();
            Bitmap bitmap1 = ((BitmapDrawable) getResources().getDrawable(R.drawable.strdisable)).getBitmap();
            if (bitmap.equals(bitmap1)) {
                txtSrtText.setVisibility(View.VISIBLE);
                img_srtChange.setImageResource(R.drawable.srtenable);
            } else {
                txtSrtText.setVisibility(View.INVISIBLE);
                img_srtChange.setImageResource(R.drawable.strdisable);
            }

        } else if (id == R.id.repeat) {
            // The tag holds the state: the repeat icon switches to the single-track icon and makes
            // the completion listener replay the track, and a second tap returns to normal
            // advancing.
            if (img_repeat.getTag().equals(R.drawable.repeat)) {
                img_repeat.setImageResource(R.drawable.repeatone);
                img_repeat.setTag(R.drawable.repeatone);
                repeat = true;
                repeatOff = false;
            } else {
                repeat = false;
                repeatOff = true;
                img_repeat.setImageResource(R.drawable.repeat);
                img_repeat.setTag(R.drawable.repeat);
            }
        }
    }

    /**
     * Polls the player every 250 ms, copying its position in milliseconds onto the arc and the
     * elapsed label; 65432 ms gives progress 65432 and "01:05". It re-posts itself even while the
     * player is null and stops only when removeCallbacks is called on the arc.
     */
    public Runnable mupdateDetails = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (playMedia.mediaPlayer != null) {
                        arcSeekBarmp3.setProgress(playMedia.mediaPlayer.getCurrentPosition());
                        txtProgressDuration.setText(secondsToDuration(playMedia.mediaPlayer.getCurrentPosition() / 1000));
                    }
                }
            });
            // View.postDelayed queues the next run on the UI thread's message queue.
            arcSeekBarmp3.postDelayed(this, 250);
        }
    };

    /**
     * Call right after playMedia has loaded a track: it posts the position updater, sets the arc
     * maximum and length label from the duration, and installs the completion listener that drives
     * repeat and auto-advance. Any exception is caught and ignored, so with no player the updater
     * is still posted but the arc and label keep their old values.
     */
    public void setStopMediaAndMaxDuration() {

        try {

            arcSeekBarmp3.postDelayed(mupdateDetails, 50);
            arcSeekBarmp3.setMaxProgress(playMedia.mediaPlayer.getDuration());
            txtMaxDuration.setText(secondsToDuration(playMedia.mediaPlayer.getDuration() / 1000));
            // On completion the subtitle is cleared, then repeat replays the current track;
            // otherwise the next track depends on library or playlist mode.
            playMedia.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    txtSrtText.setText("");

                    if (repeat) {

                        // Reloading starts the same files from the beginning, and
                        // setStopMediaAndMaxDuration installs a fresh completion listener for it.
                        isPlaying = playMedia.playMediaPlayer(currentMp3, currentSrt);
                        setStopMediaAndMaxDuration();
                        setPlayPauseButton();
                        // The heart is hidden for the header track and shown for any other track.
                        if (currentMp3.equals(jsonParcing.getHeader().getMp3_file_name())) {
                            imgLikeMp3.setVisibility(View.GONE);
                        } else {
                            imgLikeMp3.setVisibility(View.VISIBLE);
                        }
                        String text = txtMp3Name.getText().toString();
                        txtMp3Name.setText(text);

                    } else {
                        if (Localization.libraryOrMyPlaylist) {
                            // After the header track, library playback starts at group 0, child 0.
                            if (currentMp3.equals(jsonParcing.getHeader().getMp3_file_name())) {

                                childPosition = 0;
                                parentPosition = 0;
                                isPlaying = playMedia.playMediaPlayer(arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name(), arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name());
                                fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                                currentMp3 = arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name();
                                currentSrt = arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name();
                                setStopMediaAndMaxDuration();
                                cheakFevOrNot();
                                setPlayPauseButton();
                                setAllText(false);
                            } else {
                                // At a group's last child the same track is reloaded and paused,
                                // so automatic playback stops at the end of a group instead of
                                // entering the next one. Example: in a group of 4, finishing child
                                // 3 reloads child 3 paused.
                                if (childPosition == (arrFileModel.get(parentPosition).getData().size() - 1)) {
                                    childPosition = arrFileModel.get(parentPosition).getData().size() - 1;

                                    isPlaying = playMedia.playMediaPlayer(arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name(), arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name());
                                    fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                                    // Pausing right after loading leaves the reloaded track with
                                    // the play icon, waiting for the user.
                                    playMedia.mediaPlayer.pause();
                                    currentSeek = playMedia.mediaPlayer.getCurrentPosition();
                                    imgPausePlay.setImageResource(R.drawable.playbtn);
                                    imgPausePlay.setTag(R.drawable.playbtn);

                                    currentMp3 = arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name();
                                    currentSrt = arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name();
                                    setStopMediaAndMaxDuration();
                                    cheakFevOrNot();
                                    setAllText(false);

                                } else {
                                    // Otherwise the next child in the same group plays; child 1
                                    // moves to child 2.
                                    childPosition = childPosition + 1;
                                    isPlaying = playMedia.playMediaPlayer(arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name(), arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name());
                                    fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                                    currentMp3 = arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name();
                                    currentSrt = arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name();
                                    setStopMediaAndMaxDuration();
                                    cheakFevOrNot();
                                    setPlayPauseButton();
                                    setAllText(false);
                                }
                            }
                        } else {
                            // Playlist mode with an empty playlist falls back to library mode and
                            // loads group 0, child 0 paused.
                            if (listAdapter.getCount() <= 0) {
                                Localization.libraryOrMyPlaylist = true;
                                childPosition = 0;
                                parentPosition = 0;
                                isPlaying = playMedia.playMediaPlayer(arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name(), arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name());
                                fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                                currentMp3 = arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name();
                                currentSrt = arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name();
                                cheakFevOrNot();
                                playMedia.mediaPlayer.pause();
                                currentSeek = playMedia.mediaPlayer.getCurrentPosition();
                                setStopMediaAndMaxDuration();
                                cheakFevOrNot();
                                setStopMediaAndMaxDuration();
                                setAllText(false);


                            } else if (listAdapter.getCount() == 1) {

                                myListPosition = 0;
                                FileDataModel fileDataModel = (FileDataModel) listAdapter.getItem(myListPosition);
                                isPlaying = playMedia.playMediaPlayer(fileDataModel.getMp3_file_name(), fileDataModel.getSrt_file_name());
                                currentMp3 = fileDataModel.getMp3_file_name();
                                currentSrt = fileDataModel.getSrt_file_name();
                                playMedia.mediaPlayer.pause();
                                currentSeek = playMedia.mediaPlayer.getCurrentPosition();
                                setStopMediaAndMaxDuration();
                                cheakFevOrNot();
                                imgPausePlay.setImageResource(R.drawable.playbtn);
                                imgPausePlay.setTag(R.drawable.playbtn);

                                // The title comes from the playlist entry itself; setAllText would
                                // read the library positions instead.
                                String langCode = Localization.getLocale(context);
                                if (langCode.equals("ar")) {
                                    txtMp3Name.setText(fileDataModel.getDisplay_title_ar());
                                } else if (langCode.equals("zh")) {
                                    txtMp3Name.setText(fileDataModel.getDisplay_title_zh_cn());
                                } else if (langCode.equals("en")) {
                                    txtMp3Name.setText(fileDataModel.getDisplay_title_en());
                                } else if (langCode.equals("fr")) {
                                    txtMp3Name.setText(fileDataModel.getDisplay_title_fr());
                                } else if (langCode.equals("hi")) {
                                    txtMp3Name.setText(fileDataModel.getDisplay_title_hi());
                                } else if (langCode.equals("es")) {
                                    txtMp3Name.setText(fileDataModel.getDisplay_title_es());
                                }

                            } else {
                                // After the last entry the same entry is reloaded paused;
                                // completion does not wrap to the first entry, unlike the forward
                                // button.
                                if (myListPosition == (listAdapter.getCount() - 1)) {
                                    myListPosition = listAdapter.getCount() - 1;
                                    FileDataModel fileDataModel = (FileDataModel) listAdapter.getItem(myListPosition);
                                    isPlaying = playMedia.playMediaPlayer(fileDataModel.getMp3_file_name(), fileDataModel.getSrt_file_name());
                                    currentMp3 = fileDataModel.getMp3_file_name();
                                    currentSrt = fileDataModel.getSrt_file_name();
                                    cheakFevOrNot();
                                    playMedia.mediaPlayer.pause();
                                    currentSeek = playMedia.mediaPlayer.getCurrentPosition();
                                    imgPausePlay.setImageResource(R.drawable.playbtn);
                                    imgPausePlay.setTag(R.drawable.playbtn);

                                    String langCode = Localization.getLocale(context);
                                    if (langCode.equals("ar")) {
                                        txtMp3Name.setText(fileDataModel.getDisplay_title_ar());
                                    } else if (langCode.equals("zh")) {
                                        txtMp3Name.setText(fileDataModel.getDisplay_title_zh_cn());
                                    } else if (langCode.equals("en")) {
                                        txtMp3Name.setText(fileDataModel.getDisplay_title_en());
                                    } else if (langCode.equals("fr")) {
                                        txtMp3Name.setText(fileDataModel.getDisplay_title_fr());
                                    } else if (langCode.equals("hi")) {
                                        txtMp3Name.setText(fileDataModel.getDisplay_title_hi());
                                    } else if (langCode.equals("es")) {
                                        txtMp3Name.setText(fileDataModel.getDisplay_title_es());
                                    }
                                } else {
                                    // Otherwise the next entry plays; finishing index 1 of 3 moves
                                    // to index 2.
                                    myListPosition = myListPosition + 1;
                                    FileDataModel fileDataModel = (FileDataModel) listAdapter.getItem(myListPosition);
                                    isPlaying = playMedia.playMediaPlayer(fileDataModel.getMp3_file_name(), fileDataModel.getSrt_file_name());
                                    currentMp3 = fileDataModel.getMp3_file_name();
                                    currentSrt = fileDataModel.getSrt_file_name();
                                    setStopMediaAndMaxDuration();
                                    cheakFevOrNot();
                                    setPlayPauseButton();
                                    String langCode = Localization.getLocale(context);
                                    if (langCode.equals("ar")) {
                                        txtMp3Name.setText(fileDataModel.getDisplay_title_ar());
                                    } else if (langCode.equals("zh")) {
                                        txtMp3Name.setText(fileDataModel.getDisplay_title_zh_cn());
                                    } else if (langCode.equals("en")) {
                                        txtMp3Name.setText(fileDataModel.getDisplay_title_en());
                                    } else if (langCode.equals("fr")) {
                                        txtMp3Name.setText(fileDataModel.getDisplay_title_fr());
                                    } else if (langCode.equals("hi")) {
                                        txtMp3Name.setText(fileDataModel.getDisplay_title_hi());
                                    } else if (langCode.equals("es")) {
                                        txtMp3Name.setText(fileDataModel.getDisplay_title_es());
                                    }
                                }
                            }
                        }
                    }


                }
            });
        } catch (Exception ex) {


        }
    }

    /**
     * Formats minutes and seconds within the hour, dropping whole hours: 3725 s gives 3725 % 3600
     * = 125, printed as "02:05". Locale.US keeps ASCII digits whatever the app language.
     */
    public String secondsToDuration(int seconds) {

        return String.format(Locale.US, "%02d:%02d", (seconds % 3600) / 60, (seconds % 3600) % 60);
    }

    /**
     * The tag is set together with the image because imgPlayPuaseClick and the other handlers read
     * the tag, not the drawable.
     */
    public void setPlayPauseButton() {

        if (isPlaying) {
            imgPausePlay.setImageResource(R.drawable.pausebtn);
            imgPausePlay.setTag(R.drawable.pausebtn);
        } else {
            imgPausePlay.setImageResource(R.drawable.playbtn);
            imgPausePlay.setTag(R.drawable.playbtn);
        }

    }

    /**
     * Steps to the previous track in the current mode and plays it. In library mode the first
     * child of a group moves to the last child of the previous group; wrapping back from group 0
     * goes to group 7 when not logged in and to the last group when logged in. In playlist mode
     * the index wraps from 0 to the last entry.
     */
    public void backWardSong() {

        txtSrtText.setText(" ");
        // The logged-in preference decides where backward wrapping from group 0 lands.
        boolean isLoggedIn = Localization.getBooleanToPref(context, getString(R.string.shared_pref_loggedin), false);
        if (Localization.libraryOrMyPlaylist) {
            if (!isLoggedIn) {
                // Both positions at -1 jump to group 7, child 3.
                if (childPosition == -1 && parentPosition == -1) {
                    parentPosition = 7;
                    childPosition = 3;
                    childListSize = arrFileModel.get(parentPosition).getData().size();
                    isPlaying = playMedia.playMediaPlayer(arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name(), arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name());
                    fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                    currentMp3 = arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name();
                    currentSrt = arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name();
                    cheakFevOrNot();
                    setStopMediaAndMaxDuration();
                    setPlayPauseButton();
                    setAllText(false);
                } else {
                    // From a group's first child the previous group is entered at its last child.
                    // Example: from group 2, child 0, with group 1 holding 5 tracks, playback
                    // moves to group 1, child 4.
                    if (childPosition == 0) {
                        parentPosition = parentPosition - 1;
                        if (parentPosition == -1) {
                            // Not logged in, the wrap from group 0 goes to group 7; the
                            // childPosition 3 set here is replaced by that group's last index on
                            // the next lines.
                            parentPosition = 7;
                            childPosition = 3;
                        }
                        childListSize = arrFileModel.get(parentPosition).getData().size();
                        childPosition = childListSize - 1;
                        isPlaying = playMedia.playMediaPlayer(arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name(), arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name());
                        fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                        currentMp3 = arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name();
                        currentSrt = arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name();
                        cheakFevOrNot();
                        setStopMediaAndMaxDuration();
                        setPlayPauseButton();
                        setAllText(false);
                    } else {
                        // Otherwise the previous child in the same group plays.
                        childPosition = childPosition - 1;
                        isPlaying = playMedia.playMediaPlayer(arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name(), arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name());
                        fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                        currentMp3 = arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name();
                        currentSrt = arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name();
                        cheakFevOrNot();
                        setStopMediaAndMaxDuration();
                        setPlayPauseButton();
                        setAllText(false);
                    }
                }

            } else {
                // Logged in, the wrap from group 0 lands on the last group; with parentListSize 11
                // that is group 10, at its last child.
                if (childPosition == 0) {
                    parentPosition = parentPosition - 1;
                    if (parentPosition == -1)
                        parentPosition = parentListSize - 1;
                    childListSize = arrFileModel.get(parentPosition).getData().size();
                    childPosition = childListSize - 1;
                    isPlaying = playMedia.playMediaPlayer(arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name(), arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name());
                    fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                    currentMp3 = arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name();
                    currentSrt = arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name();
                    cheakFevOrNot();
                    setStopMediaAndMaxDuration();
                    setPlayPauseButton();
                    setAllText(false);
                } else {
                    childPosition = childPosition - 1;
                    isPlaying = playMedia.playMediaPlayer(arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name(), arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name());
                    fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                    currentMp3 = arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name();
                    currentSrt = arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name();
                    cheakFevOrNot();
                    setStopMediaAndMaxDuration();
                    setPlayPauseButton();
                    setAllText(false);
                }
            }


        } else {

            // An empty playlist falls back to library mode at group 0, child 0.
            if (listAdapter.getCount() <= 0) {
                Localization.libraryOrMyPlaylist = true;
                childPosition = 0;
                parentPosition = 0;
                isPlaying = playMedia.playMediaPlayer(arrFileModel.get(0).getData().get(childPosition).getMp3_file_name(), arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name());
                fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                currentMp3 = arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name();
                currentSrt = arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name();
                cheakFevOrNot();
                setStopMediaAndMaxDuration();
                setPlayPauseButton();
                setAllText(false);


            } else {
                // Steps back with wrap-around: at index 0 of 3 entries, -1 becomes 2.
                myListPosition = myListPosition - 1;
                if (myListPosition == -1)
                    myListPosition = (listAdapter.getCount() - 1);
                FileDataModel fileDataModel = (FileDataModel) listAdapter.getItem(myListPosition);
                isPlaying = playMedia.playMediaPlayer(fileDataModel.getMp3_file_name(), fileDataModel.getSrt_file_name());
                currentMp3 = fileDataModel.getMp3_file_name();
                currentSrt = fileDataModel.getSrt_file_name();
                setStopMediaAndMaxDuration();
                cheakFevOrNot();
                setPlayPauseButton();

                // The title comes from the playlist entry, not from the library positions.
                String langCode = Localization.getLocale(context);
                if (langCode.equals("ar")) {
                    txtMp3Name.setText(fileDataModel.getDisplay_title_ar());
                } else if (langCode.equals("zh")) {
                    txtMp3Name.setText(fileDataModel.getDisplay_title_zh_cn());
                } else if (langCode.equals("en")) {
                    txtMp3Name.setText(fileDataModel.getDisplay_title_en());
                } else if (langCode.equals("fr")) {
                    txtMp3Name.setText(fileDataModel.getDisplay_title_fr());
                } else if (langCode.equals("hi")) {
                    txtMp3Name.setText(fileDataModel.getDisplay_title_hi());
                } else if (langCode.equals("es")) {
                    txtMp3Name.setText(fileDataModel.getDisplay_title_es());
                }

            }
        }
    }

    /**
     * Steps to the next track in the current mode and plays it, the mirror of backWardSong. In
     * library mode the header track, or no track yet, starts group 0, child 0; a group's last
     * child moves to the next group's first child, wrapping after the last group to group 0. In
     * playlist mode the index wraps from the last entry to 0.
     */
    public void foreWardSong() {

        txtSrtText.setText(" ");
        boolean isLoggedIn = Localization.getBooleanToPref(context, getString(R.string.shared_pref_loggedin), false);


        if (Localization.libraryOrMyPlaylist) {
            // currentMp3 still holds its initial empty value before any track is loaded, and that
            // case is handled the same as the header track.
            if (currentMp3.equals(jsonParcing.getHeader().getMp3_file_name()) || currentMp3.equals("")) {
                childPosition = 0;
                parentPosition = 0;
                isPlaying = playMedia.playMediaPlayer(arrFileModel.get(0).getData().get(childPosition).getMp3_file_name(), arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name());
                fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                currentMp3 = arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name();
                currentSrt = arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name();
                cheakFevOrNot();
                setStopMediaAndMaxDuration();
                setPlayPauseButton();
                setAllText(false);

            } else if (parentPosition == 7 && childPosition == 3) {


                if (!isLoggedIn) {
                    parentPosition = 0;
                    childPosition = 0;
                    childListSize = arrFileModel.get(0).getData().size();
                    isPlaying = playMedia.playMediaPlayer(arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name(), arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name());
                    fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                    currentMp3 = arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name();
                    currentSrt = arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name();
                    cheakFevOrNot();
                    setStopMediaAndMaxDuration();
                    setPlayPauseButton();
                    setAllText(false);
                } else {
                    if (childPosition == arrFileModel.get(parentPosition).getData().size() - 1) {

                        // The last group wraps to group 0.
                        if (parentPosition == parentListSize - 1)
                            parentPosition = 0;
                        else
                            parentPosition = parentPosition + 1;
                        childPosition = 0;
                        childListSize = arrFileModel.get(parentPosition).getData().size();
                        isPlaying = playMedia.playMediaPlayer(arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name(), arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name());
                        fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                        currentMp3 = arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name();
                        currentSrt = arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name();
                        cheakFevOrNot();
                        setStopMediaAndMaxDuration();
                        setPlayPauseButton();
                        setAllText(false);
                    } else {

                        childPosition = childPosition + 1;
                        isPlaying = playMedia.playMediaPlayer(arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name(), arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name());
                        fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                        currentMp3 = arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name();
                        currentSrt = arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name();
                        cheakFevOrNot();
                        setStopMediaAndMaxDuration();
                        setPlayPauseButton();
                        setAllText(false);

                    }
                }
            } else {
                // General case: the last child of a group moves on to the next group's first
                // child. Example: with 11 groups, the last child of group 10 wraps to group 0,
                // child 0.
                if (childPosition == arrFileModel.get(parentPosition).getData().size() - 1) {
                    if (parentPosition == parentListSize - 1)
                        parentPosition = 0;
                    else
                        parentPosition = parentPosition + 1;
                    childPosition = 0;
                    childListSize = arrFileModel.get(parentPosition).getData().size();
                    isPlaying = playMedia.playMediaPlayer(arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name(), arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name());
                    fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                    currentMp3 = arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name();
                    currentSrt = arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name();
                    cheakFevOrNot();
                    setStopMediaAndMaxDuration();
                    setPlayPauseButton();
                    setAllText(false);
                } else {
                    // Otherwise the next child in the same group plays.
                    childPosition = childPosition + 1;
                    isPlaying = playMedia.playMediaPlayer(arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name(), arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name());
                    fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                    currentMp3 = arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name();
                    currentSrt = arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name();
                    cheakFevOrNot();
                    setStopMediaAndMaxDuration();
                    setPlayPauseButton();
                    setAllText(false);
                }
            }


        } else {
            // An empty playlist falls back to library mode at group 0, child 0.
            if (listAdapter.getCount() <= 0) {

                Localization.libraryOrMyPlaylist = true;
                childPosition = 0;
                parentPosition = 0;
                isPlaying = playMedia.playMediaPlayer(arrFileModel.get(0).getData().get(childPosition).getMp3_file_name(), arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name());
                fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                currentMp3 = arrFileModel.get(parentPosition).getData().get(childPosition).getMp3_file_name();
                currentSrt = arrFileModel.get(parentPosition).getData().get(childPosition).getSrt_file_name();
                cheakFevOrNot();
                setStopMediaAndMaxDuration();
                setPlayPauseButton();
                setAllText(false);
            } else if (listAdapter.getCount() == 1) {
                FileDataModel fileDataModel = (FileDataModel) listAdapter.getItem(0);
                isPlaying = playMedia.playMediaPlayer(fileDataModel.getMp3_file_name(), fileDataModel.getSrt_file_name());
                fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                currentMp3 = fileDataModel.getMp3_file_name();
                currentSrt = fileDataModel.getSrt_file_name();

                cheakFevOrNot();
                setStopMediaAndMaxDuration();
                setPlayPauseButton();

                String langCode = Localization.getLocale(context);
                if (langCode.equals("ar")) {
                    txtMp3Name.setText(fileDataModel.getDisplay_title_ar());
                } else if (langCode.equals("zh")) {
                    txtMp3Name.setText(fileDataModel.getDisplay_title_zh_cn());
                } else if (langCode.equals("en")) {
                    txtMp3Name.setText(fileDataModel.getDisplay_title_en());
                } else if (langCode.equals("fr")) {
                    txtMp3Name.setText(fileDataModel.getDisplay_title_fr());
                } else if (langCode.equals("hi")) {
                    txtMp3Name.setText(fileDataModel.getDisplay_title_hi());
                } else if (langCode.equals("es")) {
                    txtMp3Name.setText(fileDataModel.getDisplay_title_es());
                }


            } else {
                // Next entry with wrap-around: at index 2 of 3 entries, 3 becomes 0.
                myListPosition = myListPosition + 1;
                if (myListPosition == listAdapter.getCount())
                    myListPosition = 0;
                FileDataModel fileDataModel = (FileDataModel) listAdapter.getItem(myListPosition);
                isPlaying = playMedia.playMediaPlayer(fileDataModel.getMp3_file_name(), fileDataModel.getSrt_file_name());
                currentMp3 = fileDataModel.getMp3_file_name();
                currentSrt = fileDataModel.getSrt_file_name();
                setStopMediaAndMaxDuration();
                cheakFevOrNot();
                setPlayPauseButton();
                String langCode = Localization.getLocale(context);
                if (langCode.equals("ar")) {
                    txtMp3Name.setText(fileDataModel.getDisplay_title_ar());
                } else if (langCode.equals("zh")) {
                    txtMp3Name.setText(fileDataModel.getDisplay_title_zh_cn());
                } else if (langCode.equals("en")) {
                    txtMp3Name.setText(fileDataModel.getDisplay_title_en());
                } else if (langCode.equals("fr")) {
                    txtMp3Name.setText(fileDataModel.getDisplay_title_fr());
                } else if (langCode.equals("hi")) {
                    txtMp3Name.setText(fileDataModel.getDisplay_title_hi());
                } else if (langCode.equals("es")) {
                    txtMp3Name.setText(fileDataModel.getDisplay_title_es());
                }
            }
        }

    }

    /**
     * Shows a language list under the language button with a check image beside the saved
     * language. Choosing a row calls updateViews with its code, moves the check image and closes
     * the popup.
     */
    private void popMenuLangguageChooser(View anchorView) {

        Utils.setLogEvent(firebaseAnalytics, Utils.FIB_LANGUAGE_SELECTION_ID, Utils.LONAM_LANGUAGE_SELECTION);
        Utils.setFBLogEvents(logger, Utils.FB_EVENT_LANGUAGE_SELECTION);

        String langCode = Localization.getLocale(context);
        View popupView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.language_popupmenu, null);
        // A focusable popup sized to its content; with the transparent background and
        // setOutsideTouchable, a touch outside it closes it.
        final PopupWindow pw = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw.setOutsideTouchable(true);


        // Anchored directly under the language button with no offset.
        pw.showAsDropDown(anchorView, 0, 0);
        RelativeLayout arabicrelative, chineserelative, englishrelative,
                frenchrelative, hindirelative, spainishrelative;
        final ImageView arabicimg, chineseimg, englishimg, frenchimg, hindiimg, spanishimg;

        arabicrelative = popupView.findViewById(R.id.btn_arabic);
        chineserelative = popupView.findViewById(R.id.btn_chinese);
        englishrelative = popupView.findViewById(R.id.btn_english);
        frenchrelative = popupView.findViewById(R.id.btn_french);
        hindirelative = popupView.findViewById(R.id.btn_hindi);
        spainishrelative = popupView.findViewById(R.id.btn_spanish);

        arabicimg = popupView.findViewById(R.id.arabicimg);
        chineseimg = popupView.findViewById(R.id.chineseimg);
        englishimg = popupView.findViewById(R.id.englishimg);
        frenchimg = popupView.findViewById(R.id.frenchimg);
        hindiimg = popupView.findViewById(R.id.hindiimg);
        spanishimg = popupView.findViewById(R.id.spanishimg);

        // Only the saved language's check image is shown; a code outside the six listed leaves the
        // layout's own visibility.
        if (langCode.equals("ar")) {
            arabicimg.setVisibility(View.VISIBLE);
            chineseimg.setVisibility(View.GONE);
            englishimg.setVisibility(View.GONE);
            frenchimg.setVisibility(View.GONE);
            hindiimg.setVisibility(View.GONE);
            spanishimg.setVisibility(View.GONE);

        } else if (langCode.equals("zh")) {
            arabicimg.setVisibility(View.GONE);
            chineseimg.setVisibility(View.VISIBLE);
            englishimg.setVisibility(View.GONE);
            frenchimg.setVisibility(View.GONE);
            hindiimg.setVisibility(View.GONE);
            spanishimg.setVisibility(View.GONE);

        } else if (langCode.equals("en")) {
            arabicimg.setVisibility(View.GONE);
            chineseimg.setVisibility(View.GONE);
            englishimg.setVisibility(View.VISIBLE);
            frenchimg.setVisibility(View.GONE);
            hindiimg.setVisibility(View.GONE);
            spanishimg.setVisibility(View.GONE);

        } else if (langCode.equals("fr")) {
            arabicimg.setVisibility(View.GONE);
            chineseimg.setVisibility(View.GONE);
            englishimg.setVisibility(View.GONE);
            frenchimg.setVisibility(View.VISIBLE);
            hindiimg.setVisibility(View.GONE);
            spanishimg.setVisibility(View.GONE);

        } else if (langCode.equals("hi")) {
            arabicimg.setVisibility(View.GONE);
            chineseimg.setVisibility(View.GONE);
            englishimg.setVisibility(View.GONE);
            frenchimg.setVisibility(View.GONE);
            hindiimg.setVisibility(View.VISIBLE);
            spanishimg.setVisibility(View.GONE);

        } else if (langCode.equals("es")) {
            arabicimg.setVisibility(View.GONE);
            chineseimg.setVisibility(View.GONE);
            englishimg.setVisibility(View.GONE);
            frenchimg.setVisibility(View.GONE);
            hindiimg.setVisibility(View.GONE);
            spanishimg.setVisibility(View.VISIBLE);

        }

        // Each of the six rows follows the same steps: apply its language code, mark its own check
        // image and dismiss the popup.
        arabicrelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                updateViews("ar");
                arabicimg.setVisibility(View.VISIBLE);
                chineseimg.setVisibility(View.GONE);
                englishimg.setVisibility(View.GONE);
                frenchimg.setVisibility(View.GONE);
                hindiimg.setVisibility(View.GONE);
                spanishimg.setVisibility(View.GONE);
                pw.dismiss();
            }
        });
        chineserelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateViews("zh");
                arabicimg.setVisibility(View.GONE);
                chineseimg.setVisibility(View.VISIBLE);
                englishimg.setVisibility(View.GONE);
                frenchimg.setVisibility(View.GONE);
                hindiimg.setVisibility(View.GONE);
                spanishimg.setVisibility(View.GONE);
                pw.dismiss();
            }
        });
        englishrelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateViews("en");
                arabicimg.setVisibility(View.GONE);
                chineseimg.setVisibility(View.GONE);
                englishimg.setVisibility(View.VISIBLE);
                frenchimg.setVisibility(View.GONE);
                hindiimg.setVisibility(View.GONE);
                spanishimg.setVisibility(View.GONE);
                pw.dismiss();
            }
        });
        frenchrelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateViews("fr");
                arabicimg.setVisibility(View.GONE);
                chineseimg.setVisibility(View.GONE);
                englishimg.setVisibility(View.GONE);
                frenchimg.setVisibility(View.VISIBLE);
                hindiimg.setVisibility(View.GONE);
                spanishimg.setVisibility(View.GONE);
                pw.dismiss();
            }
        });
        hindirelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateViews("hi");
                arabicimg.setVisibility(View.GONE);
                chineseimg.setVisibility(View.GONE);
                englishimg.setVisibility(View.GONE);
                frenchimg.setVisibility(View.GONE);
                hindiimg.setVisibility(View.VISIBLE);
                spanishimg.setVisibility(View.GONE);
                pw.dismiss();
            }
        });
        spainishrelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateViews("es");
                arabicimg.setVisibility(View.GONE);
                chineseimg.setVisibility(View.GONE);
                englishimg.setVisibility(View.GONE);
                frenchimg.setVisibility(View.GONE);
                hindiimg.setVisibility(View.GONE);
                spanishimg.setVisibility(View.VISIBLE);
                pw.dismiss();
            }
        });

    }

    /**
     * Drops a leading dash from the subtitle line and prefixes a space: "-Hello" shows as "
     * Hello". The line must have at least one character, since substring(0, 1) throws on an empty
     * string.
     */
    @Override
    public void srtTextSendToActivity(String srtText) {
        if (srtText.substring(0, 1).equals("-"))
            txtSrtText.setText(" " + srtText.substring(1));
        else
            txtSrtText.setText(" " + srtText);
    }

    /**
     * Applies and saves the new language, then reloads the current track so PlayMedia can switch
     * to that language's subtitles, keeping the earlier play or pause state. Finally it re-sets
     * the list adapters and rebuilds the information menu so their rows pick up strings from the
     * new locale.
     */
    public void updateViews(String langCode) {

        // Clears the subtitle line in the old language at once.
        txtSrtText.setText("");
        Localization.setLocale(context, langCode);
        Localization.setStringToPref(context, getString(R.string.shared_pref_lang_code), langCode);
        if (langCode.equals("ar")) {
            Localization.setBooleanToPref(context, getString(R.string.shared_pref_is_arabic), true);
        }

        // With no player yet, only the labels and lists below are refreshed.
        if (playMedia.mediaPlayer != null) {

            // Captured before the reload, so the earlier play state survives it.
            if (playMedia.mediaPlayer.isPlaying())
                langChangePausePlay = true;
            else
                langChangePausePlay = false;
            if (!currentMp3.equals("") && !currentMp3.equals("")) {

                // The header track keeps its hidden heart and header title after the reload.
                if (currentMp3.equals(jsonParcing.getHeader().getMp3_file_name())) {
                    // srtChangeAsPerLanguage reloads the same files; its result replaces
                    // isPlaying.
                    isPlaying = playMedia.srtChangeAsPerLanguage(currentMp3, currentSrt);
                    setStopMediaAndMaxDuration();
                    if (langChangePausePlay) {
                        imgPausePlay.setImageResource(R.drawable.pausebtn);
                        imgPausePlay.setTag(R.drawable.pausebtn);
                    } else {
                        // A track that was paused is paused again after the reload.
                        playMedia.mediaPlayer.pause();
                        imgPausePlay.setImageResource(R.drawable.playbtn);
                        imgPausePlay.setTag(R.drawable.playbtn);
                    }
                    imgLikeMp3.setVisibility(View.GONE);
                    setHeaderText();

                } else {
                    isPlaying = playMedia.srtChangeAsPerLanguage(currentMp3, currentSrt);
                    setStopMediaAndMaxDuration();
                    cheakFevOrNot();
                    if (langChangePausePlay) {
                        imgPausePlay.setImageResource(R.drawable.pausebtn);
                        imgPausePlay.setTag(R.drawable.pausebtn);
                    } else {
                        playMedia.mediaPlayer.pause();
                        imgPausePlay.setImageResource(R.drawable.playbtn);
                        imgPausePlay.setTag(R.drawable.playbtn);
                    }
                    setAllText(false);
                    // setAllText titles the library position; a playlist track takes its entry's
                    // title, as onItemClick does.
                    if (!Localization.libraryOrMyPlaylist)
                        setPlaylistTextAsPerLanguage((FileDataModel) listAdapter.getItem(myListPosition));
                }
            } else {
                // No track loaded: the tab labels are refreshed without touching the player.
                setAllText(true);
            }
        }

        // Setting the same adapters again makes the lists rebuild their rows with the new locale's
        // strings.
        expandableListView.setAdapter(expandableListAdapter);
        setLibHeaderText();
        txtLibrary.setText(getString(R.string.btnLiabrary));
        txtMyPlaylist.setText(getString(R.string.btnPlaylist));
        txtSettingTitle.setText(getString(R.string.information));
        myPlayListListview.setAdapter(listAdapter);


        // The menu array is read again because resource arrays resolve against the locale now in
        // effect.
        arrStrDrawerSettingMenu = getResources().getStringArray(R.array.settings_item);
        SettingDrawerAdapter adapter = new SettingDrawerAdapter(MainActivity.this, arrStrDrawerSettingMenu);
        settingListview.setAdapter(adapter);


    }

    /**
     * Stops playback, then unregisters the call receiver; any exception from either step is caught
     * and ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            playMedia.stopMedia();
            if (mReceiver != null)
                unregisterReceiver(mReceiver);
        } catch (Exception ex) {
        }
    }


    /**
     * Acts on the play button's tag rather than on the player: with the play tag it resumes from
     * currentSeek, or loads the header track when no player exists yet; with the pause tag it
     * pauses a running player and stores its position.
     */
    public void imgPlayPuaseClick() {

        if (imgPausePlay.getTag().equals(R.drawable.playbtn)) {

            if (playMedia.mediaPlayer != null) {

                // Seeking first resumes from where the last pause handler left off.
                playMedia.mediaPlayer.seekTo(currentSeek);
                playMedia.mediaPlayer.start();
                imgPausePlay.setImageResource(R.drawable.pausebtn);
                imgPausePlay.setTag(R.drawable.pausebtn);

            } else {

                // No player has been created yet, so pressing play starts the header track.
                isPlaying = playMedia.playMediaPlayer(jsonParcing.getHeader().getMp3_file_name(), jsonParcing.getHeader().getSrt_file_name());
                currentMp3 = jsonParcing.getHeader().getMp3_file_name();
                currentSrt = jsonParcing.getHeader().getSrt_file_name();
                imgLikeMp3.setVisibility(View.GONE);
                setPlayPauseButton();
                setStopMediaAndMaxDuration();
                setHeaderText();

            }


        } else {

            if (playMedia.mediaPlayer != null) {

                // A pause tag on a player that is not running changes nothing, and the icon is
                // left as it is.
                if (playMedia.mediaPlayer.isPlaying()) {

                    playMedia.mediaPlayer.pause();
                    currentSeek = playMedia.mediaPlayer.getCurrentPosition();
                    imgPausePlay.setImageResource(R.drawable.playbtn);
                    imgPausePlay.setTag(R.drawable.playbtn);

                }
            }
        }
    }

    /**
     * Toggles whether the current track is in the playlist. In library mode an unmarked track is
     * added to the adapter and to Localization.myPlaylistByMp3, and a marked one is removed only
     * after the confirmation dialog. In playlist mode the tag flips, and removing the entry at
     * myListPosition when it is the current track opens currentPlayDialog.
     */
    public void imgLikeDislike() {

        if (Localization.libraryOrMyPlaylist) {

            if (imgLikeMp3.getTag().equals(R.drawable.ic_unfavorite)) {

                listAdapter.addData(fileDataModelMyPlayList);
                Localization.myPlaylistByMp3.put(fileDataModelMyPlayList.getMp3_file_name(), fileDataModelMyPlayList);
                imgLikeMp3.setImageResource(R.drawable.ic_favorite);
                imgLikeMp3.setTag(R.drawable.ic_favorite);

            } else if (imgLikeMp3.getTag().equals(R.drawable.ic_favorite)) {

                // Removal asks first; both buttons dismiss the dialog, and a touch outside does
                // not.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dialog_currentsong);
                TextView cancel = dialog.findViewById(R.id.cancel);
                TextView okRemoveCurrent = dialog.findViewById(R.id.okRemoveCurrent);
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                okRemoveCurrent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The map and the adapter are updated together so the heart stays in step
                        // with the playlist.
                        Localization.myPlaylistByMp3.remove(fileDataModelMyPlayList.getMp3_file_name());
                        listAdapter.clearData(fileDataModelMyPlayList);
                        imgLikeMp3.setImageResource(R.drawable.ic_unfavorite);
                        imgLikeMp3.setTag(R.drawable.ic_unfavorite);
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel leaves the track marked as a favorite.
                        dialog.dismiss();
                        imgLikeMp3.setImageResource(R.drawable.ic_favorite);
                        imgLikeMp3.setImageResource(R.drawable.ic_favorite);
                    }
                });
            }

        } else {


            // Only the tag changes here; the image keeps its current drawable.
            if (imgLikeMp3.getTag().equals(R.drawable.ic_unfavorite)) {

                imgLikeMp3.setTag(R.drawable.ic_favorite);
            } else {

                // The entry under myListPosition is checked against currentMp3; if they match,
                // currentPlayDialog handles removal and picks the next entry.
                FileDataModel fileDataModel = (FileDataModel) listAdapter.getItem(myListPosition);
                if (currentMp3.equals(fileDataModel.getMp3_file_name())) {

                    currentPlayDialog(fileDataModel);
                }


                // Set before the dialog is answered; currentPlayDialog puts the favorite tag back
                // on cancel or back.
                imgLikeMp3.setTag(R.drawable.ic_unfavorite);


            }
        }
    }

    /**
     * Confirms and removes a playlist entry while library mode is active; in playlist mode it does
     * nothing. If the entry is the current track, the heart is also reset to unmarked.
     */
    public void deleteData(final FileDataModel fileDataModel) {

        if (Localization.libraryOrMyPlaylist) {

            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_currentsong);
            TextView cancel = dialog.findViewById(R.id.cancel);
            TextView okRemoveCurrent = dialog.findViewById(R.id.okRemoveCurrent);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            okRemoveCurrent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Only the heart differs between the two branches; both remove the entry from
                    // the adapter and the map.
                    if (currentMp3.equals(fileDataModel.getMp3_file_name())) {
                        imgLikeMp3.setImageResource(R.drawable.ic_unfavorite);
                        imgLikeMp3.setTag(R.drawable.ic_unfavorite);
                        listAdapter.clearData(fileDataModel);
                        Localization.myPlaylistByMp3.remove(fileDataModel.getMp3_file_name());
                    } else {
                        listAdapter.clearData(fileDataModel);
                        Localization.myPlaylistByMp3.remove(fileDataModel.getMp3_file_name());
                    }
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    imgLikeMp3.setImageResource(R.drawable.ic_favorite);
                    imgLikeMp3.setTag(R.drawable.ic_favorite);
                }
            });
        }
    }

    /**
     * Resets the tab labels and sets the title from the library position. With isSetHeaderText
     * true an empty title is meant to stay empty instead of being filled from parentPosition and
     * childPosition.
     */
    public void setAllText(boolean isSetHeaderText) {
        txtLibrary.setText(R.string.btnLiabrary);
        txtMyPlaylist.setText(R.string.btnPlaylist);

        if (isSetHeaderText) {

            if (txtMp3Name.getText().equals("")) {
                txtMp3Name.setText("");
            } else {
                setTextAsPerLanguage();
            }
        } else
            setTextAsPerLanguage();

    }

    /**
     * Puts the header track's title, in the saved language, into the now-playing label.
     */
    private void setHeaderText() {
        String langCode = Localization.getLocale(context);
        if (langCode.equals("ar")) {
            txtMp3Name.setText(jsonParcing.getHeader().getDisplay_title_ar());
        } else if (langCode.equals("zh")) {
            txtMp3Name.setText(jsonParcing.getHeader().getDisplay_title_zh_cn());
        } else if (langCode.equals("en")) {
            txtMp3Name.setText(jsonParcing.getHeader().getDisplay_title_en());
        } else if (langCode.equals("fr")) {
            txtMp3Name.setText(jsonParcing.getHeader().getDisplay_title_fr());
        } else if (langCode.equals("hi")) {
            txtMp3Name.setText(jsonParcing.getHeader().getDisplay_title_hi());
        } else if (langCode.equals("es")) {
            txtMp3Name.setText(jsonParcing.getHeader().getDisplay_title_es());
        }
    }

    /**
     * Puts the header track's title into the library header row; called at startup and after a
     * language change.
     */
    public void setLibHeaderText() {
        String langCode = Localization.getLocale(context);
        if (langCode.equals("ar")) {
            txtLibHeader.setText(jsonParcing.getHeader().getDisplay_title_ar());
        } else if (langCode.equals("zh")) {
            txtLibHeader.setText(jsonParcing.getHeader().getDisplay_title_zh_cn());
        } else if (langCode.equals("en")) {
            txtLibHeader.setText(jsonParcing.getHeader().getDisplay_title_en());
        } else if (langCode.equals("fr")) {
            txtLibHeader.setText(jsonParcing.getHeader().getDisplay_title_fr());
        } else if (langCode.equals("hi")) {
            txtLibHeader.setText(jsonParcing.getHeader().getDisplay_title_hi());
        } else if (langCode.equals("es")) {
            txtLibHeader.setText(jsonParcing.getHeader().getDisplay_title_es());
        }
    }

    /**
     * Reads the title at parentPosition and childPosition, so these must index an existing track
     * when it runs.
     */
    public void setTextAsPerLanguage() {
        String langCode = Localization.getLocale(context);
        if (langCode.equals("ar")) {
            txtMp3Name.setText(arrFileModel.get(parentPosition).getData().get(childPosition).getDisplay_title_ar());
        } else if (langCode.equals("zh")) {
            txtMp3Name.setText(arrFileModel.get(parentPosition).getData().get(childPosition).getDisplay_title_zh_cn());
        } else if (langCode.equals("en")) {
            txtMp3Name.setText(arrFileModel.get(parentPosition).getData().get(childPosition).getDisplay_title_en());
        } else if (langCode.equals("fr")) {
            txtMp3Name.setText(arrFileModel.get(parentPosition).getData().get(childPosition).getDisplay_title_fr());
        } else if (langCode.equals("hi")) {
            txtMp3Name.setText(arrFileModel.get(parentPosition).getData().get(childPosition).getDisplay_title_hi());
        } else if (langCode.equals("es")) {
            txtMp3Name.setText(arrFileModel.get(parentPosition).getData().get(childPosition).getDisplay_title_es());
        }
    }

    /**
     * Always makes the heart visible; callers playing the header track hide it afterwards. It is
     * filled only when currentMp3 is a key of Localization.myPlaylistByMp3, so the map must change
     * together with the playlist.
     */
    public void cheakFevOrNot() {

        imgLikeMp3.setVisibility(View.VISIBLE);
        // A null or empty map means there are no favorites, so the unmarked heart is used.
        if (Localization.myPlaylistByMp3 != null && Localization.myPlaylistByMp3.size() > 0) {
            if (Localization.myPlaylistByMp3.containsKey(currentMp3)) {
                imgLikeMp3.setImageResource(R.drawable.ic_favorite);
                imgLikeMp3.setTag(R.drawable.ic_favorite);
            } else {
                imgLikeMp3.setImageResource(R.drawable.ic_unfavorite);
                imgLikeMp3.setTag(R.drawable.ic_unfavorite);
            }
        } else {
            imgLikeMp3.setImageResource(R.drawable.ic_unfavorite);
            imgLikeMp3.setTag(R.drawable.ic_unfavorite);
        }
    }

    /**
     * Plays a tapped playlist row and switches navigation to playlist mode with myListPosition at
     * that row; the title comes from the entry itself.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (drawerlayout.isDrawerOpen(Gravity.START))
            drawerlayout.closeDrawer(Gravity.START);

        // Set before playing, so the completion listener installed next advances within the
        // playlist.
        Localization.libraryOrMyPlaylist = false;
        myListPosition = position;
        FileDataModel fileDataModel = (FileDataModel) listAdapter.getItem(position);
        isPlaying = playMedia.playMediaPlayer(fileDataModel.getMp3_file_name(), fileDataModel.getSrt_file_name());
        currentMp3 = fileDataModel.getMp3_file_name();
        currentSrt = fileDataModel.getSrt_file_name();
        setStopMediaAndMaxDuration();
        setPlayPauseButton();
        cheakFevOrNot();
        setPlaylistTextAsPerLanguage(fileDataModel);
    }

    /**
     * Maps the six supported language codes to the matching title getter; any other code leaves
     * the title unchanged.
     */
    private void setPlaylistTextAsPerLanguage(FileDataModel fileDataModel) {
        String langCode = Localization.getLocale(context);
        if (langCode.equals("ar")) {
            txtMp3Name.setText(fileDataModel.getDisplay_title_ar());
        } else if (langCode.equals("zh")) {
            txtMp3Name.setText(fileDataModel.getDisplay_title_zh_cn());
        } else if (langCode.equals("en")) {
            txtMp3Name.setText(fileDataModel.getDisplay_title_en());
        } else if (langCode.equals("fr")) {
            txtMp3Name.setText(fileDataModel.getDisplay_title_fr());
        } else if (langCode.equals("hi")) {
            txtMp3Name.setText(fileDataModel.getDisplay_title_hi());
        } else if (langCode.equals("es")) {
            txtMp3Name.setText(fileDataModel.getDisplay_title_es());
        }

    }

    /**
     * Removes the playlist row at pos after confirmation. If it is the current track,
     * currentPlayDialog also loads the next entry; otherwise the map and adapter change and
     * myListPosition is adjusted below.
     */
    public void deleteDataList(final FileDataModel fileDataModel, int pos) {

        // File names are compared ignoring case here.
        if (currentMp3.equalsIgnoreCase(fileDataModel.getMp3_file_name())) {
            currentPlayDialog(fileDataModel, pos);
        } else {

            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_currentsong);
            TextView cancel = dialog.findViewById(R.id.cancel);
            TextView okRemoveCurrent = dialog.findViewById(R.id.okRemoveCurrent);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            okRemoveCurrent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Localization.myPlaylistByMp3.remove(fileDataModel.getMp3_file_name());
                    listAdapter.clearData(fileDataModel);
                    // A row above the playing entry moves it up by one.
                    if (pos < myListPosition)
                        myListPosition = myListPosition - 1;

                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    imgLikeMp3.setImageResource(R.drawable.ic_favorite);
                    imgLikeMp3.setTag(R.drawable.ic_favorite);
                }
            });
        }

    }

    /**
     * Re-applies the saved language before the superclass resumes, marks the activity as resumed
     * for the call receiver and reports the dashboard screen to analytics.
     */
    @Override
    protected void onResume() {
        // Applied before super.onResume, in the same order onCreate uses before inflating.
        Localization.setLocale(context, Localization.getStringToPref(context, getString(R.string.shared_pref_lang_code), "en"));
        super.onResume();
        isResume = true;
        firebaseAnalytics.setCurrentScreen(MainActivity.this, Utils.SCRNAM_DASHBOARD, Utils.SCRNAM_DASHBOARD);

    }

    /**
     * Returning from the background closes the information drawer and leaves any player paused at
     * currentSeek with the play icon.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (drawerlayout.isDrawerOpen(Gravity.END))
            drawerlayout.closeDrawer(Gravity.END);
        if (playMedia.mediaPlayer != null) {
            // currentSeek is the position onPause stored, so the seek returns to where playback
            // stopped.
            playMedia.mediaPlayer.pause();
            playMedia.mediaPlayer.seekTo(currentSeek);
            imgPausePlay.setImageResource(R.drawable.playbtn);
            imgPausePlay.setTag(R.drawable.playbtn);
        } else {
            imgPausePlay.setImageResource(R.drawable.playbtn);
            imgPausePlay.setTag(R.drawable.playbtn);
        }
    }

    /**
     * Finishes the activity after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * isResume is true between onResume and onPause; the call receiver resumes playback only while
     * it is true. playOrPause records whether onPause found the player running.
     */
    boolean playOrPause = false, isResume = false;

    /**
     * Pauses any loaded player and saves its position, so playback stops when the activity leaves
     * the foreground and the icon shows play.
     */
    @Override
    protected void onPause() {

        super.onPause();
        isResume = false;
        if (playMedia.mediaPlayer != null) {
            if (playMedia.mediaPlayer.isPlaying()) {
                playMedia.mediaPlayer.pause();
                currentSeek = playMedia.mediaPlayer.getCurrentPosition();
                playOrPause = true;
                imgPausePlay.setImageResource(R.drawable.playbtn);
                imgPausePlay.setTag(R.drawable.playbtn);
            } else {
                playMedia.mediaPlayer.pause();
                currentSeek = playMedia.mediaPlayer.getCurrentPosition();
                playOrPause = false;
                imgPausePlay.setImageResource(R.drawable.playbtn);
                imgPausePlay.setTag(R.drawable.playbtn);
            }
        }
    }


    public void printHashKey(Context context) {

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

            for (Signature signature : info.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                new String(Base64.encode(messageDigest.digest(), Base64.DEFAULT));
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Created during construction, before onCreate has run; onGroupClick uses it to show the
     * registration view.
     */
    Tutorial tutorial = new Tutorial(this);

    /**
     * Without a login, tapping group 8, 9 or 10 shows the registration view and returns true,
     * which stops the group from expanding. Returning false keeps the default expand and collapse.
     */
    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {

        boolean isLogin = Localization.getBooleanToPref(context, getString(R.string.shared_pref_loggedin), false);
        if (!isLogin) {
            if (groupPosition == 8 || groupPosition == 9 || groupPosition == 10) {
                tutorial.setRegistartionView();
                expandableListView.setClickable(false);
                return true;
            }
        }

        return false;
    }

    /**
     * Confirms removal of the playing playlist entry at pos. On OK the entry leaves the adapter
     * and map; an emptied playlist switches to library mode and loads the header track paused,
     * otherwise the entry at the chosen index is loaded paused.
     */
    public void currentPlayDialog(final FileDataModel fileDataModel, final int pos) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_currentsong);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView okRemoveCurrent = dialog.findViewById(R.id.okRemoveCurrent);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        okRemoveCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgLikeMp3.setImageResource(R.drawable.ic_unfavorite);
                imgLikeMp3.setTag(R.drawable.ic_unfavorite);
                dialog.dismiss();
                // The removed track's subtitle line is cleared before the next track loads.
                txtSrtText.setText("");
                listAdapter.clearData(fileDataModel);
                Localization.myPlaylistByMp3.remove(fileDataModel.getMp3_file_name());
                // Empty playlist: fall back to the header track with its heart hidden.
                if (listAdapter.getCount() <= 0) {
                    Localization.libraryOrMyPlaylist = true;
                    childPosition = 0;
                    parentPosition = 0;
                    isPlaying = playMedia.playMediaPlayer(jsonParcing.getHeader().getMp3_file_name(), jsonParcing.getHeader().getSrt_file_name());
                    playMedia.mediaPlayer.pause();
                    currentSeek = playMedia.mediaPlayer.getCurrentPosition();
                    imgPausePlay.setImageResource(R.drawable.playbtn);
                    imgPausePlay.setTag(R.drawable.playbtn);

                    fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                    currentMp3 = jsonParcing.getHeader().getMp3_file_name();
                    currentSrt = jsonParcing.getHeader().getSrt_file_name();
                    imgLikeMp3.setVisibility(View.GONE);
                    setHeaderText();
                    setStopMediaAndMaxDuration();


                } else {

                    // Example: removing pos 1 of 4 leaves 3 entries, and index 1 now holds the
                    // entry that followed the removed one.
                    if (listAdapter.getCount() == 1) {
                        myListPosition = 0;
                    } else {
                        // If the removed index equals the new count, it was the last entry and
                        // playback wraps to 0. Example: removing the playing last entry of three
                        // leaves a count of 2 with pos 2, so the first entry is loaded.
                        if (pos == (listAdapter.getCount())) {
                            myListPosition = 0;
                        } else {

                            myListPosition = pos;
                        }
                    }
                    FileDataModel fileDataModel = (FileDataModel) listAdapter.getItem(myListPosition);
                    isPlaying = playMedia.playMediaPlayer(fileDataModel.getMp3_file_name(), fileDataModel.getSrt_file_name());
                    // The next entry is loaded but held paused, with the play icon, until the user
                    // presses play.
                    playMedia.mediaPlayer.pause();
                    currentSeek = playMedia.mediaPlayer.getCurrentPosition();
                    imgPausePlay.setImageResource(R.drawable.playbtn);
                    imgPausePlay.setTag(R.drawable.playbtn);
                    currentMp3 = fileDataModel.getMp3_file_name();
                    currentSrt = fileDataModel.getSrt_file_name();
                    setStopMediaAndMaxDuration();
                    cheakFevOrNot();
                    String langCode = Localization.getLocale(context);
                    if (langCode.equals("ar")) {
                        txtMp3Name.setText(fileDataModel.getDisplay_title_ar());
                    } else if (langCode.equals("zh")) {
                        txtMp3Name.setText(fileDataModel.getDisplay_title_zh_cn());
                    } else if (langCode.equals("en")) {
                        txtMp3Name.setText(fileDataModel.getDisplay_title_en());
                    } else if (langCode.equals("fr")) {
                        txtMp3Name.setText(fileDataModel.getDisplay_title_fr());
                    } else if (langCode.equals("hi")) {
                        txtMp3Name.setText(fileDataModel.getDisplay_title_hi());
                    } else if (langCode.equals("es")) {
                        txtMp3Name.setText(fileDataModel.getDisplay_title_es());
                    }
                }
            }
        });

        // Cancel keeps the entry and marks the heart again.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                imgLikeMp3.setImageResource(R.drawable.ic_favorite);
                imgLikeMp3.setTag(R.drawable.ic_favorite);
            }
        });
    }

    /**
     * Variant used by the heart button: the next entry is chosen from myListPosition rather than a
     * row position. After removal myListPosition already points at the following entry and equals
     * the new count only when the last entry was removed, in which case it wraps to 0. Example:
     * removing index 2 of 3 leaves 2 entries and wraps to 0.
     */
    public void currentPlayDialog(final FileDataModel fileDataModel) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_currentsong);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView okRemoveCurrent = dialog.findViewById(R.id.okRemoveCurrent);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // Backing out keeps the entry, so the heart's tag, flipped by imgLikeDislike, is restored.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                imgLikeMp3.setTag(R.drawable.ic_favorite);
            }
        });
        okRemoveCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgLikeMp3.setImageResource(R.drawable.ic_unfavorite);
                imgLikeMp3.setTag(R.drawable.ic_unfavorite);
                dialog.dismiss();
                txtSrtText.setText("");
                listAdapter.clearData(fileDataModel);
                Localization.myPlaylistByMp3.remove(fileDataModel.getMp3_file_name());
                // Empty playlist: fall back to the header track, paused, in library mode.
                if (listAdapter.getCount() <= 0) {
                    Localization.libraryOrMyPlaylist = true;
                    childPosition = 0;
                    parentPosition = 0;
                    isPlaying = playMedia.playMediaPlayer(jsonParcing.getHeader().getMp3_file_name(), jsonParcing.getHeader().getSrt_file_name());
                    playMedia.mediaPlayer.pause();
                    currentSeek = playMedia.mediaPlayer.getCurrentPosition();
                    imgPausePlay.setImageResource(R.drawable.playbtn);
                    imgPausePlay.setTag(R.drawable.playbtn);
                    fileDataModelMyPlayList = (FileDataModel) expandableListAdapter.getChild(parentPosition, childPosition);
                    currentMp3 = jsonParcing.getHeader().getMp3_file_name();
                    currentSrt = jsonParcing.getHeader().getSrt_file_name();
                    imgLikeMp3.setVisibility(View.GONE);
                    setHeaderText();
                    setStopMediaAndMaxDuration();


                } else {
                    // Example: removing index 0 of 3 keeps myListPosition 0, which now holds the
                    // former second entry.
                    if (listAdapter.getCount() == 1)
                        myListPosition = 0;
                    else if (myListPosition == (listAdapter.getCount()))
                        myListPosition = 0;

                    FileDataModel fileDataModel = (FileDataModel) listAdapter.getItem(myListPosition);
                    isPlaying = playMedia.playMediaPlayer(fileDataModel.getMp3_file_name(), fileDataModel.getSrt_file_name());
                    playMedia.mediaPlayer.pause();
                    currentSeek = playMedia.mediaPlayer.getCurrentPosition();
                    imgPausePlay.setImageResource(R.drawable.playbtn);
                    imgPausePlay.setTag(R.drawable.playbtn);
                    currentMp3 = fileDataModel.getMp3_file_name();
                    currentSrt = fileDataModel.getSrt_file_name();
                    setStopMediaAndMaxDuration();

                    currentMp3 = fileDataModel.getMp3_file_name();
                    currentSrt = fileDataModel.getSrt_file_name();
                    setStopMediaAndMaxDuration();

                    cheakFevOrNot();

                    String langCode = Localization.getLocale(context);
                    if (langCode.equals("ar")) {
                        txtMp3Name.setText(fileDataModel.getDisplay_title_ar());
                    } else if (langCode.equals("zh")) {
                        txtMp3Name.setText(fileDataModel.getDisplay_title_zh_cn());
                    } else if (langCode.equals("en")) {
                        txtMp3Name.setText(fileDataModel.getDisplay_title_en());
                    } else if (langCode.equals("fr")) {
                        txtMp3Name.setText(fileDataModel.getDisplay_title_fr());
                    } else if (langCode.equals("hi")) {
                        txtMp3Name.setText(fileDataModel.getDisplay_title_hi());
                    } else if (langCode.equals("es")) {
                        txtMp3Name.setText(fileDataModel.getDisplay_title_es());
                    }
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                imgLikeMp3.setImageResource(R.drawable.ic_favorite);
                imgLikeMp3.setTag(R.drawable.ic_favorite);
            }
        });
    }

    /**
     * Listens for phone-state broadcasts and reads the state from TelephonyManager. Receiving
     * these broadcasts requires READ_PHONE_STATE, which isPermissionGranted requests. The
     * receiver is unregistered in onDestroy.
     */
    public void registerCallState() {

        // Matches the system's phone-state broadcast; the state itself is read below from
        // TelephonyManager.
        IntentFilter filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        this.mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                TelephonyManager mTelephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                // The current call state from TelephonyManager, not an intent extra, selects the
                // branch.
                switch (mTelephonyManager.getCallState()) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        // call ended: resume playback
                        if (isResume)
                            if (playMedia.mediaPlayer == null || !playMedia.mediaPlayer.isPlaying()) {
                                // Reached only while the activity is resumed and the player is
                                // absent or not running: an existing player resumes from
                                // currentSeek with the pause icon.
                                if (playMedia.mediaPlayer != null) {
                                    playMedia.mediaPlayer.seekTo(currentSeek);
                                    playMedia.mediaPlayer.start();
                                    imgPausePlay.setImageResource(R.drawable.pausebtn);
                                    imgPausePlay.setTag(R.drawable.pausebtn);

                                } else {

                                    // No player yet: the header track is loaded as if the play
                                    // button had been pressed.
                                    isPlaying = playMedia.playMediaPlayer(jsonParcing.getHeader().getMp3_file_name(), jsonParcing.getHeader().getSrt_file_name());
                                    currentMp3 = jsonParcing.getHeader().getMp3_file_name();
                                    currentSrt = jsonParcing.getHeader().getSrt_file_name();
                                    imgLikeMp3.setVisibility(View.GONE);
                                    setPlayPauseButton();
                                    setStopMediaAndMaxDuration();
                                    setHeaderText();
                                }

                            }

                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        // ringing
                        if (playMedia.mediaPlayer != null && playMedia.mediaPlayer.isPlaying()) {
                            // Ringing and answering both pause a running player and store its
                            // position, which the idle branch later seeks back to.
                            playMedia.mediaPlayer.pause();
                            currentSeek = playMedia.mediaPlayer.getCurrentPosition();
                            imgPausePlay.setImageResource(R.drawable.playbtn);
                            imgPausePlay.setTag(R.drawable.playbtn);
                        }

                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        // call answered
                        if (playMedia.mediaPlayer != null && playMedia.mediaPlayer.isPlaying()) {
                            playMedia.mediaPlayer.pause();
                            currentSeek = playMedia.mediaPlayer.getCurrentPosition();
                            imgPausePlay.setImageResource(R.drawable.playbtn);
                            imgPausePlay.setTag(R.drawable.playbtn);
                        }

                        break;
                }
            }
        };
        // Registered on this activity; onDestroy unregisters it when mReceiver is non-null.
        registerReceiver(this.mReceiver, filter);
    }

    /**
     * On API 23 and above READ_PHONE_STATE is a runtime permission: returns true if it is held,
     * otherwise starts the request and returns false. Earlier versions grant it at install time,
     * so true is returned.
     */
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // REQUEST_PERMISSION tags the request so onRequestPermissionsResult can recognise
                // its answer.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSION);
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION && grantResults.length != 0) {
            boolean isPermitted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

        }
    }
}
