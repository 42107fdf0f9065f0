package com.melvilor.naturalsound.relaxingmusic.model;

import com.orm.SugarRecord;

import java.util.List;
import java.util.UUID;

public class Favorite extends SugarRecord {
    public String name;
    public String uniqueId;

    public Favorite() {
    }

    public Favorite(String n) {
        name = n;
        // A random UUID gives each new favorite a distinct uniqueId; the no-argument constructor
        // leaves it null.
        uniqueId = UUID.randomUUID().toString();
    }

    /**
     * Lists the noises saved in the favorite with this id, under its uniqueId.
     */
    public static List<Noise> getNoisesByFavoritesId(int id) {
        return find(Noise.class, "FAVORITE_ID = (SELECT UNIQUE_ID FROM FAVORITE WHERE ID = ?)", "" + id);
    }

    /**
     * Noises are deleted by this favorite's uniqueId, under which they are saved and read, after
     * the row itself is removed.
     */
    public void deleteFavorite() {
        this.delete();
        deleteAll(Noise.class, "FAVORITE_ID = ?", uniqueId);
    }
}
