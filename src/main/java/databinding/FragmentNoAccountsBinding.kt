package databinding

import android.widget.ScrollView

import androidx.viewbinding.ViewBinding

import au.com.garveria.nsmobile.common.ui.EaListItemView

/**
 * View binding of layout fragment_no_accounts, as NoAccountsFragment builds it: the root and its
 * three list items.
 */
class FragmentNoAccountsBinding(
    private val rootView: ScrollView,
    val addAccountItem: EaListItemView,
    val contactUsItem: EaListItemView,
    val logoutItem: EaListItemView
) : ViewBinding {
    /**
     * The override narrows the type to ScrollView, so callers need no cast.
     */
    override fun getRoot(): ScrollView = rootView
}
