/*
 * Shows the privacy policy page in a WebView, with a back icon that finishes the activity.
 * onCreate wires the back icon and then calls init. init loads the fixed page and installs a
 * client, so every link followed from that page opens in the same view rather than leaving the
 * app.
 */
package com.mirevex.timetomovefriends;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class YsXy extends AppCompatActivity {


    private ImageView fanhui;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ys_xy);
        fanhui = findViewById(R.id.fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });
        // init runs after setContentView because findViewById needs the inflated layout.
        init();
    }

    private void init() {

        webView = findViewById(R.id.webView);
        webView.loadUrl("http://privacy.example:2004/privacypolicy.html");
        webView.setWebViewClient(new WebViewClient() {
            // Keep navigation inside this WebView
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
