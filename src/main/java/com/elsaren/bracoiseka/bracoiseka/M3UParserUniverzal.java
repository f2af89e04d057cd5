/*
 * Turns M3U playlist text from a stream into channel items and sorts them into up to 100 group
 * playlists by their group-title value. parseFile reads the whole stream, strips spaces and splits
 * on #EXTINF:. It then makes two passes: the first records each distinct title in the static
 * mylist, and the second builds items and files each under the list whose index equals its title's
 * position there. Each entry yields one item for playlistItems and its group list, plus a second
 * item for sviItems, which backs the returned static sviplaylist. Static state persists across
 * calls, and Main2Activity.cancel stops the loop early.
 */
package com.elsaren.bracoiseka.bracoiseka;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * Instance fields hold the per-parse item lists, while the static fields hold results reachable
 * without the instance. A fresh parser therefore starts with empty group lists but still sees the
 * titles and playlists left by earlier parses.
 */
public class M3UParserUniverzal {

    String[] result;
    Integer n;
    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_URLS = "https://";
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_JEDAN = "-1";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    /**
     * Attribute names are found as plain substrings anywhere in an entry's attribute text, not
     * parsed as key=value pairs, so only their first occurrence and position matter.
     */
    private static final String EXT_GROUP = "group-title";
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_NAME = "tvg-name";
    /**
     * Plain "http" also matches "https". This prefix is the filter in both passes and also marks
     * where the URL begins inside an entry.
     */
    private static final String EXT_URL = "http";
    private static final String EXT_PLUGIN = "plugin";
    /**
     * These TAG strings are used only as Android log tags for the values printed during parsing.
     */
    private static final String TAGGRUPA = "Grupa o";
    private static final String TAGGRUPANASLOV = "Grupa naslov:";
    private static final String TAGLOGO = "Logo";
    private static final String TAGURL = "Link";
    private static final String TAGIME = "Ime";
    private static final String TAGGOTOVO = "Gotovo";
    /**
     * Distinct group titles in first-seen order. The position of a title here is the index of the
     * itemigrupa list its entries go to. Being static and never cleared by parseFile, it keeps
     * titles from earlier parses, and those titles then hold the low indexes in later ones.
     */
    static public ArrayList<String> mylist = new ArrayList<String>();
    public static boolean kraj = false;
    /**
     * Each parseFile call appends all 100 listagrupa playlists here, empty ones included, and
     * nothing here clears it. After a second parse, the new groups therefore sit at positions 100
     * through 199.
     */
    public static List<M3UPlaylist> listagrupa = new ArrayList<M3UPlaylist>();
    /**
     * One playlist shared by all instances. Each parse hands it that instance's sviItems and
     * returns it, so every caller receives the same object.
     */
    public static M3UPlaylist sviplaylist = new M3UPlaylist();

    /**
     * The \A pattern matches only at the start of input, so the scanner's single token is the
     * whole stream, decoded with the platform default charset. An empty stream has no token, so
     * next() throws NoSuchElementException and an empty string comes back. parseFile then treats
     * that as a playlist with no entries.
     */
    public String convertStreamToString(InputStream is) {
        try {
            return new Scanner(is).useDelimiter("\\A").next();
        } catch (NoSuchElementException e) {
            return "";
        }
    }

    /**
     * Group title of the entry being built in the second pass. It is reassigned only when an entry
     * has group-title. The VOD checks read it to decide what the second item copies.
     */
    String group;
    /**
     * Scratch value for the first pass only; it holds each extracted title before the duplicate
     * check.
     */
    String groupnaslov;

    /**
     * Slot k collects the full items whose title equals mylist.get(k). With exactly 100 slots,
     * titles past index 99 get no list. These are instance fields, so every new parser starts them
     * empty, even though mylist is not reset.
     */
    List<M3UItem> itemigrupa0 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa1 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa2 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa3 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa4 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa5 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa6 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa7 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa8 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa9 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa10 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa11 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa12 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa13 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa14 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa15 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa16 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa17 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa18 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa19 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa20 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa21 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa22 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa23 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa24 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa25 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa26 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa27 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa28 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa29 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa30 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa31 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa32 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa33 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa34 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa35 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa36 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa37 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa38 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa39 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa40 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa41 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa42 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa43 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa44 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa45 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa46 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa47 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa48 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa49 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa50 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa51 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa52 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa53 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa54 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa55 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa56 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa57 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa58 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa59 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa60 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa61 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa62 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa63 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa64 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa65 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa66 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa67 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa68 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa69 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa70 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa71 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa72 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa73 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa74 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa75 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa76 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa77 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa78 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa79 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa80 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa81 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa82 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa83 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa84 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa85 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa86 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa87 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa88 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa89 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa90 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa91 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa92 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa93 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa94 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa95 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa96 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa97 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa98 = new ArrayList<M3UItem>(); List<M3UItem> itemigrupa99 = new ArrayList<M3UItem>();

