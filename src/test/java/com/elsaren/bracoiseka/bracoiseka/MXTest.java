/*
 * Checks MX pages in three ways: the pager's page at position 2 lists the Sport group's entries in
 * a vertical list, the saved grid setting switches to a four-column grid, and an MX made with
 * index 200 lists the whole playlist.
 */
package com.elsaren.bracoiseka.bracoiseka;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MXTest extends AppRun {

    @Test
    public void thePagerMakesAPageListingItsGroupsEntries() throws Exception {
        Main2Activity main = startMain(sample());
        main.tabLayout.getTabAt(2).select();
        RecyclerView list = page(main, 2);

        assertEquals(Arrays.asList("Football", "Tennis", "Racing"), names(list));
        assertEquals(LinearLayoutManager.class, list.getLayoutManager().getClass());
    }

    @Test
    public void theGridSettingGivesFourColumnsInPortrait() throws Exception {
        // The grid flag is read from the preferences file named save, so it is written before the
        // activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("save", Context.MODE_PRIVATE).edit().putBoolean("grid", true).commit();
        Main2Activity main = startMain(sample());

        assertEquals(4, ((GridLayoutManager) page(main, 1).getLayoutManager()).getSpanCount());
    }

    @Test
    public void anIndexFrom200ListsAllEntries() throws Exception {
        Main2Activity main = startMain(sample());
        // No group has index 200, and this MX lists every parsed entry, showing the unnamed
        // entries as empty text.
        RecyclerView list = hosted(main, MX.newInstance(200));

        assertEquals(Arrays.asList("WorldNews", "LocalNews", "Weather", "Football", "Tennis", "Racing", "Jazz", "Classical", "", ""),
                names(list));
    }
}
