package com.elsaren.bracoiseka.bracoiseka;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The internal browser: shows the URL passed as the extra "Url" in a web view.
 */
public class webActivity extends AppCompatActivity {
    /**
     * Package-visible, and webActivityTest reads what it loaded.
     */
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.webView);
        // Links open in this web view rather than in another app.
        webView.setWebViewClient(new WebViewClient());
        // Tapped entries and favorites both pass their item URL as this extra.
        webView.loadUrl(getIntent().getStringExtra("Url"));
    }
}
