/*
 * Handles clicks on the no-accounts screen's list items. The link items send a URL to the shared
 * AccountsViewModel, whose flow opens it. Logout hands over to the launcher.
 */
package routing

import access.AccessType

import android.view.View

import au.com.garveria.nsmobile.R
import au.com.garveria.nsmobile.landing.ui.NoAccountsFragment

import navigation.Navigator

import org.koin.android.ext.android.get

/**
 * NoAccountsFragment's list items: 0 add an account and 1 contact us open their URL, 2 logs out.
 */
class NoAccountsClickListener(val fragment: NoAccountsFragment, val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The lazy must hold an AccountsViewModel, or the cast throws.
        val accounts = fragment.accountsViewModelLazy.value as AccountsViewModel
        when (id) {
            0 -> accounts.redirectTo(fragment.getString(R.string.url_add_account))
            1 -> accounts.redirectTo(fragment.getString(R.string.url_contact_us))
            2 -> {
                // The launcher receives Logout, which NavigationViewModel turns into a sign-out
                // and a Login destination. Finishing the activity then removes this screen.
                fragment.get<Navigator>().toLauncher(fragment.requireActivity(), AccessType.Logout)
                fragment.requireActivity().finish()
            }
        }
    }
}
