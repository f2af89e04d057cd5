package com.elsaren.bracoiseka.bracoiseka;

import static org.junit.Assert.assertEquals;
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
public class Main2ActivityTest {

    @Test
    public void namesOneTabPerGroupAfterFavoritesAndKeepsTabsAndPagesInStep() throws Exception {
        Main2Activity main = AppRun.startMain(AppRun.sample());
        TabLayout tabs = main.tabLayout;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("FAVORITES", "News", "Sport", "Music", "MoviesVOD"), names);
        assertEquals(1, main.pa.getCurrentItem());
        assertEquals(Arrays.asList("WorldNews", "LocalNews", "Weather"), AppRun.names(AppRun.page(main, 1)));

        tabs.getTabAt(3).select();
        assertEquals(3, main.pa.getCurrentItem());
        main.pa.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getSelectedTabPosition());
    }
}
