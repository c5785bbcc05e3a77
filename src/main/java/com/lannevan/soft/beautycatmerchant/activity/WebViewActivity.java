/*
 * Shows a server article in a WebView. The intent's "type" extra chooses the screen title, and it
 * is also appended as the type query parameter of a URL built from the host and article string
 * resources. The back button just finishes the activity.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;

/**
 * 文章页面: type 219 用户协议, 216 介绍使用
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        String type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.title_tv)).setText("216".equals(type) ? "介绍使用" : "用户协议");
        findViewById(R.id.title_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.webview);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // passing it to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(R.string.host) + getString(R.string.article) + "?type=" + type);
    }
}
