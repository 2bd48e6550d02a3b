package base

import androidx.activity.OnBackPressedCallback

/**
 * Swallows back presses while enabled.
 */
class BackCallback(val id: Int, enabled: Boolean) : OnBackPressedCallback(enabled) {
    /**
     * Doing nothing consumes the press, so back has no effect while this is enabled.
     */
    override fun handleOnBackPressed() {
    }
}
