/*
 * Robolectric tests for the favorites screen: saving the sounds now playing under a typed name,
 * replaying and deleting that favorite, clicking a favorite that has no sounds, and the rules of
 * Noise.addToList and removeFromToList. The PlayerService from MainActivityTest.bindPlayer is the
 * instance FavoritesActivity binds to, so the tests drive and check it directly. open() builds a
 * fresh activity each time, which reloads the list from storage.
 */
package com.melvilor.naturalsound.relaxingmusic;

import static org.junit.Assert.*;

import com.melvilor.naturalsound.relaxingmusic.activities.FavoritesActivity;
import com.melvilor.naturalsound.relaxingmusic.model.Favorite;
import com.melvilor.naturalsound.relaxingmusic.model.Noise;
import com.melvilor.naturalsound.relaxingmusic.services.PlayerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    PlayerService service;

    @Before
    public void setUp() {
        // Gives each test a freshly set-up service.
        service = MainActivityTest.bindPlayer();
    }

    static FavoritesActivity open() {
        FavoritesActivity activity = Robolectric.setupActivity(FavoritesActivity.class);
        // Lets the binding callback and any posted runnables run before the test acts.
        MainActivityTest.idle();
        return activity;
    }

    static FavoritesActivity.FavoritesAdapter.ItemHolder row(FavoritesActivity activity, int position) {
        return (FavoritesActivity.FavoritesAdapter.ItemHolder) activity.favoritesList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void favoriteIsSavedPlayedAndDeleted() {
        // Two separate Noise objects are started straight through the service, so two sounds are
        // playing before the screen opens.
        service.toggle(new Noise("Rain", R.drawable.icon_rain_light, R.raw.rain_light, 0));
        service.toggle(new Noise("Roof", R.drawable.icon_rain_roof, R.raw.rain_roof, 0));
        FavoritesActivity activity = open();
        activity.findViewById(R.id.add_favorite).performClick();
        MainActivityTest.idle();
        // True only after idle(), which runs the runnable that focuses the new row's name field.
        assertTrue(row(activity, 0).nameEdit.hasFocus());
        row(activity, 0).nameEdit.setText("Evening");
        // While the name field has focus the action button saves; the asserts expect one favorite
        // named Evening, two noises found both by its uniqueId and by its numeric id, and the
        // service holding that uniqueId as current.
        row(activity, 0).actionButton.performClick();
        MainActivityTest.idle();
        List<Favorite> saved = Favorite.listAll(Favorite.class);
        assertEquals(1, saved.size());
        assertEquals("Evening", saved.get(0).name);
        String uniqueId = saved.get(0).uniqueId;
        assertEquals(2, Noise.getFavoriteNoise(uniqueId).size());
        assertEquals(2, Favorite.getNoisesByFavoritesId(saved.get(0).getId().intValue()).size());
        assertEquals(uniqueId, service.currentFavoriteId);

        service.stopAll();
        // Reopening rebuilds the row without focus, so the same button now plays the favorite.
        activity = open();
        row(activity, 0).actionButton.performClick();
        MainActivityTest.idle();
        assertEquals(2, service.getPlayingCount());
        assertEquals(uniqueId, service.currentFavoriteId);

        // Delete is expected to remove the favorite, its noises and its row.
        row(activity, 0).deleteButton.performClick();
        MainActivityTest.idle();
        assertEquals(0, Favorite.count(Favorite.class));
        assertEquals(0, Noise.getFavoriteNoise(uniqueId).size());
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void favoriteWithoutSoundsPlaysNothing() {
        new Favorite("Empty").save();
        FavoritesActivity activity = open();
        // No idle follows, so the nothing-played result is expected as soon as the click returns.
        row(activity, 0).itemView.performClick();
        assertEquals(0, service.getPlayingCount());
        assertNull(service.currentFavoriteId);
    }

    @Test
    public void noiseListsKeepOneOfEachAndRemoveTheFirst() {
        Noise rain = new Noise("Rain", 1, 2, 3);
        // Same fields as rain but a different object; addToList keeps it as a separate entry while
        // a second add of rain is dropped.
        Noise sameLooking = new Noise("Rain", 1, 2, 3);
        List<Noise> noises = new ArrayList<>();
        Noise.addToList(noises, rain);
        Noise.addToList(noises, rain);
        Noise.addToList(noises, sameLooking);
        assertEquals(Arrays.asList(rain, sameLooking), noises);
        noises.add(rain);
        // [rain, sameLooking, rain] becomes [sameLooking, rain], so only the first match is
        // removed.
        Noise.removeFromToList(noises, rain);
        assertEquals(Arrays.asList(sameLooking, rain), noises);
    }
}
