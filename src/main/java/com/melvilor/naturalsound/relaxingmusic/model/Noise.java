/*
 * Persisted sound entry holding icon, sound and background resource ids, a volume, and the
 * favoriteId string that groups it under a favorite, plus helpers that add to or remove from a
 * list by equals.
 */
package com.melvilor.naturalsound.relaxingmusic.model;

import com.orm.SugarRecord;

import java.util.List;

public class Noise extends SugarRecord {
    public String name;
    public int iconResId;
    public int soundResId;
    public int bgResId;
    /**
     * Stays -1 unless the five-argument constructor sets it; that constructor leaves bgResId at 0.
     */
    public int volume = -1;
    public String favoriteId;

    public Noise() {
    }

    public Noise(String n, int iconId, int soundId, int bgId) {
        name = n;
        iconResId = iconId;
        soundResId = soundId;
        bgResId = bgId;
    }

    public Noise(String n, int iconId, int soundId, int volume, String fId) {
        name = n;
        iconResId = iconId;
        soundResId = soundId;
        this.volume = volume;
        favoriteId = fId;
    }

    /**
     * Scans the whole list even after a match; newNoise is appended at most once, and not at all
     * if any element equals it.
     */
    public static void addToList(List<Noise> noises, Noise newNoise) {
        boolean duplicated = false;
        for (Noise noise : noises) {
            if (noise.equals(newNoise)) {
                duplicated = true;
            }
        }
        if (!duplicated)
            noises.add(newNoise);
    }

    public static void removeFromToList(List<Noise> noises, Noise toDelete) {
        for (Noise n : noises) {
            if (n.equals(toDelete)) {
                // Breaking right after the removal stops the for-each loop before it advances over
                // the changed list, so only the first equal element goes.
                noises.remove(n);
                break;
            }
        }
    }

    public static List<Noise> getFavoriteNoise(String id) {
        return find(Noise.class, "FAVORITE_ID = ?", id);
    }
}
