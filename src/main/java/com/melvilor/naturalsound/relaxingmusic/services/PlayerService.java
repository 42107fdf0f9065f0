package com.melvilor.naturalsound.relaxingmusic.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melvilor.naturalsound.relaxingmusic.model.Noise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the sounds, several at once, each looping, and runs the sleep timer. The screens bind to
 * it and redraw on its broadcasts.
 */
public class PlayerService extends Service {

    /**
     * Noises in the order they started. players holds one MediaPlayer for each of them.
     */
    public final List<Noise> playingNoises = new ArrayList<>();
    public String currentFavoriteId;
    public final Map<Noise, MediaPlayer> players = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Uptime at which the timer runs out; 0 while no timer runs. */
    public long timerEnd;

    public final Runnable timerRunOut = new Runnable() {
        @Override
        public void run() {
            timerEnd = 0;
            stopAll();
            // Screens redraw on "stop_all" once every sound has stopped.
            sendEvent("stop_all");
        }
    };

    public class PlayerBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayerBinder();
    }

    /** Plays the noise if it is not playing, otherwise stops it. */
    public void toggle(Noise noise) {
        if (playingNoises.contains(noise)) {
            stop(noise);
            // Only stopping broadcasts here; starting a sound sends no event.
            sendEvent("sound_stoped");
        } else {
            play(noise);
        }
    }

    /** Stops what plays and plays the favorite's sounds instead. */
    public void playFavorite(String favoriteId, List<Noise> noises) {
        // An empty list still stops what played and records the favorite.
        stopAll();
        for (Noise noise : noises)
            play(noise);
        currentFavoriteId = favoriteId;
        sendEvent("favorite_play");
    }

    public int getPlayingCount() {
        return playingNoises.size();
    }

    /** Every sound stops after the given seconds; 0 turns the timer off. */
    public void startTimer(int seconds) {
        // A new timer replaces any running one; 0 or less leaves the timer off.
        handler.removeCallbacks(timerRunOut);
        timerEnd = 0;
        if (seconds > 0) {
            // Uptime, so wall-clock changes don't move the end. 1000L keeps long seconds from
            // overflowing int. For example, 300 s from uptime 10,000 ms ends at 310,000.
            timerEnd = SystemClock.uptimeMillis() + seconds * 1000L;
            handler.postDelayed(timerRunOut, seconds * 1000L);
        }
    }

    /** Whole seconds left on the timer, rounded up; 0 while none runs. */
    public int getTimerLeft() {
        // Rounding up: 1,001 ms left gives 2 and 1 ms gives 1, so 0 shows only once the timer is
        // off.
        return timerEnd == 0 ? 0 : (int) ((timerEnd - SystemClock.uptimeMillis() + 999) / 1000);
    }

    public void play(Noise noise) {
        MediaPlayer player = MediaPlayer.create(this, noise.soundResId);
        player.setLooping(true);
        // A volume never set (-1) plays at full volume; a set one is a percentage.
        float volume = noise.volume == -1 ? 1f : noise.volume / 100f;
        player.setVolume(volume, volume);
        player.start();
        players.put(noise, player);
        Noise.addToList(playingNoises, noise);
    }

    public void stop(Noise noise) {
        MediaPlayer player = players.remove(noise);
        // The noise must be playing; otherwise remove returns null and this throws.
        player.stop();
        player.release();
        Noise.removeFromToList(playingNoises, noise);
    }

    public void stopAll() {
        // Iterates a copy because stop removes from playingNoises.
        for (Noise noise : new ArrayList<>(playingNoises))
            stop(noise);
    }

    public void sendEvent(String action) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(action));
    }

    @Override
    public void onDestroy() {
        // The pending run-out is dropped so it cannot fire after the service is gone.
        handler.removeCallbacks(timerRunOut);
        stopAll();
        super.onDestroy();
    }
}
