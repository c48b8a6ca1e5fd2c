/*
 * Shows the user agreement page in a WebView, with a back icon that finishes the activity.
 * onCreate wires the back icon first and then calls init. init starts loading the fixed page and
 * installs a client, so every link followed from it also opens in the same view.
 */
package com.mirevex.timetomovefriends;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class YongHuXieYi extends AppCompatActivity {


    private ImageView fanhui;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yong_hu_xie_yi);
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
        webView.loadUrl("https://terms.example/useragreement.html");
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
