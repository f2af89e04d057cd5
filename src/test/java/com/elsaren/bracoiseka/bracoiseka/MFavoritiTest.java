/*
 * Tests the FAVORITES page at pager position 0, which lists the favorites saved as JSON under the
 * key favoriti1 in the preferences file named shared preferences. The favorites helper seeds that
 * key before Main2Activity starts, so the page reads what an earlier run saved. The tests then
 * drive the row's long-press and tap dialogs and check the list, the stored JSON and the activity
 * that gets started.
 */
package com.elsaren.bracoiseka.bracoiseka;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MFavoritiTest extends AppRun {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("shared preferences", Context.MODE_PRIVATE);

    /** Starts the app with these favorites saved by an earlier run, on the FAVORITES page. */
    private RecyclerView favorites(String saved) throws Exception {
        // commit writes synchronously, so the value is stored before the activity reads it.
        prefs.edit().putString("favoriti1", saved).commit();
        Main2Activity main = startMain(sample());
        main.tabLayout.getTabAt(0).select();
        return page(main, 0);
    }

    @Test
    public void listsTheSavedFavoritesAndALongPressRemovesOneForGood() throws Exception {
        RecyclerView list = favorites("[{\"itemName\":\"Saved\",\"itemUrl\":\"https://saved.example/\"},"
                + "{\"itemName\":\"Kept\",\"itemUrl\":\"https://kept.example/\"}]");
        assertEquals(Arrays.asList("Saved", "Kept"), names(list));

        // The long-press dialog offers a single choice, and picking it removes row 0.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("Remove from favorites"), Arrays.asList(shadowOf(dialog).getItems()));
        shadowOf(dialog).clickOnItem(0);

        assertEquals(Arrays.asList("Kept"), names(list));
        // The stored JSON is rewritten without the removed entry, so the removal lasts past a
        // restart.
        assertEquals("[{\"itemName\":\"Kept\",\"itemUrl\":\"https://kept.example/\"}]", prefs.getString("favoriti1", ""));
    }

    @Test
    public void aTapOpensTheFavoriteInTheChosenBrowser() throws Exception {
        RecyclerView list = favorites("[{\"itemName\":\"Saved\",\"itemUrl\":\"https://saved.example/\"}]");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Open Saved with:", shadowOf(dialog).getTitle().toString());
        // Choice 4 is the internal browser, the fifth item of the browser list; it starts
        // webActivity with the URL as the Url extra.
        shadowOf(dialog).clickOnItem(4);

        Intent internal = shadowOf((Main2Activity) list.getContext()).getNextStartedActivity();
        assertEquals(webActivity.class.getName(), internal.getComponent().getClassName());
        assertEquals("https://saved.example/", internal.getStringExtra("Url"));
    }
}
