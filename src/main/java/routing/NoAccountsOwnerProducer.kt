package routing

import androidx.lifecycle.ViewModelStoreOwner

import au.com.garveria.nsmobile.landing.ui.NoAccountsFragment

/**
 * The view model owner of NoAccountsFragment's lazies: 0 the fragment, 1 its activity.
 */
class NoAccountsOwnerProducer(val fragment: NoAccountsFragment, val id: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = when (id) {
        0 -> fragment
        // Id 1 shares the view model with the activity. requireActivity throws when detached.
        1 -> fragment.requireActivity()
        else -> throw IllegalArgumentException("Unknown owner $id")
    }
}
