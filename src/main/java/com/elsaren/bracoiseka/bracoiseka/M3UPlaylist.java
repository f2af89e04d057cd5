package com.elsaren.bracoiseka.bracoiseka;

import java.util.List;

/**
 * The entries of one group, or of the whole playlist.
 */
public class M3UPlaylist {
    /**
     * Null until setPlaylistItems is called.
     */
    private List<M3UItem> playlistItems;

    public List<M3UItem> getPlaylistItems() {
        return this.playlistItems;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show here.
     */
    public void setPlaylistItems(List<M3UItem> playlistItems) {
        this.playlistItems = playlistItems;
    }
}
