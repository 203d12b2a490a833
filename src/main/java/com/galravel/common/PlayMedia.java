/*
 * Plays a raw-resource audio track together with a SubRip subtitle track, forwarding each cue's
 * text to the host context, which must implement SrtTextSend. Each play method finds the raw
 * resource ids by field name on R.raw, tears down the existing player, and creates a new one. It
 * copies the subtitle resource to an internal file so it can be added as a timed-text source,
 * selects the first timed-text track, then seeks and starts. The methods differ only in where
 * playback starts: zero, the saved position, or a caller-given time. stopMedia releases the shared
 * player.
 */
package com.galravel.common;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.util.Log;

import com.galravel.interfaces.SrtTextSend;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

import main.irelease.com.irelease.R;

public class PlayMedia {
    /**
     * Static, so a position saved by srtChangeAsPerLanguage is shared by every instance; it holds
     * milliseconds from getCurrentPosition.
     */
    public static int time=0;

    /**
     * The one live player: null before the first play and after stopMedia, and replaced by a new
     * object on each play, language change or seek.
     */
    public MediaPlayer mediaPlayer;
    Context context;
    public SrtTextSend srtTextSendInter;

    public PlayMedia(Context context) {
        Localization.setLocale(context, Localization.getStringToPref(context, context.getString(R.string.shared_pref_lang_code), "en"));
        this.context = context;
        // The cast throws ClassCastException here if the context does not implement SrtTextSend.
        this.srtTextSendInter = (SrtTextSend) context;//Initial Interface
    }

