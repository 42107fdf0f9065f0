/*
 * Switches a favorite row between an editing mode and a playing mode as its name field gains or
 * loses focus, and replaces the action button's icon and click handler each time. While focused,
 * the button applies the edit: it stores the typed name, copies the playing sounds for a favorite
 * without an id, saves the favorite and may mark it as the current one. When focus leaves, the
 * button plays the favorite's stored sounds, as FavoriteClickListener does.
 */
package app.ui.util.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.melvilor.naturalsound.relaxingmusic.R;
import com.melvilor.naturalsound.relaxingmusic.activities.FavoritesActivity;
import com.melvilor.naturalsound.relaxingmusic.model.Favorite;
import com.melvilor.naturalsound.relaxingmusic.model.Noise;

import app.ui.util.ViewUtils;

import java.util.List;

public class FavoriteNameFocusListener implements View.OnFocusChangeListener{

	public final FavoritesActivity.FavoritesAdapter owner;
	public final FavoritesActivity.FavoritesAdapter.ItemHolder itemHolder;
	public final Favorite favorite;
	public final int position;
	
	public FavoriteNameFocusListener(FavoritesActivity.FavoritesAdapter owner, FavoritesActivity.FavoritesAdapter.ItemHolder itemHolder, Favorite favorite, int position) {
		this.owner = owner;
		this.itemHolder = itemHolder;
		this.favorite = favorite;
		this.position = position;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			itemHolder.nameEdit.setCursorVisible(true);
			itemHolder.actionButton.setImageResource(R.drawable.apply_ic);
			itemHolder.actionButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Closing the keyboard and clearing focus also fires this listener again with
					// hasFocus false, which swaps the button back to its play handler.
					ViewUtils.hideKeyboard(owner.activity);
					itemHolder.nameEdit.setTextColor(ContextCompat.getColor(owner.activity, R.color.text_dark));
					itemHolder.nameEdit.clearFocus();
					favorite.name = itemHolder.nameEdit.getText().toString(); //update the name of the favorite

					// a new favorite stores a copy of each sound currently playing
					if(favorite.getId() == null){
						// Each copy is tied to the favorite through favorite.uniqueId and keeps
						// the sound's current volume; the copies are saved before favorite.save()
						// below.
						for(Noise noise : owner.activity.playerService.playingNoises){
							new Noise(noise.name, noise.iconResId, noise.soundResId, noise.volume, favorite.uniqueId).save();
						}
					}
					favorite.save();
					// Becomes the current favorite only if none is set yet and this row sits at
					// position 0.
					if(owner.activity.playerService.currentFavoriteId == null
							&& position == 0){
						owner.activity.playerService.currentFavoriteId = favorite.uniqueId;
					}
					owner.notifyDataSetChanged(); //force re draw the view
				}
			});
		}else{
			// Losing focus restores the play icon and hides the cursor, so the row reads as a
			// plain label again.
			itemHolder.actionButton.setImageResource(R.drawable.nav_play);
			itemHolder.nameEdit.setTextColor(ContextCompat.getColor(owner.activity, R.color.text_dark));
			itemHolder.nameEdit.setCursorVisible(false);
			itemHolder.actionButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					List<Noise> noiseList = Noise.getFavoriteNoise(favorite.uniqueId);
					// Nothing stored under the favorite's id means the button does nothing.
					if(noiseList == null || noiseList.isEmpty())
						return;
					owner.activity.playerService.playFavorite(favorite.uniqueId, noiseList);
					owner.notifyDataSetChanged(); //Force re draw the view to repaint the icon
				}
			});
		}
	}
}
