package safety

import android.content.Context
import android.provider.Settings

/**
 * Whether the safety error screen is showing.
 */
class SafetyState {
    var isShowing = false
}

/**
 * The device check: a device with USB debugging on is unsafe.
 */
class DeviceSafetyCheck(private val context: Context) {
    /**
     * A device where the ADB_ENABLED setting is absent reads as 0 and counts as safe.
     */
    fun isSafe(): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 0
}
