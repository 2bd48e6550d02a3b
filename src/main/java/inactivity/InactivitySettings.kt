package inactivity

import android.content.SharedPreferences

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether home ends the session after inactivity: a developer option, on by default.
 */
class InactivitySettings(prefs: SharedPreferences) {
    /**
     * The value is read once at construction, so a later change to the preference is not seen.
     */
    val enabled: StateFlow<Boolean> = MutableStateFlow(prefs.getBoolean(ENABLED_KEY, true))

    companion object {
        const val ENABLED_KEY = "dev.options.INACTIVITY_ENABLED"
    }
}
