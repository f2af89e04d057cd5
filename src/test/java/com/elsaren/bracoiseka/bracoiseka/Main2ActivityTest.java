/*
 * Tests Main2Activity's tabs and pager after a parse. Tab 0 is FAVORITES, followed by one tab per
 * group title in first-seen order, and selecting a tab or turning the pager keeps the other in
 * step. The tests also cover a parse held back past the one-second tab naming, an empty group
 * title among 45 groups, a playlist with no groups, and the player flag on resume.
 */
package com.elsaren.bracoiseka.bracoiseka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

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
        // The pager opens on page 1, the first group, not on FAVORITES.
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(Arrays.asList("WorldNews", "LocalNews", "Weather"), names(page(main, 1)));

        tabs.getTabAt(3).select();
        assertEquals(3, main.viewPager.getCurrentItem());
        main.viewPager.setCurrentItem(2);
        // Idling the main looper lets the pager's page change reach the tab layout before the
        // selected tab is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    @Test
    public void namesTheTabsAndOpensTheirPagesWhenTheParseTakesLongerThanASecond() throws Exception {
        CountDownLatch parse = new CountDownLatch(1);
        // This task blocks the serial executor, so the parse the activity queues behind it cannot
        // start until the latch is released.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                parse.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        openMain(sample());
        // Two seconds of main-thread time pass while the parse is held, so the delayed tab naming
        // runs before any group is known; the tabs must still be named once the parse ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        parse.countDown();
        finishTasks();
        Main2Activity main = running.get();

        assertEquals("Music", main.tabLayout.getTabAt(3).getText().toString());
        main.tabLayout.getTabAt(3).select();
        assertEquals(Arrays.asList("Jazz", "Classical"), names(page(main, 3)));
    }

    @Test
    public void tabsAndPagesStayInStepPastAnEmptyGroupTitleAndUpToTheLastPage() throws Exception {
        // An entry under an empty group-title comes first, followed by 45 groups, G0 to G44.
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXTINF:-1 group-title=\"\",Untitled\nhttp://tv.example/untitled\n");
        for (int group = 0; group < 45; group++) {
            playlist.append("#EXTINF:-1 group-title=\"G").append(group).append("\",In").append(group).append("\nhttp://tv.example/").append(group).append("\n");
        }
        Main2Activity main = startMain(playlist.toString());

        // Tab 2 is named G1 and its page shows In1, so tab names and page contents stay matched
        // past the empty title.
        assertEquals("G1", main.tabLayout.getTabAt(2).getText().toString());
        main.tabLayout.getTabAt(2).select();
        assertEquals(Arrays.asList("In1"), names(page(main, 2)));
        // The pager's last position is 40, and its page shows In39, even though the playlist has
        // 45 groups.
        main.viewPager.setCurrentItem(main.viewPager.getAdapter().getItemCount() - 1);
        assertEquals(Arrays.asList("In39"), names(page(main, 40)));
    }

    @Test
    public void withNoGroupsKeepsTheUnnamedTabsAndTwoPages() throws Exception {
        Main2Activity main = startMain("");

        // With an empty playlist there are still 40 tabs, but the pager has only two pages and
        // still opens on page 1.
        assertEquals(40, main.tabLayout.getTabCount());
        assertEquals(2, main.viewPager.getAdapter().getItemCount());
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    @Test
    public void returningFromABrowserKeepsThePlayerFlagWhileNoInterstitialIsLoaded() throws Exception {
        startMain(sample());
        // Sets player as opening an entry in an outside browser would; a pause and resume must
        // leave it true while no interstitial is loaded.
        Main2Activity.player = true;
        running.pause().resume();

        assertTrue(Main2Activity.player);
    }
}
