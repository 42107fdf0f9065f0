/*
 * Plays a saved favorite when its row is clicked: it loads the noises stored under the favorite's
 * unique id and passes them with that id to the player service.
 */
package app.ui.util.listeners;

import android.view.View;

import com.melvilor.naturalsound.relaxingmusic.activities.FavoritesActivity;
import com.melvilor.naturalsound.relaxingmusic.model.Favorite;
import com.melvilor.naturalsound.relaxingmusic.model.Noise;

import java.util.List;

public class FavoriteClickListener implements View.OnClickListener{

	public final FavoritesActivity.FavoritesAdapter owner;
	public final Favorite favorite;

	public FavoriteClickListener(FavoritesActivity.FavoritesAdapter owner, Favorite favorite) {
		this.owner = owner;
		this.favorite = favorite;
	}

	@Override
	public void onClick(View v) {
		
		List<Noise> noiseList = Noise.getFavoriteNoise(favorite.uniqueId);
		// A null or empty result means nothing is stored for this favorite, so the click leaves
		// the service and the list untouched.
		if(noiseList == null || noiseList.isEmpty())
			return;
		owner.activity.playerService.playFavorite(favorite.uniqueId, noiseList);
		owner.notifyDataSetChanged(); //force re draw the view to repaint the icon
	}
	
}
