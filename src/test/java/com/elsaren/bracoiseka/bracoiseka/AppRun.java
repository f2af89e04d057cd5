package com.elsaren.bracoiseka.bracoiseka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the app's screens as a user would and waits for their background work. A
 * test that extends it has the Main2Activity that it started closed after it, so the shared parse
 * results start empty again.
 */
abstract class AppRun {
    /**
     * The Main2Activity that openMain started, or null when none runs. It is static so closeMain
     * can reach it.
     */
    static ActivityController<Main2Activity> running;

    static String sample() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/playlist.m3u")), "UTF-8");
    }

    /** Starts the playlist stand-in, stubs/PlaylistServer.java, and waits until it serves. */
    static Process startServer() throws Exception {
        // Runs the server's source file with the same JDK that runs the tests.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/PlaylistServer.java", "target/lists.p12").redirectErrorStream(true).start();
        // Blocks until the server prints its first line. Error output is merged in, so an error
        // line also ends the wait.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        return server;
    }

    /** Loops the main thread until done holds, while the app's background tasks run. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Allows 20 seconds in all. Each pass runs due main-thread messages, then sleeps 10 ms so
        // background threads move on.
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The next activity of this app that this one starts, once its background work started it. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Intents without a component are taken off the queue and skipped. The array lets the
        // lambda hand the match out.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    @After
    public void closeMain() {
        if (running != null) {
            // Full teardown, so the next test's activity shares none of this one's state.
            running.pause().stop().destroy();
            running = null;
        }
    }

    /** Opens Main2Activity on the playlist, waits for the parse and lets the delayed tab naming run. */
    static Main2Activity startMain(String playlist) throws Exception {
        openMain(playlist);
        finishTasks();
        return running.get();
    }

    /** Writes the playlist where Main2Activity reads it and starts Main2Activity. */
    static void openMain(String playlist) throws Exception {
        Main2Activity.dir.mkdirs();
        // Written before setup, since creating the activity starts the read.
        Files.write(Main2Activity.filelista1.toPath(), playlist.getBytes("UTF-8"));
        running = Robolectric.buildActivity(Main2Activity.class).setup();
    }

    /** Waits for the background tasks queued so far, which run one at a time, then lets a second pass. */
    static void finishTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks one by one in order, so this count-down runs only after
        // every task queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await();
        shadowOf(Looper.getMainLooper()).idle();
        // A further second of main-thread time lets work posted with a delay run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The page of the pager at that position, once its list shows rows. */
    static RecyclerView page(FragmentActivity main, int position) throws InterruptedException {
        // ViewPager2 tags each page fragment "f" plus its item id, which here is its position.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("f" + position).getView()
                .findViewById(R.id.playlist_recycler);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /** The list of a fragment that the test hosts in the activity, as the app never adds it, once it is filled. */
    static RecyclerView hosted(FragmentActivity main, Fragment fragment) throws InterruptedException {
        // commitNow, so the fragment's view exists on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.playlist_recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The names that the list's own adapter binds, row by row. */
    static List<String> names(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder for each row, so rows off screen are read too. Every row is taken as
            // view type 0.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.image_name)).getText().toString());
        }
        return names;
    }
}
