package tracking

import android.content.Context
import android.os.SystemClock

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import config.DeveloperPreferences

import core.PREFS_NAME
import core.SessionViewModel

/**
 * Observes the process lifecycle: when the app resumes after a background longer than the
 * inactivity timeout with a signed-in session, it signs out and runs [onExpired]. It checks on
 * resume, after the returning screen has started and home has run its own inactivity check.
 */
class SessionTracker(
    context: Context,
    private val session: SessionViewModel,
    private val onExpired: () -> Unit
) : DefaultLifecycleObserver {
    private val developerPreferences =
        DeveloperPreferences(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))
    private var backgroundAt: Long? = null

    override fun onStop(owner: LifecycleOwner) {
        backgroundAt = SystemClock.elapsedRealtime()
    }

    override fun onResume(owner: LifecycleOwner) {
        // The first resume, with no stop before it, never signs out.
        val since = backgroundAt ?: return
        // Cleared so one background period is judged only once.
        backgroundAt = null
        // elapsedRealtime counts deep sleep and ignores clock changes; a gap of exactly the
        // timeout does not expire.
        if (SystemClock.elapsedRealtime() - since > developerPreferences.inactivityTimeoutMs &&
            session.isSignedIn.value
        ) {
            session.signOut(wipe = false)
            onExpired()
        }
    }
}
