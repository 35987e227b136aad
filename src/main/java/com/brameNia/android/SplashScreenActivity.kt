/*
 * Shows the splash layout, then after a fixed delay opens the search screen and finishes itself,
 * so Back does not return to the splash.
 */
package com.brameNia.android

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.brameNia.android.search.SearchActivity
import com.brameNia.android.utils.BaseActivity

class SplashScreenActivity : BaseActivity() {

    /**
     * Delay in milliseconds, converted to Long for postDelayed, so 3000 gives three seconds.
     */
    private val SPLASH_DISPLAY_LENGTH = 3000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        Handler().postDelayed({
            val intent = Intent(this@SplashScreenActivity, SearchActivity::class.java)
            this@SplashScreenActivity.startActivity(intent)
            this@SplashScreenActivity.finish()
        }, SPLASH_DISPLAY_LENGTH.toLong())
    }
}
