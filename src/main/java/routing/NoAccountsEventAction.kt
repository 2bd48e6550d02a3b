package routing

import android.content.Intent
import android.net.Uri

import au.com.garveria.nsmobile.landing.ui.NoAccountsFragment

/**
 * Opens each redirect URL that NoAccountsFragment is given.
 */
class NoAccountsEventAction(val fragment: NoAccountsFragment, continuation: Any?) : suspend (String) -> Unit {
    override suspend fun invoke(url: String) {
        // With no app to view the URL, startActivity throws ActivityNotFoundException.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
