/*
 * Shows every entry of the static M3UParserUniverzal.sviplaylist in a RecyclerView, as a grid or a
 * list depending on the "grid" flag in the "save" preferences. onCreateView attaches an empty
 * PlaylistAdapter, shows the spinner and starts _loadFilelista1. The task's background step hands
 * the playlist items to the adapter, and its main-thread step hides the spinner, reattaches the
 * adapter and scrolls to the top. The task only reads the static field and parses nothing, so the
 * playlist must already be filled when this fragment opens.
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

public class MSvi extends Fragment {
    PlaylistAdapter mAdapter;
    RecyclerView mPlaylistList;
    ProgressBar spinner;
    LinearLayoutManager layoutManager;
    M3UPlaylist playlistsvi;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    public boolean grid = false;
    final M3UParserUniverzal parsersvi = new M3UParserUniverzal();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.grupasvi, container, false);
        setHasOptionsMenu(true);
        this.mPlaylistList = rootView.findViewById(R.id.playlist_recycler);
        this.spinner = rootView.findViewById(R.id.login_progress);
        this.prefs = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
        this.grid = this.prefs.getBoolean("grid", false);
        if (this.grid) {
            int currentOrientation = getActivity().getResources().getConfiguration().orientation;
            // In grid mode it uses 4 columns in portrait and 8 otherwise.
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                this.mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                this.mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }
        } else {
            this.layoutManager = new LinearLayoutManager(getActivity());
            this.mPlaylistList.setLayoutManager(this.layoutManager);
        }
        this.mAdapter = new PlaylistAdapter(getActivity());
        this.mPlaylistList.swapAdapter(this.mAdapter, false);
        // At this point the adapter has no items; the real list arrives from the task.
        this.mAdapter.notifyDataSetChanged();
        // The spinner stays up until the background task is done.
        this.spinner.setVisibility(View.VISIBLE);
        // execute runs the task on AsyncTask's default serial executor, and the view is returned
        // without waiting for it.
        new _loadFilelista1().execute();
        return rootView;
    }

    void loader(String text) {
    }

    class _loadFilelista1 extends AsyncTask<String, Void, Boolean> {
        _loadFilelista1() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // The static flag kraj on the parser class is set to true before the playlist is
                // read.
                M3UParserUniverzal.kraj = true;
                MSvi.this.playlistsvi = M3UParserUniverzal.sviplaylist;
                // Any exception here, such as sviplaylist still being null, is caught and logged,
                // and the task still returns true; onPostExecute does not read that result.
                MSvi.this.mAdapter.update(MSvi.this.playlistsvi.getPlaylistItems());
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return true;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The spinner is hidden in every case.
            MSvi.this.spinner.setVisibility(View.GONE);
            // Setting the adapter again on the main thread makes the RecyclerView read the item
            // count that the background step changed.
            MSvi.this.mPlaylistList.setAdapter(MSvi.this.mAdapter);
            // With zero items the scroll is skipped.
            if (MSvi.this.mPlaylistList.getAdapter().getItemCount() > 0) {
                MSvi.this.mPlaylistList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Unlike _loadFilelista1 it loads no items: it shows the spinner, its background step only
     * returns true, and onPostExecute reattaches the adapter.
     */
    class _loadFile extends AsyncTask<String, Void, Boolean> {
        _loadFile() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MSvi.this.spinner.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                return true;
            } catch (Exception e) {
                Log.d("Google", "_loadFile: " + e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            MSvi.this.mPlaylistList.setAdapter(MSvi.this.mAdapter);
        }
    }
}
