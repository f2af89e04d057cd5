/*
 * Tests SplashActivity, which asks for two storage permissions and acts once it gets the answer.
 * With the permissions granted it downloads the playlist from the local server into the Download
 * folder as popis.ghr, removes an older popis-1.ghr and then starts Main2Activity. With the
 * permissions refused and no server running, Main2Activity still starts, and an earlier popis.ghr
 * is gone.
 */
package com.elsaren.bracoiseka.bracoiseka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private File downloaded(String name) throws Exception {
        // Download sits under Robolectric's external storage and is made here, since that storage
        // starts without it.
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        return new File(download, name);
    }

    @Test
    public void downloadsTheListIntoDownloadThenOpensMain2Activity() throws Exception {
        // An older copy named popis-1.ghr is placed first, and the test expects it to be gone once
        // the new list is saved.
        Files.write(downloaded("popis-1.ghr").toPath(), "old".getBytes("UTF-8"));
        Process server = AppRun.startServer();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            String[] permissions = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
            assertEquals(Arrays.asList("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
                    Arrays.asList(permissions));
            // Work that runs before the answer must not create the file yet, so the download waits
            // for the permission result.
            AppRun.finishTasks();
            assertFalse(downloaded("popis.ghr").exists());

            // Request code 1 with both permissions granted, where 0 is PERMISSION_GRANTED.
            splash.onRequestPermissionsResult(1, permissions, new int[]{0, 0});
            assertEquals(Main2Activity.class.getName(), AppRun.nextStarted(splash).getComponent().getClassName());
            assertEquals(AppRun.sample(), new String(Files.readAllBytes(downloaded("popis.ghr").toPath()), "UTF-8"));
            assertFalse(downloaded("popis-1.ghr").exists());
        } finally {
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void opensMain2ActivityWhenTheDownloadFails() throws Exception {
        Files.write(downloaded("popis.ghr").toPath(), "old".getBytes("UTF-8"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both permissions refused, where -1 is PERMISSION_DENIED.
        splash.onRequestPermissionsResult(1, shadowOf(splash).getLastRequestedPermission().requestedPermissions, new int[]{-1, -1});
        assertEquals(Main2Activity.class.getName(), AppRun.nextStarted(splash).getComponent().getClassName());
        assertFalse(downloaded("popis.ghr").exists());
    }
}
