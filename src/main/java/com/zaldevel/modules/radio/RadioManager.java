/*
 * Plays an English and a Spanish radio stream on two MediaPlayer objects kept in static fields, so
 * every RadioManager instance shares them. initialize must run first to create the players.
 * playRadio or playSpanishRadio then attach a stream URL, route the player's listeners to a
 * RadioCallback and start asynchronous preparation. Playback does not start in these methods,
 * because onPrepared is only forwarded to the callback. pauseRadioOnVideoPlay and resumeRadio work
 * as a pair, linked by a per-instance flag: the first pauses whichever player is playing, and the
 * second restarts only the player that matches the saved language.
 */
package com.zaldevel.modules.radio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.zaldevel.modules.manager.Implementor;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;

/**
 * Module Class to do some task based on Interface {@code IRadioInterface}
 */

public class RadioManager implements Implementor, IRadioInterface {

    Context context;

    /**
     * True only from a pauseRadioOnVideoPlay call that actually paused a player until a
     * resumeRadio call gets past its start call. The flag belongs to this instance, while the
     * players it refers to are static and shared.
     */
    private boolean radioPausedByVideo = false;

    /**
     * Static, so it is the same object for every RadioManager; it stays null until initialize
     * runs.
     */
    public static MediaPlayer player;

    public static MediaPlayer spanishPlayer;


    /**
     * Creation depends on player alone: once player exists, later calls recreate neither player
     * and only update the context.
     */
    @Override
    public void initialize(Context context) {
        this.context = context;
        if (player == null) {
            player = new MediaPlayer();
            spanishPlayer = new MediaPlayer();
        }
    }

    @Override
    public void perform() {

    }

    @Override
    public void destroy() {


    }

    /**
     * Configures the Spanish player for radioUrl and begins asynchronous preparation. An exception
     * during setup goes to radioCallback.onCatch and does not reach the caller. MediaPlayer
     * accepts setDataSource only in its idle state, so a second call on the same player without a
     * reset throws IllegalStateException and ends in onCatch.
     */
    public void playSpanishRadio(final Context context, String radioUrl, final RadioCallback radioCallback) {
        try {

            Uri radioUri = Uri.parse(radioUrl);
            spanishPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            spanishPlayer.setDataSource(context, radioUri);

            spanishPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
                }
            });

            spanishPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The "reset" status is stored before the callback runs, so the callback
                    // already sees it.
                    AppSettings.setRadioStatus(context, "reset");
                    radioCallback.onCompletion(mp);
                }
            });

            spanishPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {

                    // The callback's boolean goes straight back to MediaPlayer. Returning false
                    // marks the error as unhandled, and MediaPlayer then also calls the completion
                    // listener above, which writes "reset".
                    return radioCallback.onError(mediaPlayer, what, extra);

                }
            });

            spanishPlayer.prepareAsync();
            spanishPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    radioCallback.onPrepared(mediaPlayer);
                }
            });

        } catch (Exception e) {
            // Catches setup failures such as a rejected data source, or a null player when
            // initialize never ran; in that case onCatch receives null.
            e.printStackTrace();
            radioCallback.onCatch(spanishPlayer);
        }
    }

    /**
     * Follows the same sequence as playSpanishRadio, applied to the English player.
     */
    public void playRadio(final Context context, String radioUrl, final RadioCallback radioCallback) {

        try {

            Uri radioUri = Uri.parse(radioUrl);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(context, radioUri);

            player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
                }
            });

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    AppSettings.setRadioStatus(context, "reset");
                    radioCallback.onCompletion(mp);
                }
            });

            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {

                    return radioCallback.onError(mediaPlayer, what, extra);

                }
            });

            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    radioCallback.onPrepared(mediaPlayer);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            radioCallback.onCatch(player);
        }
    }

    public MediaPlayer getEnglishPlayer() {
        return player;
    }

    public MediaPlayer getSpanishPlayer() {
        return spanishPlayer;
    }

    /**
     * Reports only the English player, so a playing Spanish stream gives false here; throws
     * NullPointerException if initialize never ran.
     */
    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * Gets the players through the ModuleManager singleton, but they are the same static objects,
     * while the flag set here belongs to this instance. Each player is checked separately, so both
     * can be paused in one call. Any exception, for example IllegalStateException from a player in
     * an invalid state, is printed and swallowed.
     */
    public void pauseRadioOnVideoPlay(Context context) {
        try {

            if (ModuleManager.getInstance(context).getRadioManager().getEnglishPlayer().isPlaying()) {
                ModuleManager.getInstance(context).getRadioManager().getEnglishPlayer().pause();
                AppSettings.setRadioStatus(context, "prepare");
                radioPausedByVideo = true;
            }
            if (ModuleManager.getInstance(context).getRadioManager().getSpanishPlayer().isPlaying()) {
                ModuleManager.getInstance(context).getRadioManager().getSpanishPlayer().pause();
                AppSettings.setRadioSpanishStatus(context, "prepare");
                radioPausedByVideo = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The saved language decides which player restarts, not which player was paused: if both were
     * paused, only the one matching the language resumes.
     */
    public void resumeRadio(Context context) {
        try {
            // Only resume playback that was paused for a video
            if (radioPausedByVideo) {
                // The comparison ignores case, so "English" matches. Any other language value
                // starts nothing, but the flag is still cleared below.
                if (AppSettings.getRadioLang(context).toLowerCase().equalsIgnoreCase("english")) {
                    if(getEnglishPlayer() != null) {
                        ModuleManager.getInstance(context).getRadioManager().getEnglishPlayer().start();
                    }

                } else if (AppSettings.getRadioLang(context).toLowerCase().equalsIgnoreCase("spanish")) {
                    if(getSpanishPlayer() != null) {
                        ModuleManager.getInstance(context).getRadioManager().getSpanishPlayer().start();
                    }

                }

                // Skipped if start throws IllegalStateException, which leaves the flag set so a
                // later call tries again. Only that exception is caught here; others, such as a
                // NullPointerException from a null saved language, reach the caller.
                radioPausedByVideo = false;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

}
