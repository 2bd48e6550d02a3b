/*
 * Refreshes the remote configuration on the main thread, once at start and then every INTERVAL_MS.
 */
package scheduling

import android.os.Handler
import android.os.Looper

import appconfig.AppConfig

/**
 * Refreshes the remote configuration at start and then every [INTERVAL_MS].
 */
class Scheduler(private val appConfig: AppConfig) {
    private val handler = Handler(Looper.getMainLooper())
    private val refresh = object : Runnable {
        override fun run() {
            appConfig.refresh()
            // Reposting itself after each refresh keeps the loop going.
            handler.postDelayed(this, INTERVAL_MS)
        }
    }

    fun start() {
        // Clearing pending posts first stops repeated start calls from running parallel loops.
        handler.removeCallbacks(refresh)
        refresh.run()
    }

    companion object {
        /**
         * 15 × 60 × 1000 = 900,000 ms, which is 15 minutes.
         */
        const val INTERVAL_MS = 15 * 60 * 1000L
    }
}