    //Play media from the start with its subtitles
    public boolean playMediaPlayer(String song_name, String srt_file_name) {
        // The saved language preference, defaulting to "en", is applied to the context before
        // resources are read.
        Localization.setLocale(context, Localization.getStringToPref(context, context.getString(R.string.shared_pref_lang_code), "en"));
        int song_res_id = getResId(song_name, R.raw.class);
        int srt_res_id = getResId(srt_file_name, R.raw.class);

        // With no player a new one is built; otherwise the old one is stopped, its listener
        // detached and released first, so the previous track stops.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, song_res_id);

            try {
                mediaPlayer.addTimedTextSource(getSubtitleFile(srt_res_id), MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
                // The index of the first timed-text track, which can be the newly added subtitle
                // source, is selected; a negative result leaves subtitles unselected.
                int textTrackIndex = findTrackIndexFor(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, mediaPlayer.getTrackInfo());
                if (textTrackIndex >= 0) {
                    mediaPlayer.selectTrack(textTrackIndex);
                }

                mediaPlayer.seekTo(0);
                mediaPlayer.start();

                // Each cue arrives here, and its text is passed to the activity through the
                // SrtTextSend callback.
                mediaPlayer.setOnTimedTextListener(new MediaPlayer.OnTimedTextListener() {
                    @Override
                    public void onTimedText(MediaPlayer mp, TimedText text) {
                        if (text != null) {
                            srtTextSendInter.srtTextSendToActivity("" + text.getText());
                        }
                    }
                });

                // True only if the player reports playing right after start; otherwise control
                // falls through to return false.
                if (mediaPlayer.isPlaying()) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Play Media:", "e==" + e.getMessage());
            }
        } else {
            mediaPlayer.stop();
            mediaPlayer.setOnTimedTextListener(null);
            mediaPlayer.release();
            mediaPlayer = null;

            mediaPlayer = MediaPlayer.create(context, song_res_id);
            try {
                mediaPlayer.addTimedTextSource(getSubtitleFile(srt_res_id), MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
                int textTrackIndex = findTrackIndexFor(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, mediaPlayer.getTrackInfo());
                if (textTrackIndex >= 0) {
                    mediaPlayer.selectTrack(textTrackIndex);
                }
                mediaPlayer.seekTo(0);
                mediaPlayer.start();

                mediaPlayer.setOnTimedTextListener(new MediaPlayer.OnTimedTextListener() {
                    @Override
                    public void onTimedText(MediaPlayer mp, TimedText text) {
                        if (text != null) {
                            srtTextSendInter.srtTextSendToActivity("" + text.getText());
                        }
                    }
                });
                if (mediaPlayer.isPlaying()) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    //Srt file change as per language
    public boolean srtChangeAsPerLanguage(String song_name, String srt_file_name) {
        try {
            Localization.setLocale(context, Localization.getStringToPref(context, context.getString(R.string.shared_pref_lang_code), "en"));
            int song_res_id = getResId(song_name, R.raw.class);
            int srt_res_id = getResId(srt_file_name, R.raw.class);

            if (mediaPlayer != null) {
                // The position is saved before release so the new subtitle language resumes at the
                // same point, e.g. at 42,500 ms the new player seeks to 42,500.
                time = mediaPlayer.getCurrentPosition();
                mediaPlayer.stop();
                mediaPlayer.setOnTimedTextListener(null);
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(context, song_res_id);

                mediaPlayer.addTimedTextSource(getSubtitleFile(srt_res_id), MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
                int textTrackIndex = findTrackIndexFor(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, mediaPlayer.getTrackInfo());

                if (textTrackIndex >= 0) {
                    mediaPlayer.selectTrack(textTrackIndex);
                }
                mediaPlayer.seekTo(time);
                mediaPlayer.start();

                mediaPlayer.setOnTimedTextListener(new MediaPlayer.OnTimedTextListener() {
                    @Override
                    public void onTimedText(MediaPlayer mp, TimedText text) {
                        if (text != null) {
                            srtTextSendInter.srtTextSendToActivity("" + text.getText());
                        }
                    }
                });
                if (mediaPlayer.isPlaying()) {
                    return true;
                }
            } else {
                // Without a player there is nothing to switch, so the method logs and returns
                // false.
                Log.e("PlayMedia", "media player null");
            }
        } catch (Exception e) {
            Log.e("PlayMedia", "srtChangeAsPerLanguage exe: " + e.getMessage());
        }
        return false;
    }

    //seek media player
    public boolean seekChange(String song_name, String srt_file_name, int time) {

        Localization.setLocale(context, Localization.getStringToPref(context, context.getString(R.string.shared_pref_lang_code), "en"));
        int song_res_id = getResId(song_name, R.raw.class);
        int srt_res_id = getResId(srt_file_name, R.raw.class);

        // Expects a player to exist already; it is torn down and a new one starts at the given
        // time in milliseconds.
        mediaPlayer.stop();
        mediaPlayer.setOnTimedTextListener(null);
        mediaPlayer.release();
        mediaPlayer = null;

        mediaPlayer = MediaPlayer.create(context, song_res_id);
        try {
            mediaPlayer.addTimedTextSource(getSubtitleFile(srt_res_id), MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
            int textTrackIndex = findTrackIndexFor(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, mediaPlayer.getTrackInfo());

            if (textTrackIndex >= 0) {
                mediaPlayer.selectTrack(textTrackIndex);
            }
            mediaPlayer.seekTo(time);
            mediaPlayer.start();
            mediaPlayer.setOnTimedTextListener(new MediaPlayer.OnTimedTextListener() {
                @Override
                public void onTimedText(MediaPlayer mp, TimedText text) {
                    if (text != null) {
                        srtTextSendInter.srtTextSendToActivity("" + text.getText());
                    }
                }
            });
            if (mediaPlayer.isPlaying()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    //Get Id
    public static int getResId(String variableName, Class<?> c) {
        try {
            // Reads a static int field of the given class by name, so getResId(name, R.raw.class)
            // yields that raw resource id; an unknown name is printed and gives -1.
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    //Get index
    public int findTrackIndexFor(int mediaTrackType, MediaPlayer.TrackInfo[] trackInfo) {
        // Returns the first index whose track type matches, or -1 when none does or the array is
        // empty.
        for (int i = 0; i < trackInfo.length; i++) {
            if (trackInfo[i].getTrackType() == mediaTrackType) {
                return i;
            }
        }
        return -1;
    }

    //Subtitle
    public String getSubtitleFile(int resId) {
        // The resource entry name becomes the file name in the app's private files directory, and
        // opening with append false overwrites any earlier copy.
        String fileName = context.getResources().getResourceEntryName(resId);
        File subtitleFile = context.getFileStreamPath(fileName);
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = context.getResources().openRawResource(resId);
            outputStream = new FileOutputStream(subtitleFile, false);
            copyFile(inputStream, outputStream);
            // This absolute path is what addTimedTextSource receives; on failure the empty string
            // is returned instead.
            return subtitleFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed whether or not the copy succeeded; nulls are skipped.
            closeStreams(inputStream, outputStream);
        }

        return "";
    }

    private void copyFile(InputStream in, OutputStream out)
            throws IOException {
        // Copies in 1024-byte chunks, writing only the bytes read, so a final partial chunk is not
        // padded; read returns -1 at end of stream.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Each IOException is printed, so one failing close does not stop the others from closing.
     */
    private void closeStreams(Closeable... closeables) {
        if (closeables != null) {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    public void stopMedia() {

        if (mediaPlayer != null) {
            // The player is released and the field cleared either way, so the next play creates a
            // new one; stop is called only while playing.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } else {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

}
