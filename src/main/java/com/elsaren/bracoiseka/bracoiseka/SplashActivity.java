/*
 * Runs once at app start. It deletes the three list files in the external Download folder, asks
 * for storage read and write permission, and downloads the list from urllista1 into
 * Download/popis.ghr. Then it starts Main2Activity and finishes. The download begins in onCreate
 * when both permissions are already granted; otherwise it begins in onRequestPermissionsResult,
 * whatever the user answered. Main2Activity is started after every download attempt, whether it
 * succeeded or failed.
 */
package com.elsaren.bracoiseka.bracoiseka;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class SplashActivity extends AppCompatActivity {

    ImageView imageView3;
    public String urllista1;
    /**
     * EXTERNAL_STORAGE is declared below, but as a static field it is set when the class loads,
     * before any instance field such as this one.
     */
    public File dir = new File(EXTERNAL_STORAGE.getPath() + "/Download");
    File listFile1;
    File listFile;
    File listFile2;
    static final File EXTERNAL_STORAGE = Environment.getExternalStorageDirectory();
    Context context;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        this.requestAppPermissions();
        this.urllista1 = "https://lists.example/raw/playlist"; //liste
        listFile = new File(Environment.getExternalStorageDirectory() + "/Download/popis.ghr");
        listFile1 = new File(Environment.getExternalStorageDirectory() + "/Download/popis-1.ghr");
        listFile2 = new File(Environment.getExternalStorageDirectory() + "/Download/popis-2.ghr");
        // Old copies are removed so that a later read finds only a freshly downloaded file;
        // delete's result is ignored, so missing files are not an issue.
        listFile.delete();
        listFile1.delete();
        listFile2.delete();
        // Without storage access the download waits for the answer to the request above
        if (this.hasReadPermissions() && this.hasWritePermissions()) {
            downloadFile1();
        }

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs after any answer to the request; if storage access was refused, opening the output
        // file fails, the error is caught, and the app still moves on to Main2Activity.
        downloadFile1();
    }

    private void downloadFile1() {
        new DownloadFile1().execute(this.urllista1);
    }

    class DownloadFile1 extends AsyncTask<String, String, String> {
        private String fileName;
        private String folder;

        protected void onPreExecute() {

        }

        protected String doInBackground(final String... f_url) {
            try {
                // The address comes from the first argument, which downloadFile1 sets to
                // urllista1.
                final URL url = new URL(f_url[0]);
                final URLConnection connection = url.openConnection();
                connection.connect();

                // The length from this first connection is used only for the progress percentage;
                // the data is read through a second stream below.
                final int lengthOfFile = connection.getContentLength();
                // url.openStream opens its own connection, read through an 8192-byte buffer.
                final InputStream input = new BufferedInputStream(url.openStream(), 8192);
                this.fileName = "popis.ghr";
                this.folder = Environment.getExternalStorageDirectory() + File.separator + "Download/";
                // Writes to Download/popis.ghr, creating the file or overwriting it.
                final OutputStream output = new FileOutputStream(this.folder + this.fileName);
                final byte[] data = new byte[1024];
                long total = 0L;
                int count;
                // read returns -1 at end of stream; each pass writes exactly the count bytes just
                // read.
                while ((count = input.read(data)) != -1) {

                    total += count;
                    // For a 524288-byte file, total 1024 gives 1024*100/524288 = 0, and total
                    // 262144 gives 50.
                    this.publishProgress(String.valueOf((int) (total * 100L / lengthOfFile)));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                return "Downloaded at: " + SplashActivity.this.dir + this.fileName;
            } catch (Exception e) {
                Log.e("Error: ", e.toString());
                return "Something went wrong";
            }
        }

        protected void onProgressUpdate(final String... progress) {
        }


        protected void onPostExecute(final String filePath) {
            final Intent intent = new Intent(SplashActivity.this, Main2Activity.class);
            // Main2Activity starts whatever text the task returned.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SplashActivity.this.startActivity(intent);
            // Finishing removes the splash screen from the back stack.
            SplashActivity.this.finish();

        }
    }

    private void requestAppPermissions() {
        // Below Android 5.0 no request is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // When both are already granted no dialog is shown, and onCreate starts the download
        // itself.
        if (this.hasReadPermissions() && this.hasWritePermissions()) {
            return;
        }
        // Request code 1; onRequestPermissionsResult does not check the code and downloads anyway.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }

    private boolean hasReadPermissions() {
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasWritePermissions() {
        return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }
}
