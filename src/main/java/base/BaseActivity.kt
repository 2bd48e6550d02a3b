package base

import android.content.Intent

import appconfig.AppConfig

import au.com.garveria.nsmobile.landing.ui.LauncherActivity

import org.koin.android.ext.android.inject

/**
 * The base of the app's screens: [configLazy] resolves the remote configuration, and
 * [startNavigationActivity] hands over to the launcher, which routes from there.
 */
abstract class BaseActivity : commonui.BaseActivity() {
    val configLazy: Lazy<AppConfig> = inject()

    fun startNavigationActivity() {
        startActivity(Intent(this, LauncherActivity::class.java))
        finish()
    }
}
