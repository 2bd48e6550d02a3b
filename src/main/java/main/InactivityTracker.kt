package main

import android.os.SystemClock

/**
 * Notes when home went to the background, to tell on its return whether it was away longer than
 * the inactivity timeout.
 */
class InactivityTracker {
    private var backgroundAt: Long? = null

    fun updateOnBackground() {
        backgroundAt = SystemClock.elapsedRealtime()
    }

    /**
     * The result is false until the first background. The test is strictly greater, so being away
     * exactly timeoutMs is not yet timed out.
     */
    fun isTimedOut(timeoutMs: Long): Boolean =
        backgroundAt?.let { SystemClock.elapsedRealtime() - it > timeoutMs } ?: false
}
