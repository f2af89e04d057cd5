/*
 * Shows a scrollable list of playlist items taken from the static playlists that
 * M3UParserUniverzal holds, in one fragment per group. The "grupa" argument picks the source:
 * values below 200 select one entry of listagrupa, and any other value selects sviplaylist.
 * onCreateView reads the "grid" preference and picks a grid or a linear layout. It then installs
 * an empty PlaylistAdapter and starts _loadFilelista1. That task hands the chosen items to the
 * adapter in the background, then hides the spinner, re-sets the adapter so the rows appear, and
 * scrolls to the top.
 */
package com.elsaren.bracoiseka.bracoiseka;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;

public class MX extends Fragment {
    PlaylistAdapter mAdapter;
    RecyclerView mPlaylistList;
    public boolean grid;
    ProgressBar spinner;
    /**
     * Group index read from the arguments; values under 200 index listagrupa, values of 200 or
     * more mean the full playlist.
     */
    private int grupa;
    LinearLayoutManager layoutManager;
    final M3UParserUniverzal parsersvi = new M3UParserUniverzal();
    M3UPlaylist playlistsvi;
    M3UPlaylist playlistgrupe;
    /**
     * Starts at 0 and becomes 1 only after a load ends with at least one row in the list.
     */
    public Integer ima=0;
    SharedPreferences prefs;
    InputStream is;
    public Integer result;

    /**
     * Puts grupa in the arguments bundle rather than a field, so the value survives re-creation of
     * the fragment; readBundle reads it back in onCreateView.
     */
    public static MX newInstance(final int grupa) {
        final Bundle args = new Bundle();
        args.putInt("grupa", grupa);
        final MX fragment = new MX();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no arguments grupa keeps its default of 0, which selects the first group.
     */
    private void readBundle(final Bundle bundle) {
        if (bundle != null) {
            this.grupa = bundle.getInt("grupa");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_grupa_x, container, false);
        this.readBundle(this.getArguments());
        this.setHasOptionsMenu(true);
        this.mPlaylistList = rootView.findViewById(R.id.playlist_recycler);
        spinner = rootView.findViewById(R.id.login_progress);

        mAdapter = new PlaylistAdapter(getActivity());
        // The "grid" key in the "save" file is the same one PlaylistAdapter reads, so both agree
        // on the layout mode.
        prefs = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
        grid = prefs.getBoolean("grid", false);
        if (grid) {
            // Four columns in portrait and eight in any other orientation.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            else mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        } else {
            layoutManager = new LinearLayoutManager(getActivity());
            mPlaylistList.setLayoutManager(layoutManager);
        }
        // The adapter is attached while still empty, so the list has an adapter before the
        // background load fills it.
        mPlaylistList.swapAdapter(mAdapter, false);
        mAdapter.notifyDataSetChanged();
        // Started only after the adapter and layout manager exist, because onPostExecute re-sets
        // that adapter and reads its item count.
        new _loadFilelista1().execute();
        return rootView;
    }

    class _loadSvi extends AsyncTask<String, Void, Boolean> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Boolean doInBackground(final String... args) {
            try {
                MX.this.parsersvi.kraj = true;
                final M3UPlaylist playlistsvi = M3UParserUniverzal.sviplaylist;
                if (playlistsvi.getPlaylistItems().size() > 0) {
                    MX.this.mAdapter.update(playlistsvi.getPlaylistItems());
                }
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
            }
            return true;
        }

        protected void onPostExecute(final Boolean result) {
            super.onPostExecute(result);
            MX.this.spinner.setVisibility(View.GONE);
            MX.this.mPlaylistList.setAdapter(MX.this.mAdapter);
            if (MX.this.mPlaylistList.getAdapter().getItemCount() > 0) {
                MX.this.mPlaylistList.smoothScrollToPosition(0);
            }
        }

    }

    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Boolean doInBackground(final String... args) {
            try {
                // Sets the flag on this fragment's own parser instance, while the playlists
                // themselves are read from static fields of the class.
                MX.this.parsersvi.kraj = true;
                // For example, grupa 3 reads listagrupa.get(3), while grupa 250 takes the whole
                // sviplaylist.
                if(MX.this.grupa<200)
                {
                MX.this.playlistgrupe = M3UParserUniverzal.listagrupa.get(MX.this.grupa);
                }
                else {  MX.this.playlistgrupe = M3UParserUniverzal.sviplaylist;}
                // An empty playlist leaves the adapter with the list it already had, which at
                // first is empty.
                if (MX.this.playlistgrupe.getPlaylistItems().size() > 0) {
                    MX.this.mAdapter.update(MX.this.playlistgrupe.getPlaylistItems());
                }
            } catch (Exception e) {
                // Any failure, such as an index with no group behind it, is logged and reported as
                // false; onPostExecute runs either way.
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
            return true;
        }

        protected void onPostExecute(final Boolean result) {
            super.onPostExecute(result);
            // The spinner is hidden whether loading succeeded or not.
            MX.this.spinner.setVisibility(View.GONE);
            // PlaylistAdapter.update only swaps the list reference, so setting the adapter again
            // makes the RecyclerView re-read the count and redraw the rows.
            MX.this.mPlaylistList.setAdapter(MX.this.mAdapter);
            // Scrolls to the top only when there is at least one row to scroll to.
            if (MX.this.mPlaylistList.getAdapter().getItemCount() > 0) {
                MX.this.mPlaylistList.smoothScrollToPosition(0);
               ima = 1;
            }
        }

    }
    class _loadFile extends AsyncTask<String, Void, Boolean> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Boolean doInBackground(final String... args) {
            try {
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        protected void onPostExecute(final Boolean result) {
            super.onPostExecute(result);
        }
    }

    void loader(String as) {

        try {
            is = getActivity().getAssets().open("data.db");
        } catch (Exception e) {
            Log.d("Google", "" + e.toString());
        }
    }


}
