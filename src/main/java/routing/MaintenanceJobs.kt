package routing

import appconfig.AppConfig

import au.com.garveria.nsmobile.landing.ui.MaintenanceModeActivity

import java.time.Duration
import java.time.Instant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import navigation.Navigator

/**
 * Follows the configuration: once no maintenance window is on, the launcher starts and the
 * maintenance screen finishes.
 */
class MaintenanceCollectJob(val activity: MaintenanceModeActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config = activity.configLazy.value
        // isFinishing keeps a later update from starting the launcher a second time.
        config.updates.collect { update ->
            if (config.activeWindow(update) == null && !activity.isFinishing) {
                (activity.navigatorLazy.value as Navigator).toLauncher(activity)
                activity.finish()
            }
        }
    }
}

/**
 * Refreshes the configuration when the maintenance window's end passes.
 */
class MaintenanceObserveJob(val activity: MaintenanceModeActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config: AppConfig = activity.configLazy.value
        while (true) {
            // The loop stops once no window is on; the collect job handles leaving.
            val window = config.activeWindow() ?: return
            // endDate must be ISO-8601 UTC, or parse throws. A past end gives a negative delay,
            // which returns at once, so refresh runs right away.
            delay(Duration.between(Instant.now(), Instant.parse(window.endDate)).toMillis())
            config.refresh()
        }
    }
}
