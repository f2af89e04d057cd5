/*
 * Starts webActivity with a Url extra and checks, through Robolectric's shadow of its web view,
 * that this URL is the last one loaded.
 */
package com.elsaren.bracoiseka.bracoiseka;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class webActivityTest {

    @Test
    public void showsTheUrlThatItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), webActivity.class).putExtra("Url", "https://news.example/world");
        // setup runs onCreate, which is where the extra's URL is loaded.
        webActivity web = Robolectric.buildActivity(webActivity.class, intent).setup().get();

        assertEquals("https://news.example/world", shadowOf(web.webView).getLastLoadedUrl());
    }
}
