/*
 * Feeds playlists to M3UParserUniverzal.parseFile straight from memory and checks two results: the
 * whole list that the call returns, and the shared statics it fills, mylist with the group titles
 * and listagrupa with one M3UPlaylist per group at the same index. Item fields that have no getter
 * are read through Gson's tree, which is the form that favorites are saved in. The statics and the
 * cancel flag are reset before and after each test, because parseFile adds to them and other tests
 * rely on a fresh parse.
 */
package com.elsaren.bracoiseka.bracoiseka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class M3UParserUniverzalTest {

    /** The parse results are shared statics: other tests wait for a parse to fill them anew. */
    @Before
    @After
    public void emptyTheSharedResults() {
        M3UParserUniverzal.mylist = new ArrayList<>();
        M3UParserUniverzal.listagrupa = new ArrayList<>();
        // A cancel flag left true by aBackPressStopsTheParse would make every later parse come
        // back empty.
        Main2Activity.cancel = false;
    }

    private static M3UPlaylist parse(String playlist) throws Exception {
        // Parses from an in-memory UTF-8 byte stream, so these tests need no file or server.
        return new M3UParserUniverzal().parseFile(new ByteArrayInputStream(playlist.getBytes("UTF-8")));
    }

    private static List<String> names(List<M3UItem> items) {
        List<String> names = new ArrayList<>();
        for (M3UItem item : items) {
            names.add(item.getItemName());
        }
        return names;
    }

    /** The fields as favorites save them. */
    private static JsonObject fields(M3UItem item) {
        return new Gson().toJsonTree(item).getAsJsonObject();
    }

    @Test
    public void parsesGroupsInFirstSeenOrderWithTheirEntriesAndBlanksVodInTheWholeList() throws Exception {
        M3UPlaylist all = parse(AppRun.sample());

        // Group order follows first appearance in the sample, so listagrupa index 0 is News, 1 is
        // Sport and 3 is MoviesVOD, matching mylist.
        assertEquals(Arrays.asList("News", "Sport", "Music", "MoviesVOD"), M3UParserUniverzal.mylist);
        assertEquals(Arrays.asList("Football", "Tennis", "Racing"), names(M3UParserUniverzal.listagrupa.get(1).getPlaylistItems()));
        assertEquals(Arrays.asList("OldFilm", "Documentary"), names(M3UParserUniverzal.listagrupa.get(3).getPlaylistItems()));
        // In the whole list the two MoviesVOD entries come last with a null name, and the check on
        // index 8 below shows that their URL is null there too, while listagrupa.get(3) keeps both
        // their names and their URLs.
        assertEquals(Arrays.asList("WorldNews", "LocalNews", "Weather", "Football", "Tennis", "Racing", "Jazz", "Classical", null, null),
                names(all.getPlaylistItems()));

        JsonObject worldNews = fields(M3UParserUniverzal.listagrupa.get(0).getPlaylistItems().get(0));
        // Both https and http links are kept as written, and the duration is kept as the string
        // -1.
        assertEquals("https://news.example/world", worldNews.get("itemUrl").getAsString());
        assertEquals("https://img.example/news.png", worldNews.get("itemIcon").getAsString());
        assertEquals("-1", worldNews.get("itemDuration").getAsString());
        assertEquals("News", worldNews.get("itemGroup").getAsString());
        assertEquals("http://news.example/local", M3UParserUniverzal.listagrupa.get(0).getPlaylistItems().get(1).getItemUrl());
        assertEquals("http://vod.example/old-film", M3UParserUniverzal.listagrupa.get(3).getPlaylistItems().get(0).getItemUrl());
        assertNull(all.getPlaylistItems().get(8).getItemUrl());
    }

    @Test
    public void skipsChunksWithoutALinkAndKeepsEntriesWithoutACommaOrAGroup() throws Exception {
        // Three chunks: one with a title but no link, one with a group but no comma, and one with
        // a comma but no group-title.
        M3UPlaylist all = parse("#EXTM3U\n"
                + "#EXTINF:-1 group-title=\"Empty\",No Link\n"
                + "#EXTINF:-1 tvg-logo=\"http://img.example/a.png\" group-title=\"News\"\nhttp://news.example/a\n"
                + "#EXTINF:-1 tvg-logo=\"http://img.example/b.png\",Loose\nhttps://loose.example/b\n");

        // Without a comma the title runs on to the chunk's end, and the entry keeps no name.
        assertEquals(1, M3UParserUniverzal.mylist.size());
        // Only one group is recorded, and it holds the comma-less entry with a null name, so the
        // chunk without a link added no group of its own.
        assertEquals(Arrays.asList((String) null), names(M3UParserUniverzal.listagrupa.get(0).getPlaylistItems()));
        // Both linked entries reach the whole list: the comma-less one as null, and the group-less
        // one under its title Loose, with its link and logo kept.
        assertEquals(Arrays.asList(null, "Loose"), names(all.getPlaylistItems()));
        assertEquals("https://loose.example/b", all.getPlaylistItems().get(1).getItemUrl());
        assertEquals("http://img.example/b.png", fields(all.getPlaylistItems().get(1)).get("itemIcon").getAsString());
    }

    @Test
    public void aGroupFromIndexFourKeepsOnlyEntriesOfItsOwnTitle() throws Exception {
        // Six groups, each with a single entry named after the group plus One; Film and FilmHD
        // share a prefix.
        StringBuilder playlist = new StringBuilder("#EXTM3U\n");
        for (String group : new String[]{"News", "Sport", "Music", "Kids", "Film", "FilmHD"}) {
            playlist.append("#EXTINF:-1 group-title=\"").append(group).append("\",").append(group).append("One\nhttp://tv.example/").append(group).append("\n");
        }
        parse(playlist.toString());

        // Groups at index 4 and 5 each hold only their own entry, even though FilmHD begins with
        // Film.
        assertEquals(Arrays.asList("FilmOne"), names(M3UParserUniverzal.listagrupa.get(4).getPlaylistItems()));
        assertEquals(Arrays.asList("FilmHDOne"), names(M3UParserUniverzal.listagrupa.get(5).getPlaylistItems()));
    }

    @Test
    public void aBackPressStopsTheParse() throws Exception {
        // With the flag set before parsing, parseFile collects no entries, yet listagrupa still
        // has an index 0, which the second assertion reads.
        Main2Activity.cancel = true;
        M3UPlaylist all = parse(AppRun.sample());

        assertTrue(all.getPlaylistItems().isEmpty());
        assertTrue(M3UParserUniverzal.listagrupa.get(0).getPlaylistItems().isEmpty());
    }
}
