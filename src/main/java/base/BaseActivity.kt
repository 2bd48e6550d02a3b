package base

import appconfig.AppConfig

import navigation.Navigator

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * The base of the app's screens: [configLazy] resolves the remote configuration, and
 * [startNavigationActivity] hands over to the launcher, which routes from there.
 */
abstract class BaseActivity : commonui.BaseActivity() {
    val configLazy: Lazy<AppConfig> = inject()

    fun startNavigationActivity() {
        get<Navigator>().toLauncher(this)
        // Finishing here leaves the launcher as the only way on, so back does not return to this
        // screen.
        finish()
    }
}
