/*
 * Hosts an MSvi fragment in Main2Activity after a full parse and checks that it lists every entry
 * of the whole playlist; the two entries with no name, which are null in the parser's list, show
 * as empty text.
 */
package com.elsaren.bracoiseka.bracoiseka;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MSviTest extends AppRun {

    @Test
    public void listsEveryParsedEntryInTheAppsActivity() throws Exception {
        Main2Activity main = startMain(sample());
        RecyclerView list = hosted(main, new MSvi());

        assertEquals(Arrays.asList("WorldNews", "LocalNews", "Weather", "Football", "Tennis", "Racing", "Jazz", "Classical", "", ""),
                names(list));
    }
}
