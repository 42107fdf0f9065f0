/*
 * Shows the saved favorites in a RecyclerView and binds to PlayerService for the row listeners to
 * use. onCreate binds the service, loads every stored Favorite into one list that the adapter
 * keeps, and wires the add button. Adding puts an in-memory Favorite with an empty name at the
 * top, scrolls to it and, on a later main-thread pass, focuses its name field. Each bound row
 * hands its holder, favorite and position to click, focus and delete listeners, and onDestroy
 * unbinds only if the binding completed.
 */
package com.melvilor.naturalsound.relaxingmusic.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvilor.naturalsound.relaxingmusic.R;
import com.melvilor.naturalsound.relaxingmusic.model.Favorite;
import com.melvilor.naturalsound.relaxingmusic.services.PlayerService;

import app.ui.util.listeners.FavoriteClickListener;
import app.ui.util.listeners.FavoriteDeleteListener;
import app.ui.util.listeners.FavoriteNameFocusListener;

import java.util.List;

/**
 * The saved mixes: each row plays its sounds, renames or deletes it; the add button starts a new
 * one for the sounds now playing.
 */
public class FavoritesActivity extends AppCompatActivity {

    /**
     * Null until onServiceConnected runs; binding is asynchronous, so it is still null when
     * onCreate returns.
     */
    public PlayerService playerService;
    /**
     * True from connection until the service disconnects; onDestroy checks it before unbinding.
     */
    public boolean serviceBound;
    public RecyclerView favoritesList;
    public FavoritesAdapter adapter;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            playerService = ((PlayerService.PlayerBinder) binder).getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        // BIND_AUTO_CREATE creates PlayerService if it is not already running; the connection
        // callbacks arrive on the main thread later.
        bindService(new Intent(this, PlayerService.class), serviceConnection, BIND_AUTO_CREATE);

        // The adapter keeps this same list object, so the add button's insert into
        // adapter.favorites is what the list shows.
        adapter = new FavoritesAdapter(this, Favorite.listAll(Favorite.class));
        favoritesList = findViewById(R.id.favorites_list);
        favoritesList.setLayoutManager(new LinearLayoutManager(this));
        favoritesList.setAdapter(adapter);

        findViewById(R.id.add_favorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new Favorite exists only in memory here; save() is not called in this
                // method.
                adapter.favorites.add(0, new Favorite(""));
                // Must follow the add so the RecyclerView's positions match the list; every old
                // row moves down by one.
                adapter.notifyItemInserted(0);
                // Brings position 0 on screen so that, after layout,
                // findViewHolderForAdapterPosition(0) has a holder to return.
                favoritesList.scrollToPosition(0);
                // The new row exists once the list has laid out again; its name is edited first.
                favoritesList.post(new Runnable() {
                    @Override
                    public void run() {
                        ((FavoritesAdapter.ItemHolder) favoritesList.findViewHolderForAdapterPosition(0)).nameEdit.requestFocus();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unbinding a connection that never completed is skipped.
        if (serviceBound)
            unbindService(serviceConnection);
        super.onDestroy();
    }

    public static class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.ItemHolder> {
        public final FavoritesActivity activity;
        public final List<Favorite> favorites;

        /**
         * Keeps the given list rather than a copy, so changes made through favorites and through
         * the activity's list are the same.
         */
        public FavoritesAdapter(FavoritesActivity activity, List<Favorite> favorites) {
            this.activity = activity;
            this.favorites = favorites;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_favorite, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            // The position given to the listeners is the one at this bind; it changes only when
            // the row is bound again.
            Favorite favorite = favorites.get(position);
            holder.nameEdit.setText(favorite.name);
            holder.itemView.setOnClickListener(new FavoriteClickListener(this, favorite));
            // A new focus listener is made on every bind, so a recycled holder never keeps the
            // previous favorite's listener.
            FavoriteNameFocusListener focusListener = new FavoriteNameFocusListener(this, holder, favorite, position);
            holder.nameEdit.setOnFocusChangeListener(focusListener);
            // The action button starts as the focus state says: save while editing, play otherwise.
            focusListener.onFocusChange(holder.nameEdit, holder.nameEdit.hasFocus());
            // Gets the same favorite, holder and bind-time position as the focus listener.
            holder.deleteButton.setOnClickListener(new FavoriteDeleteListener(this, favorite, holder, position));
        }

        @Override
        public int getItemCount() {
            return favorites.size();
        }

        public static class ItemHolder extends RecyclerView.ViewHolder {
            public EditText nameEdit;
            public ImageView actionButton;
            public View deleteButton;

            /**
             * The three views are looked up once per inflated row and reused on every later bind.
             */
            public ItemHolder(View itemView) {
                super(itemView);
                nameEdit = itemView.findViewById(R.id.name_edit);
                actionButton = itemView.findViewById(R.id.action_button);
                deleteButton = itemView.findViewById(R.id.delete_button);
            }
        }
    }
}
