package viewmodel

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import safety.DeviceSafetyCheck

/**
 * The safety screen's model: [checked] turns true once the device is safe.
 */
class SafetyErrorViewModel(private val safetyCheck: DeviceSafetyCheck) : ViewModel() {
    private val safe = MutableStateFlow(false)
    val checked: StateFlow<Boolean> = safe

    /** Checks the device, and again every [RECHECK_MS] until it is safe. */
    suspend fun check() {
        // Suspends until safe and never returns while debugging stays on; cancelling the caller's
        // coroutine ends the wait.
        while (!safetyCheck.isSafe()) {
            delay(RECHECK_MS)
        }
        safe.value = true
    }

    companion object {
        const val RECHECK_MS = 1000L
    }
}
