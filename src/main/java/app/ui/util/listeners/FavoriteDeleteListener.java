/*
 * Deletes a favorite row on click: it removes the favorite from storage when it has been saved,
 * closes the keyboard and drops the focus on the name field, then takes it out of the adapter's
 * list.
 */
package app.ui.util.listeners;

import android.view.View;

import com.melvilor.naturalsound.relaxingmusic.activities.FavoritesActivity;
import com.melvilor.naturalsound.relaxingmusic.model.Favorite;

import app.ui.util.ViewUtils;

public class FavoriteDeleteListener implements View.OnClickListener{

	public final FavoritesActivity.FavoritesAdapter owner;
	public final Favorite favorite;
	public final FavoritesActivity.FavoritesAdapter.ItemHolder itemHolder;
	public final int position;
	
	public FavoriteDeleteListener(FavoritesActivity.FavoritesAdapter owner, Favorite favorite, FavoritesActivity.FavoritesAdapter.ItemHolder itemHolder,
			int position) {
		super();
		this.owner = owner;
		this.favorite = favorite;
		this.itemHolder = itemHolder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// A null id marks a favorite that was never saved, so it is only removed from the list.
		if(favorite.getId() != null)
			favorite.deleteFavorite();
		ViewUtils.hideKeyboard(owner.activity);
		itemHolder.nameEdit.clearFocus();
		owner.favorites.remove(favorite);
		// One item is reported removed at its old position, then every row from that position on
		// is reported changed so the rows after it rebind with their shifted positions.
		owner.notifyItemRangeRemoved(position, 1);
		owner.notifyItemRangeChanged(position, owner.getItemCount());
	}
	
}