    /**
     * listagrupaK wraps itemigrupaK once the loop ends and keeps the slot index. The k-th playlist
     * a call adds to the static listagrupa therefore holds the entries titled mylist.get(k).
     */
    M3UPlaylist listagrupa0 = new M3UPlaylist();M3UPlaylist listagrupa1 = new M3UPlaylist();M3UPlaylist listagrupa2 = new M3UPlaylist();M3UPlaylist listagrupa3 = new M3UPlaylist();M3UPlaylist listagrupa4 = new M3UPlaylist();M3UPlaylist listagrupa5 = new M3UPlaylist();M3UPlaylist listagrupa6 = new M3UPlaylist();M3UPlaylist listagrupa7 = new M3UPlaylist();M3UPlaylist listagrupa8 = new M3UPlaylist();M3UPlaylist listagrupa9 = new M3UPlaylist();M3UPlaylist listagrupa10 = new M3UPlaylist();M3UPlaylist listagrupa11 = new M3UPlaylist();M3UPlaylist listagrupa12 = new M3UPlaylist();M3UPlaylist listagrupa13 = new M3UPlaylist();M3UPlaylist listagrupa14 = new M3UPlaylist();M3UPlaylist listagrupa15 = new M3UPlaylist();M3UPlaylist listagrupa16 = new M3UPlaylist();M3UPlaylist listagrupa17 = new M3UPlaylist();M3UPlaylist listagrupa18 = new M3UPlaylist();M3UPlaylist listagrupa19 = new M3UPlaylist();M3UPlaylist listagrupa20 = new M3UPlaylist();M3UPlaylist listagrupa21 = new M3UPlaylist();M3UPlaylist listagrupa22 = new M3UPlaylist();M3UPlaylist listagrupa23 = new M3UPlaylist();M3UPlaylist listagrupa24 = new M3UPlaylist();M3UPlaylist listagrupa25 = new M3UPlaylist();M3UPlaylist listagrupa26 = new M3UPlaylist();M3UPlaylist listagrupa27 = new M3UPlaylist();M3UPlaylist listagrupa28 = new M3UPlaylist();M3UPlaylist listagrupa29 = new M3UPlaylist();M3UPlaylist listagrupa30 = new M3UPlaylist();M3UPlaylist listagrupa31 = new M3UPlaylist();M3UPlaylist listagrupa32 = new M3UPlaylist();M3UPlaylist listagrupa33 = new M3UPlaylist();M3UPlaylist listagrupa34 = new M3UPlaylist();M3UPlaylist listagrupa35 = new M3UPlaylist();M3UPlaylist listagrupa36 = new M3UPlaylist();M3UPlaylist listagrupa37 = new M3UPlaylist();M3UPlaylist listagrupa38 = new M3UPlaylist();M3UPlaylist listagrupa39 = new M3UPlaylist();M3UPlaylist listagrupa40 = new M3UPlaylist();M3UPlaylist listagrupa41 = new M3UPlaylist();M3UPlaylist listagrupa42 = new M3UPlaylist();M3UPlaylist listagrupa43 = new M3UPlaylist();M3UPlaylist listagrupa44 = new M3UPlaylist();M3UPlaylist listagrupa45 = new M3UPlaylist();M3UPlaylist listagrupa46 = new M3UPlaylist();M3UPlaylist listagrupa47 = new M3UPlaylist();M3UPlaylist listagrupa48 = new M3UPlaylist();M3UPlaylist listagrupa49 = new M3UPlaylist();M3UPlaylist listagrupa50 = new M3UPlaylist();M3UPlaylist listagrupa51 = new M3UPlaylist();M3UPlaylist listagrupa52 = new M3UPlaylist();M3UPlaylist listagrupa53 = new M3UPlaylist();M3UPlaylist listagrupa54 = new M3UPlaylist();M3UPlaylist listagrupa55 = new M3UPlaylist();M3UPlaylist listagrupa56 = new M3UPlaylist();M3UPlaylist listagrupa57 = new M3UPlaylist();M3UPlaylist listagrupa58 = new M3UPlaylist();M3UPlaylist listagrupa59 = new M3UPlaylist();M3UPlaylist listagrupa60 = new M3UPlaylist();M3UPlaylist listagrupa61 = new M3UPlaylist();M3UPlaylist listagrupa62 = new M3UPlaylist();M3UPlaylist listagrupa63 = new M3UPlaylist();M3UPlaylist listagrupa64 = new M3UPlaylist();M3UPlaylist listagrupa65 = new M3UPlaylist();M3UPlaylist listagrupa66 = new M3UPlaylist();M3UPlaylist listagrupa67 = new M3UPlaylist();M3UPlaylist listagrupa68 = new M3UPlaylist();M3UPlaylist listagrupa69 = new M3UPlaylist();M3UPlaylist listagrupa70 = new M3UPlaylist();M3UPlaylist listagrupa71 = new M3UPlaylist();M3UPlaylist listagrupa72 = new M3UPlaylist();M3UPlaylist listagrupa73 = new M3UPlaylist();M3UPlaylist listagrupa74 = new M3UPlaylist();M3UPlaylist listagrupa75 = new M3UPlaylist();M3UPlaylist listagrupa76 = new M3UPlaylist();M3UPlaylist listagrupa77 = new M3UPlaylist();M3UPlaylist listagrupa78 = new M3UPlaylist();M3UPlaylist listagrupa79 = new M3UPlaylist();M3UPlaylist listagrupa80 = new M3UPlaylist();M3UPlaylist listagrupa81 = new M3UPlaylist();M3UPlaylist listagrupa82 = new M3UPlaylist();M3UPlaylist listagrupa83 = new M3UPlaylist();M3UPlaylist listagrupa84 = new M3UPlaylist();M3UPlaylist listagrupa85 = new M3UPlaylist();M3UPlaylist listagrupa86 = new M3UPlaylist();M3UPlaylist listagrupa87 = new M3UPlaylist();M3UPlaylist listagrupa88 = new M3UPlaylist();M3UPlaylist listagrupa89 = new M3UPlaylist();M3UPlaylist listagrupa90 = new M3UPlaylist();M3UPlaylist listagrupa91 = new M3UPlaylist();M3UPlaylist listagrupa92 = new M3UPlaylist();M3UPlaylist listagrupa93 = new M3UPlaylist();M3UPlaylist listagrupa94 = new M3UPlaylist();M3UPlaylist listagrupa95 = new M3UPlaylist();M3UPlaylist listagrupa96 = new M3UPlaylist();M3UPlaylist listagrupa97 = new M3UPlaylist();M3UPlaylist listagrupa98 = new M3UPlaylist();M3UPlaylist listagrupa99 = new M3UPlaylist();

    /**
     * Receives every full item (construct) built in the second pass, including duration and icon,
     * whatever its group.
     */
    List<M3UItem> playlistItems = new ArrayList<M3UItem>();

    /**
     * Receives the second item (construct2) of every entry, and this list becomes the content of
     * the returned sviplaylist. Items from groups whose title contains VOD arrive here without
     * icon, URL or name set.
     */
    List<M3UItem> sviItems = new ArrayList<M3UItem>();

