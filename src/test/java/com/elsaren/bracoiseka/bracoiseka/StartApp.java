package com.elsaren.bracoiseka.bracoiseka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): runs the app from its launcher activity in Robolectric, with the playlist
 * served by stubs/PlaylistServer.java, prints the tabs and the first group's entries and saves
 * the screen as target/start.png. Its name matches no test pattern, so the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Relies on the class's NATIVE graphics mode, so drawing fills the bitmap with real pixels.
     */
    @Test
    public void start() throws Exception {
        Process server = AppRun.startServer();
        try {
            // A phone has this folder; Robolectric's storage lacks it.
            new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
            Context context = RuntimeEnvironment.getApplication();
            // Starts from the launcher intent, as tapping the app's icon would.
            Activity splash = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            // The user allows the storage access that the app asks for.
            splash.onRequestPermissionsResult(1, shadowOf(splash).getLastRequestedPermission().requestedPermissions, new int[]{0, 0});
            // The splash's next intent names Main2Activity, and launch builds it with that intent.
            FragmentActivity main = (FragmentActivity) launch(AppRun.nextStarted(splash));
            // Waits for the parse and the delayed tab naming before reading the tabs.
            AppRun.finishTasks();

            TabLayout tabs = main.findViewById(R.id.tabs);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                System.out.println("tab: " + tabs.getTabAt(i).getText());
            }
            ViewPager2 pager = main.findViewById(R.id.container);
            // The pager opens on the first group, so these are that group's entries.
            for (String name : AppRun.names(AppRun.page(main, pager.getCurrentItem()))) {
                System.out.println("entry: " + name);
            }
            View screen = main.getWindow().getDecorView();
            // Sized from the decor view, which setup has already laid out.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: target/start.png");
        } finally {
            server.destroy();
        }
    }

    /** Starts the activity that the intent names, as the system would. */
    private static Activity launch(Intent intent) throws Exception {
        // Only explicit intents work here, because getComponent must not be null.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }
}
