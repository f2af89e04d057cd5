/*
 * Tests what a row of a group page does, using the first row, WorldNews, of page 1 after a full
 * parse. A tap shows a dialog listing five browsers. The open helper taps the row, picks one
 * choice and returns the activity that choice started, so each pick is checked by its intent and
 * by Main2Activity.player. A long press adds the entry to favorites, in memory, in the saved JSON
 * and on the FAVORITES page.
 */
package com.elsaren.bracoiseka.bracoiseka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlaylistAdapterTest extends AppRun {
    private Main2Activity main;
    private View worldNews;

    @Before
    public void openTheFirstGroup() throws Exception {
        main = startMain(sample());
        worldNews = page(main, 1).findViewHolderForAdapterPosition(0).itemView;
    }

    /** Taps the row, picks that choice of the dialog and gives what it started. */
    private Intent open(int choice) {
        worldNews.performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        // Idles the main looper so any work posted by the choice has run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the queue, so each call to open sees only
        // its own start.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aTapOffersTheBrowsersAndOpensTheEntrysUrlWithTheChosenOne() {
        worldNews.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Open WorldNews with:", shadowOf(dialog).getTitle().toString());
        assertEquals(Arrays.asList("Default browser", "Chrome", "Mozilla Firefox", "Brave", "Internal browser"),
                Arrays.asList(shadowOf(dialog).getItems()));
        // Dismissed so that each choice can be picked through open, which taps the row again.
        dialog.dismiss();

        Intent browser = open(0);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example/world", browser.getDataString());
        // The default browser leaves player false, while the Chrome and internal browser choices
        // below set it.
        assertFalse(Main2Activity.player);

        // While Chrome is not installed, the Chrome choice opens its market details link instead.
        assertEquals("market://details?id=com.android.chrome", open(1).getDataString());

        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        // Once the package manager knows com.android.chrome, the same choice sends the URL to that
        // package.
        shadowOf(main.getPackageManager()).installPackage(chrome);
        Intent inChrome = open(1);
        assertEquals("com.android.chrome", inChrome.getPackage());
        assertEquals("https://news.example/world", inChrome.getDataString());
        assertTrue(Main2Activity.player);

        // Reset so the next assertion shows that the internal browser choice sets the flag by
        // itself.
        Main2Activity.player = false;
        Intent internal = open(4);
        assertEquals(webActivity.class.getName(), internal.getComponent().getClassName());
        assertEquals("https://news.example/world", internal.getStringExtra("Url"));
        assertTrue(Main2Activity.player);
    }

    @Test
    public void theDefaultBrowserChoiceOpensNothingWhenNoAppHandlesTheUrl() {
        // With activity checking on, startActivity fails for an intent that no activity resolves,
        // and the default choice must then start nothing.
        shadowOf(main.getApplication()).checkActivities(true);

        assertNull(open(0));
    }

    @Test
    public void aLongPressAddsTheEntryToTheSavedFavorites() throws Exception {
        worldNews.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("Add to favorites"), Arrays.asList(shadowOf(dialog).getItems()));
        shadowOf(dialog).clickOnItem(0);

        // The entry is added to the static favoriti1 list, saved as JSON under the same key, and
        // then shows on page 0.
        assertEquals("WorldNews", Main2Activity.favoriti1.get(0).getItemName());
        String saved = main.getSharedPreferences("shared preferences", Context.MODE_PRIVATE).getString("favoriti1", "");
        assertTrue(saved, saved.contains("\"itemName\":\"WorldNews\""));
        main.tabLayout.getTabAt(0).select();
        assertEquals(Arrays.asList("WorldNews"), names(page(main, 0)));
    }
}