    /**
     * The first pass must finish before the second, since the second files items by looking titles
     * up in mylist. An entry counts only if its chunk contains "http", and anything else is
     * skipped. Each counted entry adds exactly one item to both playlistItems and sviItems, so the
     * two lists stay the same length and in the same order.
     */
    public M3UPlaylist parseFile(InputStream fis) throws FileNotFoundException {
        // Reads the entire stream into memory before any parsing. An empty stream gives an empty
        // string, which the skip rule below turns into zero entries.
        String playlistText = convertStreamToString(fis);
        // Every space in the whole text is removed before anything else, so titles, names and
        // attribute values lose their spaces. For example, group-title="Sport HD" is read as
        // SportHD, and a channel named BBC One becomes BBCOne. Tabs, carriage returns and newlines
        // are kept.
        playlistText = playlistText.replace(" ","");
        // Splitting on the #EXTINF: marker gives one chunk per entry, each starting with the
        // duration and attributes that followed the colon. Chunk 0 is the text before the first
        // marker, such as the #EXTM3U header line.
        String[] chunks = playlistText.split(EXT_INF);
        n = 0;
        // Collect the distinct group titles first
        for (int t = 0; t < chunks.length; t++) {
            // A chunk without "http" has no stream URL and is skipped; the header chunk
            // "#EXTM3U\n" is one such case. A header line that does contain "http" is handled like
            // an entry.
            if(chunks[t] == null || !chunks[t].contains(EXT_URL)){
                continue;
            }
            // Only the part before the first comma is searched for attributes. The second pass
            // keeps a comma in the name with the rest of the entry.
            String[] stringparts = chunks[t].split(",");
            // Entries without group-title add nothing to mylist.
            if (stringparts[0].contains(EXT_GROUP)) {
                // The length of "group-title" is skipped, so the substring starts right after the
                // attribute name. Everything from there to the comma is taken, and "=" and quotes
                // are then removed. For example, the attribute text `group-title="News"` yields
                // News. Attributes written after group-title stay attached to the title.
                groupnaslov = stringparts[0].substring((stringparts[0].indexOf(EXT_GROUP)) + EXT_GROUP.length()).replace("=", "").replace("\"", "");
                // Newlines are dropped here exactly as the second pass drops them for group. Both
                // passes then produce identical strings, and the exact equals() match in the
                // filing step succeeds.
                groupnaslov = groupnaslov.replace("\n","");
                // mylist is static and is never cleared here, so titles from an earlier parse stay
                // at the front. A repeated parse keeps the same index for a title that was already
                // seen. An empty title makes no group, as the tabs show none for it.
                if (!groupnaslov.isEmpty() && !mylist.contains(groupnaslov)) {
                    // The index a title gets here is fixed for the rest of the parse and picks its
                    // slot. When mylist starts empty, the third new title lands at index 2 and
                    // fills itemigrupa2.
                    mylist.add(groupnaslov);
                    Log.i(TAGGRUPANASLOV, groupnaslov);
                }
            }
        }

        // Second pass: build the two items for each counted entry, then file the full item by its
        // group.
        for (int i = 0; i < chunks.length; i++) {
            if(chunks[i] == null || !chunks[i].contains(EXT_URL)){
                // Cancellation is checked on skipped chunks too, so a long run of them still stops
                // the loop. Breaking out leaves the lists partly filled, but they are still
                // wrapped, appended to listagrupa and returned below.
                if (Main2Activity.cancel)
                    break;
                continue;
            }
            // construct keeps everything parsed and goes to playlistItems and, when the entry has
            // a title, to its group list. construct2 gets only icon, URL and name and goes to
            // sviItems.
            M3UItem construct = new M3UItem();
            M3UItem construct2 = new M3UItem();
            String[] stringparts2 = chunks[i].split(",", 2);
            // Three cases follow: a group-title attribute, which also files the item into a group
            // list; a tvg-logo without group-title; and neither. Only the first case updates group
            // and sets the item's group.
            if (stringparts2[0].contains(EXT_GROUP)) {
                group = stringparts2[0].substring((stringparts2[0].indexOf(EXT_GROUP)) + EXT_GROUP.length()).replace("=", "").replace("\"", "");
                group = group.replace("\n","");
                // Only the full item records its group; construct2 never does.
                construct.setItemGroup(group);
                // Logs each grouped entry's title under the tag "Grupa o".
                Log.i(TAGGRUPA, group);
                if (stringparts2[0].contains(EXT_LOGO)) {
                    // The number at the start, before any attribute, is stored as the duration, with
                    // newlines removed. For example, `-1tvg-id=...tvg-logo=...` gives "-1".
                    String beforeLogo = stringparts2[0].substring(0, stringparts2[0].indexOf(EXT_LOGO));
                    String duration = beforeLogo.replace(":", "").replace("\n", "").replaceAll("^(-?[0-9.]*).*", "$1");
                    // The logo value runs from just after "tvg-logo" to the end of the attribute
                    // text, so it may still carry a trailing group-title, which the next step
                    // cuts.
                    String logourl = stringparts2[0].substring((stringparts2[0].indexOf(EXT_LOGO) + EXT_LOGO.length()));
                    String replacelogo2 = logourl.replace(stringparts2[0].substring(stringparts2[0].indexOf(EXT_GROUP)), "");
                    String replacelogo4 = replacelogo2.replace(" ", "");
                    String replacelogo5 = replacelogo4.replace("=", "");
                    String replacelogo6 = replacelogo5.replace("\"", "");
                    String replacelogo7 = replacelogo6.replace("\n","");
                    // Duration is set only on the full item; construct2 never carries one.
                    construct.setItemDuration(duration);
                    construct.setItemIcon(replacelogo7);
                    // A title containing the exact text VOD, such as VODMovies, leaves construct2
                    // without an icon. The match is case-sensitive, so a title with lowercase vod
                    // still gets the icon.
                    if (!group.contains("VOD"))
                        construct2.setItemIcon(replacelogo7);
                    Log.i(TAGLOGO, replacelogo7);
                    // stringparts2[1] exists only when the chunk has a comma. Without one, the
                    // access throws, the catch below logs it, and both items are still added with
                    // no URL or name set.
                    try{
                        if (stringparts2[1].contains(EXT_URL)) {
                            String url = stringparts2[1].substring(stringparts2[1].indexOf(EXT_URL));
                            String replaceurl = url.replace("\n", "");
                            String replaceurl1 = replaceurl.replace("\r", "");
                            construct.setItemUrl(replaceurl1);
                            Log.i(TAGURL, replaceurl1);
                            String name = stringparts2[1].substring(0, (stringparts2[1].indexOf(EXT_URL)));
                            String replacename = name.replace("\n", "");
                            construct.setItemName(replacename);
                            // Name and URL follow the same VOD rule as the icon: construct2 gets
                            // them only when the title lacks VOD.
                            if (!group.contains("VOD")) {
                                construct2.setItemUrl(replaceurl1);
                                construct2.setItemName(replacename);
                            }
                            Log.i(TAGIME, replacename);
                        }
                        if (stringparts2[1].contains(EXT_URLS)) {
                            String urls = stringparts2[1].substring(stringparts2[1].indexOf(EXT_URLS));
                            String replaceurls = urls.replace("\n", "");
                            String replaceurls1 = replaceurls.replace("\r", "");
                            construct.setItemUrl(replaceurls1);
                            Log.i(TAGURL, replaceurls1);
                            String nameurls = stringparts2[1].substring(0, (stringparts2[1].indexOf(EXT_URLS)));
                            String replacenameurls = nameurls.replace("\n", "");
                            construct.setItemName(replacenameurls);
                            if (!group.contains("VOD")) {
                                construct2.setItemUrl(replaceurls1);
                                construct2.setItemName(replacenameurls);
                            }
                            Log.i(TAGIME, replacenameurls);
                        }
                    }
                    catch (Exception exception){
                        Log.e("Google","Error: "+ exception.fillInStackTrace());
                    }
                    // Both items are added even when the try above failed partway, so each counted
                    // entry still yields one item in each list.
                    playlistItems.add(construct);
                    sviItems.add(construct2);
                } else {
                    try {
                        if (stringparts2[1].contains(EXT_URL)) {
                            String url = stringparts2[1].substring(stringparts2[1].indexOf(EXT_URL));
                            String replaceurl = url.replace("\n", "");
                            String replaceurl1 = replaceurl.replace("\r", "");
                            construct.setItemUrl(replaceurl1);
                            Log.i(TAGURL, replaceurl1);
                            String name = stringparts2[1].substring(0, (stringparts2[1].indexOf(EXT_URL)));
                            String replacename = name.replace("\n", "");
                            construct.setItemName(replacename);
                            if (!group.contains("VOD")) {
                                construct2.setItemUrl(replaceurl1);
                                construct2.setItemName(replacename);
                            }
                            Log.i(TAGIME, replacename);
                        }
                        if (stringparts2[1].contains(EXT_URLS)) {
                            String urls = stringparts2[1].substring(stringparts2[1].indexOf(EXT_URLS));
                            String replaceurls = urls.replace("\n", "");
                            String replaceurls1 = replaceurls.replace("\r", "");
                            construct.setItemUrl(replaceurls1);
                            Log.i(TAGURL, replaceurls1);
                            String nameurls = stringparts2[1].substring(0, (stringparts2[1].indexOf(EXT_URLS)));
                            String replacenameurls = nameurls.replace("\n", "");
                            construct.setItemName(replacenameurls);
                            if (!group.contains("VOD")) {
                                construct2.setItemUrl(replaceurls1);
                                construct2.setItemName(replacenameurls);
                            }
                            Log.i(TAGIME, replacenameurls);
                        }
                    }
                    catch (Exception exception){
                        Log.e("Google","Error: "+ exception.fillInStackTrace());
                    }
                    playlistItems.add(construct);
                    sviItems.add(construct2);
                }

                // Every group matches its title exactly
                if (mylist.size()>0 && group.equals(mylist.get(0))) {
                    itemigrupa0.add(construct);
                }
                if (mylist.size()>1 && group.equals(mylist.get(1))) {
                    itemigrupa1.add(construct);
                }
                if (mylist.size()>2 && group.equals(mylist.get(2))) {
                    itemigrupa2.add(construct);
                }
                if (mylist.size()>3 && group.equals(mylist.get(3))) {
                    itemigrupa3.add(construct);
                }
                if (mylist.size()>4 && group.equals(mylist.get(4))) {
                    itemigrupa4.add(construct);
                }
                if (mylist.size()>5 && group.equals(mylist.get(5))) {
                    itemigrupa5.add(construct);
                }
                if (mylist.size()>6 && group.equals(mylist.get(6))) {
                    itemigrupa6.add(construct);
                }
                if (mylist.size()>7 && group.equals(mylist.get(7))) {
                    itemigrupa7.add(construct);
                }
                if (mylist.size()>8 && group.equals(mylist.get(8))) {
                    itemigrupa8.add(construct);
                }
                if (mylist.size()>9 && group.equals(mylist.get(9))) {
                    itemigrupa9.add(construct);
                }
                if (mylist.size()>10 && group.equals(mylist.get(10))) {
                    itemigrupa10.add(construct);
                }
                if (mylist.size()>11 && group.equals(mylist.get(11))) {
                    itemigrupa11.add(construct);
                }
                if (mylist.size()>12 && group.equals(mylist.get(12))) {
                    itemigrupa12.add(construct);
                }
                if (mylist.size()>13 && group.equals(mylist.get(13))) {
                    itemigrupa13.add(construct);
                }
                if (mylist.size()>14 && group.equals(mylist.get(14))) {
                    itemigrupa14.add(construct);
                }
                if (mylist.size()>15 && group.equals(mylist.get(15))) {
                    itemigrupa15.add(construct);
                }
                if (mylist.size()>16 && group.equals(mylist.get(16))) {
                    itemigrupa16.add(construct);
                }
                if (mylist.size()>17 && group.equals(mylist.get(17))) {
                    itemigrupa17.add(construct);
                }
                if (mylist.size()>18 && group.equals(mylist.get(18))) {
                    itemigrupa18.add(construct);
                }
                if (mylist.size()>19 && group.equals(mylist.get(19))) {
                    itemigrupa19.add(construct);
                }
                if (mylist.size()>20 && group.equals(mylist.get(20))) {
                    itemigrupa20.add(construct);
                }
                if (mylist.size()>21 && group.equals(mylist.get(21))) {
                    itemigrupa21.add(construct);
                }
                if (mylist.size()>22 && group.equals(mylist.get(22))) {
                    itemigrupa22.add(construct);
                }
                if (mylist.size()>23 && group.equals(mylist.get(23))) {
                    itemigrupa23.add(construct);
                }
                if (mylist.size()>24 && group.equals(mylist.get(24))) {
                    itemigrupa24.add(construct);
                }
                if (mylist.size()>25 && group.equals(mylist.get(25))) {
                    itemigrupa25.add(construct);
                }
                if (mylist.size()>26 && group.equals(mylist.get(26))) {
                    itemigrupa26.add(construct);
                }
                if (mylist.size()>27 && group.equals(mylist.get(27))) {
                    itemigrupa27.add(construct);
                }
                if (mylist.size()>28 && group.equals(mylist.get(28))) {
                    itemigrupa28.add(construct);
                }
                if (mylist.size()>29 && group.equals(mylist.get(29))) {
                    itemigrupa29.add(construct);
                }
                if (mylist.size()>30 && group.equals(mylist.get(30))) {
                    itemigrupa30.add(construct);
                }
                if (mylist.size()>31 && group.equals(mylist.get(31))) {
                    itemigrupa31.add(construct);
                }
                if (mylist.size()>32 && group.equals(mylist.get(32))) {
                    itemigrupa32.add(construct);
                }
                if (mylist.size()>33 && group.equals(mylist.get(33))) {
                    itemigrupa33.add(construct);
                }
                if (mylist.size()>34 && group.equals(mylist.get(34))) {
                    itemigrupa34.add(construct);
                }
                if (mylist.size()>35 && group.equals(mylist.get(35))) {
                    itemigrupa35.add(construct);
                }
                if (mylist.size()>36 && group.equals(mylist.get(36))) {
                    itemigrupa36.add(construct);
                }
                if (mylist.size()>37 && group.equals(mylist.get(37))) {
                    itemigrupa37.add(construct);
                }
                if (mylist.size()>38 && group.equals(mylist.get(38))) {
                    itemigrupa38.add(construct);
                }
                if (mylist.size()>39 && group.equals(mylist.get(39))) {
                    itemigrupa39.add(construct);
                }
                if (mylist.size()>40 && group.equals(mylist.get(40))) {
                    itemigrupa40.add(construct);
                }
                if (mylist.size()>41 && group.equals(mylist.get(41))) {
                    itemigrupa41.add(construct);
                }
                if (mylist.size()>42 && group.equals(mylist.get(42))) {
                    itemigrupa42.add(construct);
                }
                if (mylist.size()>43 && group.equals(mylist.get(43))) {
                    itemigrupa43.add(construct);
                }
                if (mylist.size()>44 && group.equals(mylist.get(44))) {
                    itemigrupa44.add(construct);
                }
                if (mylist.size()>45 && group.equals(mylist.get(45))) {
                    itemigrupa45.add(construct);
                }
                if (mylist.size()>46 && group.equals(mylist.get(46))) {
                    itemigrupa46.add(construct);
                }
                if (mylist.size()>47 && group.equals(mylist.get(47))) {
                    itemigrupa47.add(construct);
                }
                if (mylist.size()>48 && group.equals(mylist.get(48))) {
                    itemigrupa48.add(construct);
                }
                if (mylist.size()>49 && group.equals(mylist.get(49))) {
                    itemigrupa49.add(construct);
                }
                // Slots from 50 up fill only when mylist holds that many distinct titles, counting
                // titles left over from earlier parses.
                if (mylist.size()>50 && group.equals(mylist.get(50))) {
                    itemigrupa50.add(construct);
                }
                if (mylist.size()>51 && group.equals(mylist.get(51))) {
                    itemigrupa51.add(construct);
                }
                if (mylist.size()>52 && group.equals(mylist.get(52))) {
                    itemigrupa52.add(construct);
                }
                if (mylist.size()>53 && group.equals(mylist.get(53))) {
                    itemigrupa53.add(construct);
                }
                if (mylist.size()>54 && group.equals(mylist.get(54))) {
                    itemigrupa54.add(construct);
                }
                if (mylist.size()>55 && group.equals(mylist.get(55))) {
                    itemigrupa55.add(construct);
                }
                if (mylist.size()>56 && group.equals(mylist.get(56))) {
                    itemigrupa56.add(construct);
                }
                if (mylist.size()>57 && group.equals(mylist.get(57))) {
                    itemigrupa57.add(construct);
                }
                if (mylist.size()>58 && group.equals(mylist.get(58))) {
                    itemigrupa58.add(construct);
                }
                if (mylist.size()>59 && group.equals(mylist.get(59))) {
                    itemigrupa59.add(construct);
                }
                if (mylist.size()>60 && group.equals(mylist.get(60))) {
                    itemigrupa60.add(construct);
                }
                if (mylist.size()>61 && group.equals(mylist.get(61))) {
                    itemigrupa61.add(construct);
                }
                if (mylist.size()>62 && group.equals(mylist.get(62))) {
                    itemigrupa62.add(construct);
                }
                if (mylist.size()>63 && group.equals(mylist.get(63))) {
                    itemigrupa63.add(construct);
                }
                if (mylist.size()>64 && group.equals(mylist.get(64))) {
                    itemigrupa64.add(construct);
                }
                if (mylist.size()>65 && group.equals(mylist.get(65))) {
                    itemigrupa65.add(construct);
                }
                if (mylist.size()>66 && group.equals(mylist.get(66))) {
                    itemigrupa66.add(construct);
                }
                if (mylist.size()>67 && group.equals(mylist.get(67))) {
                    itemigrupa67.add(construct);
                }
                if (mylist.size()>68 && group.equals(mylist.get(68))) {
                    itemigrupa68.add(construct);
                }
                if (mylist.size()>69 && group.equals(mylist.get(69))) {
                    itemigrupa69.add(construct);
                }
                if (mylist.size()>70 && group.equals(mylist.get(70))) {
                    itemigrupa70.add(construct);
                }
                if (mylist.size()>71 && group.equals(mylist.get(71))) {
                    itemigrupa71.add(construct);
                }
                if (mylist.size()>72 && group.equals(mylist.get(72))) {
                    itemigrupa72.add(construct);
                }
                if (mylist.size()>73 && group.equals(mylist.get(73))) {
                    itemigrupa73.add(construct);
                }
                if (mylist.size()>74 && group.equals(mylist.get(74))) {
                    itemigrupa74.add(construct);
                }
                if (mylist.size()>75 && group.equals(mylist.get(75))) {
                    itemigrupa75.add(construct);
                }
                if (mylist.size()>76 && group.equals(mylist.get(76))) {
                    itemigrupa76.add(construct);
                }
                if (mylist.size()>77 && group.equals(mylist.get(77))) {
                    itemigrupa77.add(construct);
                }
                if (mylist.size()>78 && group.equals(mylist.get(78))) {
                    itemigrupa78.add(construct);
                }
                if (mylist.size()>79 && group.equals(mylist.get(79))) {
                    itemigrupa79.add(construct);
                }
                if (mylist.size()>80 && group.equals(mylist.get(80))) {
                    itemigrupa80.add(construct);
                }
                if (mylist.size()>81 && group.equals(mylist.get(81))) {
                    itemigrupa81.add(construct);
                }
                if (mylist.size()>82 && group.equals(mylist.get(82))) {
                    itemigrupa82.add(construct);
                }
                if (mylist.size()>83 && group.equals(mylist.get(83))) {
                    itemigrupa83.add(construct);
                }
                if (mylist.size()>84 && group.equals(mylist.get(84))) {
                    itemigrupa84.add(construct);
                }
                if (mylist.size()>85 && group.equals(mylist.get(85))) {
                    itemigrupa85.add(construct);
                }
                if (mylist.size()>86 && group.equals(mylist.get(86))) {
                    itemigrupa86.add(construct);
                }
                if (mylist.size()>87 && group.equals(mylist.get(87))) {
                    itemigrupa87.add(construct);
                }
                if (mylist.size()>88 && group.equals(mylist.get(88))) {
                    itemigrupa88.add(construct);
                }
                if (mylist.size()>89 && group.equals(mylist.get(89))) {
                    itemigrupa89.add(construct);
                }
                if (mylist.size()>90 && group.equals(mylist.get(90))) {
                    itemigrupa90.add(construct);
                }
                if (mylist.size()>91 && group.equals(mylist.get(91))) {
                    itemigrupa91.add(construct);
                }
                if (mylist.size()>92 && group.equals(mylist.get(92))) {
                    itemigrupa92.add(construct);
                }
                if (mylist.size()>93 && group.equals(mylist.get(93))) {
                    itemigrupa93.add(construct);
                }
                if (mylist.size()>94 && group.equals(mylist.get(94))) {
                    itemigrupa94.add(construct);
                }
                if (mylist.size()>95 && group.equals(mylist.get(95))) {
                    itemigrupa95.add(construct);
                }
                if (mylist.size()>96 && group.equals(mylist.get(96))) {
                    itemigrupa96.add(construct);
                }
                if (mylist.size()>97 && group.equals(mylist.get(97))) {
                    itemigrupa97.add(construct);
                }
                if (mylist.size()>98 && group.equals(mylist.get(98))) {
                    itemigrupa98.add(construct);
                }
                // Slot 99 is the last one: an entry whose title sits at index 100 or later in
                // mylist reaches only playlistItems and sviItems.
                if (mylist.size()>99 && group.equals(mylist.get(99))) {
                    itemigrupa99.add(construct);
                }
            } else if (stringparts2[0].contains(EXT_LOGO)){
                String beforeLogo = stringparts2[0].substring(0, stringparts2[0].indexOf(EXT_LOGO));
                // Same duration rule as in the grouped case. For -1tvg-id="x"tvg-logo=..., the
                // text before tvg-logo is -1tvg-id="x", and the regex keeps the leading -1. A
                // chunk that starts with no number gives an empty duration.
                String duration = beforeLogo.replace(":", "").replace("\n", "").replaceAll("^(-?[0-9.]*).*", "$1");
                String logourl = stringparts2[0].substring((stringparts2[0].indexOf(EXT_LOGO) + EXT_LOGO.length()));
                // The logo value runs to the end of the attribute text, so attributes written
                // after tvg-logo stay joined to it once "=" and quotes are dropped.
                String replacelogo2 = logourl.replace("group-title=", "");
                String replacelogo4 = replacelogo2.replace(" ", "");
                String replacelogo5 = replacelogo4.replace("=", "");
                String replacelogo6 = replacelogo5.replace("\"", "");
                String replacelogo7 = replacelogo6.replace("\n","");
                construct.setItemDuration(duration);
                construct.setItemIcon(replacelogo7);
                // No title means no VOD check, so the icon is always copied to construct2.
                construct2.setItemIcon(replacelogo7);
                Log.i(TAGLOGO, replacelogo7);

                try {
                    if (stringparts2[1].contains(EXT_URL)) {
                        String url = stringparts2[1].substring(stringparts2[1].indexOf(EXT_URL));
                        String replaceurl = url.replace("\n", "");
                        String replaceurl1 = replaceurl.replace("\r", "");
                        construct.setItemUrl(replaceurl1);
                        Log.i(TAGURL, replaceurl1);
                        String name = stringparts2[1].substring(0, (stringparts2[1].indexOf(EXT_URL)));
                        String replacename = name.replace("\n", "");
                        construct.setItemName(replacename);
                        construct2.setItemUrl(replaceurl1);
                        construct2.setItemName(replacename);
                        Log.i(TAGIME, replacename);
                    }
                    if (stringparts2[1].contains(EXT_URLS)) {
                        String urls = stringparts2[1].substring(stringparts2[1].indexOf(EXT_URLS));
                        String replaceurls = urls.replace("\n", "");
                        String replaceurls1 = replaceurls.replace("\r", "");
                        construct.setItemUrl(replaceurls1);
                        Log.i(TAGURL, replaceurls1);
                        String nameurls = stringparts2[1].substring(0, (stringparts2[1].indexOf(EXT_URLS)));
                        String replacenameurls = nameurls.replace("\n", "");
                        construct.setItemName(replacenameurls);
                        construct2.setItemUrl(replaceurls1);
                        construct2.setItemName(replacenameurls);
                        Log.i(TAGIME, replacenameurls);
                    }
                }
                catch (Exception exception){
                    Log.e("Google","Error 2: "+ exception.fillInStackTrace());
                }
                playlistItems.add(construct);
                sviItems.add(construct2);
            } else {
                try {
                    if (stringparts2[1].contains(EXT_URL)) {
                        String url = stringparts2[1].substring(stringparts2[1].indexOf(EXT_URL));
                        String replaceurl = url.replace("\n", "");
                        String replaceurl1 = replaceurl.replace("\r", "");
                        construct.setItemUrl(replaceurl1);
                        Log.i(TAGURL, replaceurl1);
                        String name = stringparts2[1].substring(0, (stringparts2[1].indexOf(EXT_URL)));
                        String replacename = name.replace("\n", "");
                        construct.setItemName(replacename);
                        construct2.setItemUrl(replaceurl1);
                        construct2.setItemName(replacename);
                        Log.i(TAGIME, replacename);
                    }
                    if (stringparts2[1].contains(EXT_URLS)) {
                        String urls = stringparts2[1].substring(stringparts2[1].indexOf(EXT_URLS));
                        String replaceurls = urls.replace("\n", "");
                        String replaceurls1 = replaceurls.replace("\r", "");
                        construct.setItemUrl(replaceurls1);
                        Log.i(TAGURL, replaceurls1);
                        String nameurls = stringparts2[1].substring(0, (stringparts2[1].indexOf(EXT_URLS)));
                        String replacenameurls = nameurls.replace("\n", "");
                        construct.setItemName(replacenameurls);
                        construct2.setItemUrl(replaceurls1);
                        construct2.setItemName(replacenameurls);
                        Log.i(TAGIME, replacenameurls);
                    }
                }
                catch (Exception exception){
                    Log.e("Google","Error 3: "+ exception.fillInStackTrace());
                }
                playlistItems.add(construct);
                sviItems.add(construct2);
            }
            // Checked after both items are added, so a cancelled run never leaves playlistItems
            // and sviItems at different lengths.
            if (Main2Activity.cancel)
                break;
        }
        // The shared playlist gets this instance's sviItems, which holds every counted entry up to
        // any cancellation.
        sviplaylist.setPlaylistItems(sviItems);
        // Every slot is wrapped, used or not, so each listagrupaK holds its list even when its
        // title never appeared.
        listagrupa0.setPlaylistItems(itemigrupa0);listagrupa1.setPlaylistItems(itemigrupa1);listagrupa2.setPlaylistItems(itemigrupa2);listagrupa3.setPlaylistItems(itemigrupa3);listagrupa4.setPlaylistItems(itemigrupa4);listagrupa5.setPlaylistItems(itemigrupa5);listagrupa6.setPlaylistItems(itemigrupa6);listagrupa7.setPlaylistItems(itemigrupa7);listagrupa8.setPlaylistItems(itemigrupa8);listagrupa9.setPlaylistItems(itemigrupa9);listagrupa10.setPlaylistItems(itemigrupa10);listagrupa11.setPlaylistItems(itemigrupa11);listagrupa12.setPlaylistItems(itemigrupa12);listagrupa13.setPlaylistItems(itemigrupa13);listagrupa14.setPlaylistItems(itemigrupa14);listagrupa15.setPlaylistItems(itemigrupa15);listagrupa16.setPlaylistItems(itemigrupa16);listagrupa17.setPlaylistItems(itemigrupa17);listagrupa18.setPlaylistItems(itemigrupa18);listagrupa19.setPlaylistItems(itemigrupa19);listagrupa20.setPlaylistItems(itemigrupa20);listagrupa21.setPlaylistItems(itemigrupa21);listagrupa22.setPlaylistItems(itemigrupa22);listagrupa23.setPlaylistItems(itemigrupa23);listagrupa24.setPlaylistItems(itemigrupa24);listagrupa25.setPlaylistItems(itemigrupa25);listagrupa26.setPlaylistItems(itemigrupa26);listagrupa27.setPlaylistItems(itemigrupa27);listagrupa28.setPlaylistItems(itemigrupa28);listagrupa29.setPlaylistItems(itemigrupa29);listagrupa30.setPlaylistItems(itemigrupa30);listagrupa31.setPlaylistItems(itemigrupa31);listagrupa32.setPlaylistItems(itemigrupa32);listagrupa33.setPlaylistItems(itemigrupa33);listagrupa34.setPlaylistItems(itemigrupa34);listagrupa35.setPlaylistItems(itemigrupa35);listagrupa36.setPlaylistItems(itemigrupa36);listagrupa37.setPlaylistItems(itemigrupa37);listagrupa38.setPlaylistItems(itemigrupa38);listagrupa39.setPlaylistItems(itemigrupa39);listagrupa40.setPlaylistItems(itemigrupa40);listagrupa41.setPlaylistItems(itemigrupa41);listagrupa42.setPlaylistItems(itemigrupa42);listagrupa43.setPlaylistItems(itemigrupa43);listagrupa44.setPlaylistItems(itemigrupa44);listagrupa45.setPlaylistItems(itemigrupa45);listagrupa46.setPlaylistItems(itemigrupa46);listagrupa47.setPlaylistItems(itemigrupa47);listagrupa48.setPlaylistItems(itemigrupa48);listagrupa49.setPlaylistItems(itemigrupa49);listagrupa50.setPlaylistItems(itemigrupa50);listagrupa51.setPlaylistItems(itemigrupa51);listagrupa52.setPlaylistItems(itemigrupa52);listagrupa53.setPlaylistItems(itemigrupa53);listagrupa54.setPlaylistItems(itemigrupa54);listagrupa55.setPlaylistItems(itemigrupa55);listagrupa56.setPlaylistItems(itemigrupa56);listagrupa57.setPlaylistItems(itemigrupa57);listagrupa58.setPlaylistItems(itemigrupa58);
        listagrupa59.setPlaylistItems(itemigrupa59);listagrupa60.setPlaylistItems(itemigrupa60);listagrupa61.setPlaylistItems(itemigrupa61);listagrupa62.setPlaylistItems(itemigrupa62);listagrupa63.setPlaylistItems(itemigrupa63);listagrupa64.setPlaylistItems(itemigrupa64);listagrupa65.setPlaylistItems(itemigrupa65);listagrupa66.setPlaylistItems(itemigrupa66);listagrupa67.setPlaylistItems(itemigrupa67);listagrupa68.setPlaylistItems(itemigrupa68);listagrupa69.setPlaylistItems(itemigrupa69);
        listagrupa70.setPlaylistItems(itemigrupa70);listagrupa71.setPlaylistItems(itemigrupa71);listagrupa72.setPlaylistItems(itemigrupa72);listagrupa73.setPlaylistItems(itemigrupa73);listagrupa74.setPlaylistItems(itemigrupa74);listagrupa75.setPlaylistItems(itemigrupa75);listagrupa76.setPlaylistItems(itemigrupa76);listagrupa77.setPlaylistItems(itemigrupa77);listagrupa78.setPlaylistItems(itemigrupa78);listagrupa79.setPlaylistItems(itemigrupa79);
        listagrupa80.setPlaylistItems(itemigrupa80);listagrupa81.setPlaylistItems(itemigrupa81);listagrupa82.setPlaylistItems(itemigrupa82);listagrupa83.setPlaylistItems(itemigrupa83);listagrupa84.setPlaylistItems(itemigrupa84);listagrupa85.setPlaylistItems(itemigrupa85);listagrupa86.setPlaylistItems(itemigrupa86);listagrupa87.setPlaylistItems(itemigrupa87);listagrupa88.setPlaylistItems(itemigrupa88);listagrupa89.setPlaylistItems(itemigrupa89);
        listagrupa90.setPlaylistItems(itemigrupa90);listagrupa91.setPlaylistItems(itemigrupa91);listagrupa92.setPlaylistItems(itemigrupa92);listagrupa93.setPlaylistItems(itemigrupa93);listagrupa94.setPlaylistItems(itemigrupa94);listagrupa95.setPlaylistItems(itemigrupa95);listagrupa96.setPlaylistItems(itemigrupa96);listagrupa97.setPlaylistItems(itemigrupa97);listagrupa98.setPlaylistItems(itemigrupa98);listagrupa99.setPlaylistItems(itemigrupa99);
        // All 100 playlists are appended in slot order on every call. listagrupa therefore grows
        // by 100 with each parse, and its size does not show how many groups had entries.
        listagrupa.add(listagrupa0);listagrupa.add(listagrupa1);listagrupa.add(listagrupa2);listagrupa.add(listagrupa3);listagrupa.add(listagrupa4);listagrupa.add(listagrupa5);listagrupa.add(listagrupa6);listagrupa.add(listagrupa7);listagrupa.add(listagrupa8);listagrupa.add(listagrupa9);listagrupa.add(listagrupa10);listagrupa.add(listagrupa11);listagrupa.add(listagrupa12);listagrupa.add(listagrupa13);listagrupa.add(listagrupa14);listagrupa.add(listagrupa15);listagrupa.add(listagrupa16);listagrupa.add(listagrupa17);listagrupa.add(listagrupa18);listagrupa.add(listagrupa19);listagrupa.add(listagrupa20);listagrupa.add(listagrupa21);listagrupa.add(listagrupa22);listagrupa.add(listagrupa23);listagrupa.add(listagrupa24);listagrupa.add(listagrupa25);listagrupa.add(listagrupa26);listagrupa.add(listagrupa27);listagrupa.add(listagrupa28);listagrupa.add(listagrupa29);listagrupa.add(listagrupa30);listagrupa.add(listagrupa31);listagrupa.add(listagrupa32);listagrupa.add(listagrupa33);listagrupa.add(listagrupa34);listagrupa.add(listagrupa35);listagrupa.add(listagrupa36);listagrupa.add(listagrupa37);listagrupa.add(listagrupa38);listagrupa.add(listagrupa39);listagrupa.add(listagrupa40);listagrupa.add(listagrupa41);listagrupa.add(listagrupa42);listagrupa.add(listagrupa43);listagrupa.add(listagrupa44);listagrupa.add(listagrupa45);listagrupa.add(listagrupa46);listagrupa.add(listagrupa47);listagrupa.add(listagrupa48);listagrupa.add(listagrupa49);listagrupa.add(listagrupa50);listagrupa.add(listagrupa51);listagrupa.add(listagrupa52);listagrupa.add(listagrupa53);listagrupa.add(listagrupa54);listagrupa.add(listagrupa55);listagrupa.add(listagrupa56);listagrupa.add(listagrupa57);listagrupa.add(listagrupa58);
        listagrupa.add(listagrupa59);listagrupa.add(listagrupa60);listagrupa.add(listagrupa61);listagrupa.add(listagrupa62);listagrupa.add(listagrupa63);listagrupa.add(listagrupa64);listagrupa.add(listagrupa65);listagrupa.add(listagrupa66);listagrupa.add(listagrupa67);listagrupa.add(listagrupa68);listagrupa.add(listagrupa69);
        listagrupa.add(listagrupa70);listagrupa.add(listagrupa71);listagrupa.add(listagrupa72);listagrupa.add(listagrupa73);listagrupa.add(listagrupa74);listagrupa.add(listagrupa75);listagrupa.add(listagrupa76);listagrupa.add(listagrupa77);listagrupa.add(listagrupa78);listagrupa.add(listagrupa79);
        listagrupa.add(listagrupa80);listagrupa.add(listagrupa81);listagrupa.add(listagrupa82);listagrupa.add(listagrupa83);listagrupa.add(listagrupa84);listagrupa.add(listagrupa85);listagrupa.add(listagrupa86);listagrupa.add(listagrupa87);listagrupa.add(listagrupa88);listagrupa.add(listagrupa89);
        listagrupa.add(listagrupa90);listagrupa.add(listagrupa91);listagrupa.add(listagrupa92);listagrupa.add(listagrupa93);listagrupa.add(listagrupa94);listagrupa.add(listagrupa95);listagrupa.add(listagrupa96);listagrupa.add(listagrupa97);listagrupa.add(listagrupa98);listagrupa.add(listagrupa99);
        // Log lines marking the end of parsing; they carry no parsed data.
        Log.i(TAGIME, "diooooooooooooooooooooooo");

        Log.i(TAGGOTOVO, "xxxxxxxxxxxxxxxxxxxxxxx");

        // Returns the static sviplaylist rather than a new object, so every call, on any instance,
        // hands back the same playlist.
        return sviplaylist;
    }
}
