package com.elsaren.bracoiseka.bracoiseka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest extends AppRun {

    @Test
    public void namesOneTabPerGroupAfterFavoritesAndKeepsTabsAndPagesInStep() throws Exception {
        Main2Activity main = startMain(sample());
        TabLayout tabs = main.tabLayout;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("FAVORITES", "News", "Sport", "Music", "MoviesVOD"), names);
        assertEquals(1, main.pa.getCurrentItem());
        assertEquals(Arrays.asList("WorldNews", "LocalNews", "Weather"), names(page(main, 1)));

        tabs.getTabAt(3).select();
        assertEquals(3, main.pa.getCurrentItem());
        main.pa.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    @Test
    public void withNoGroupsKeepsTheUnnamedTabsAndTwoPages() throws Exception {
        Main2Activity main = startMain("");

        assertEquals(40, main.tabLayout.getTabCount());
        assertEquals(2, main.pa.getAdapter().getItemCount());
        assertEquals(1, main.pa.getCurrentItem());
    }

    @Test
    public void returningFromABrowserKeepsThePlayerFlagWhileNoInterstitialIsLoaded() throws Exception {
        startMain(sample());
        Main2Activity.player = true;
        running.pause().resume();

        assertTrue(Main2Activity.player);
    }
}
