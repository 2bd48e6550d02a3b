package main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import au.com.garveria.nsmobile.home.ui.HomeActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * When the session ends while home is open (signed out elsewhere), home hands over to the
 * launcher.
 */
class HomeCollectJob(val activity: HomeActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A StateFlow hands its current value to a new collector. If collecting starts while
        // signed out, home hands over at once.
        @Suppress("UNCHECKED_CAST")
        (activity.sessionFlowLazy.value as StateFlow<Boolean>).collect { signedIn ->
            if (!signedIn && !activity.isFinishing) {
                // The isFinishing check skips the handover when home is already leaving.
                activity.startNavigationActivity()
            }
        }
    }
}

/**
 * On each start, when home was in the background longer than the inactivity timeout, the
 * inactivity task runs at once.
 */
class HomeObserveJob(val activity: HomeActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle reruns the block on each start and suspends until destroyed, so the
        // check runs on every return.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val tracker = activity.inactivityTrackerLazy.value as InactivityTracker
            // A tracker that was never put in the background is not timed out, so the first start
            // does nothing.
            if (activity.inactivitySettings().enabled.value && tracker.isTimedOut(activity.inactivityTimeoutMs)) {
                activity.inactivityRunnable.run()
            }
        }
    }
}
