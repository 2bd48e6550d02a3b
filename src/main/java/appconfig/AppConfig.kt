package appconfig

import android.content.Context

import au.com.garveria.mobile.api.remoteconfig.MaintenanceModeDto
import au.com.garveria.mobile.api.remoteconfig.RemoteConfigDto

import java.io.File
import java.time.Instant

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json

/**
 * The remote configuration: the one the remote service last delivered (remote_config.json in the
 * app's files folder), else the bundled default (assets/remote_config.json).
 */
class AppConfig(private val context: Context) {
    /**
     * Loaded once when this is built, on the calling thread; state changes after that only through
     * refresh().
     */
    private val state = MutableStateFlow(load())

    val updates: StateFlow<RemoteConfigDto> = state

    /** True while a maintenance window covers now. */
    val isMaintenanceOn: Boolean
        get() = activeWindow() != null

    /** The maintenance window that covers now: start <= now < end. */
    fun activeWindow(config: RemoteConfigDto = state.value): MaintenanceModeDto? {
        val now = Instant.now()
        return config.maintenanceWindows?.firstOrNull {
            // Start is inclusive and end is exclusive: with a window from 10:00 to 12:00, 10:00 is
            // covered and 12:00 is not. The first matching window wins. A date that is not
            // ISO-8601 instant text makes Instant.parse throw.
            !now.isBefore(Instant.parse(it.startDate)) && now.isBefore(Instant.parse(it.endDate))
        }
    }

    fun refresh() {
        state.value = load()
    }

    private fun load(): RemoteConfigDto {
        val delivered = File(context.filesDir, FILE_NAME)
        // A delivered file replaces the bundled default as a whole; the two are never merged.
        val text = if (delivered.exists()) {
            delivered.readText()
        } else {
            context.assets.open(FILE_NAME).bufferedReader().use { it.readText() }
        }
        return json.decodeFromString(text)
    }

    companion object {
        const val FILE_NAME = "remote_config.json"
        /**
         * ignoreUnknownKeys lets a config with fields this build does not know still decode.
         */
        private val json = Json { ignoreUnknownKeys = true }
    }
}
