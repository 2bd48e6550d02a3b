/*
 * Resolves one dependency chosen by id each time it is invoked, through Koin; any id other than 4
 * or 5 throws IllegalArgumentException naming the id.
 */
package viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

import appconfig.AppConfig

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

import routing.AccountsViewModel

/**
 * A fragment's lazy dependencies: 4 its AccountsViewModel for the owner, 5 the remote
 * configuration.
 */
class ViewModelInitializer(
    val fragment: Fragment,
    val ownerProducer: () -> ViewModelStoreOwner,
    val id: Int
) : () -> Any {
    override fun invoke(): Any = when (id) {
        // Scoped to the ViewModelStoreOwner that ownerProducer gives.
        4 -> fragment.getViewModel<AccountsViewModel>(ownerProducer = ownerProducer)
        5 -> fragment.get<AppConfig>()
        else -> throw IllegalArgumentException("Unknown dependency $id")
    }
}
