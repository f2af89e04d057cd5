/*
 * Shows the favorites held in Main2Activity.favoriti1 through a FavoritAdapter, as a grid or a
 * single-column list depending on the "grid" flag in the "save" preferences file. The list is
 * bound when the view is created and again on each resume.
 */
package com.elsaren.bracoiseka.bracoiseka;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MFavoriti extends Fragment {
    FavoritAdapter mAdapter;
    RecyclerView mPlaylistList;
    ProgressBar spinner;
    LinearLayoutManager layoutManager;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    private int lista = 0;
    public boolean grid = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favoriti, container, false);
        setHasOptionsMenu(true);
        this.mPlaylistList = rootView.findViewById(R.id.playlist_recycler);
        this.prefs = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
        this.grid = this.prefs.getBoolean("grid", false);
        // In grid mode the column count follows orientation: 4 in portrait and 8 otherwise.
        if (this.grid) {
            int currentOrientation = getActivity().getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                this.mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                this.mPlaylistList.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            }
        } else {
            this.layoutManager = new LinearLayoutManager(getActivity());
            this.mPlaylistList.setLayoutManager(this.layoutManager);
        }
        this.mAdapter = new FavoritAdapter(getActivity());
        this.mPlaylistList.swapAdapter(this.mAdapter, false);
        // The adapter keeps a reference to favoriti1 itself, so removals made through the adapter
        // change this shared list directly.
        this.mAdapter.update(Main2Activity.favoriti1);
        this.mAdapter.notifyDataSetChanged();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on resume picks up changes to favoriti1, or a replacement of it, made while
        // the fragment was not visible. mAdapter is already set here because onCreateView runs
        // before onResume.
        this.mAdapter.update(Main2Activity.favoriti1);
        this.mAdapter.notifyDataSetChanged();
    }
}
