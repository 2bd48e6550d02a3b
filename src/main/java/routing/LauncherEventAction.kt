package routing

import android.view.View

import au.com.garveria.nsmobile.R
import au.com.garveria.nsmobile.landing.ui.LauncherActivity
import au.com.garveria.nsmobile.landing.ui.LoadingFragment

/**
 * Shows the loading frame while the launcher routes, with a LoadingFragment in the fragment
 * container meanwhile, and hides both after.
 */
class LauncherEventAction(val activity: LauncherActivity, continuation: Any?) : suspend (Boolean) -> Unit {
    override suspend fun invoke(showLoading: Boolean) {
        activity.binding.loadingFrame.visibility = if (showLoading) View.VISIBLE else View.GONE
        val fragments = activity.supportFragmentManager
        // The fragment is looked up by tag, so one restored after recreation is reused rather than
        // added twice.
        val loading = fragments.findFragmentByTag(LOADING_TAG)
        if (showLoading && loading == null) {
            fragments.beginTransaction().add(R.id.fragmentContainer, LoadingFragment(), LOADING_TAG).commit()
        } else if (!showLoading && loading != null) {
            // The fragment is removed only when present, so repeated false values do nothing.
            fragments.beginTransaction().remove(loading).commit()
        }
    }

    private companion object {
        const val LOADING_TAG = "loading"
    }
}
