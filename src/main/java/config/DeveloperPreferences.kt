/*
 * Reads the inactivity timeout override, saved as a string, and falls back to 300000 ms, which is
 * five minutes, when the key is absent.
 */
package config

import android.content.SharedPreferences

/**
 * Developer options, saved under keys that start with "dev.options.".
 */
class DeveloperPreferences(val prefs: SharedPreferences) {
    /**
     * A saved value that is not a whole number makes toLong throw NumberFormatException.
     */
    val inactivityTimeoutMs: Long
        get() = prefs.getString(INACTIVITY_TIMEOUT_KEY, null)?.toLong() ?: DEFAULT_INACTIVITY_TIMEOUT_MS

    companion object {
        const val INACTIVITY_TIMEOUT_KEY = "dev.options.INACTIVITY_TIMEOUT_OVERRIDE"
        const val DEFAULT_INACTIVITY_TIMEOUT_MS = 300000L
    }
}
