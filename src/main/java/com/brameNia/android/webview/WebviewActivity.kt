package com.brameNia.android.webview

import android.os.Bundle
import android.webkit.WebView
import com.brameNia.android.R
import com.brameNia.android.utils.BaseActivity

/**
 * Shows the terms and conditions, a page that ships with the app.
 */
class WebviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        findViewById<WebView>(R.id.webview).loadUrl("file:///android_asset/terms.html")
    }
}
