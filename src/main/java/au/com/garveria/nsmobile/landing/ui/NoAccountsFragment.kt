/*
 * Shows the screen for a user with no accounts. It inflates the layout and checks every required
 * child view by hand before building the binding, failing fast with the name of the first missing
 * view. Once the view exists, it attaches click listeners to the three list items and observes the
 * accounts view model's redirect-URL flow for the view's lifetime. It also starts a config
 * observer on the host activity.
 */
package au.com.garveria.nsmobile.landing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import appconfig.AppConfig

import au.com.garveria.nsmobile.R
import au.com.garveria.nsmobile.common.data.FlowObserver
import au.com.garveria.nsmobile.common.ui.CommonMessageView
import au.com.garveria.nsmobile.common.ui.EaListItemView

import base.BaseFragment

import databinding.FragmentNoAccountsBinding

import flows.ActionFlow

import observers.ConfigObserver

import routing.AccountsViewModel
import routing.NoAccountsClickListener
import routing.NoAccountsEventAction
import routing.NoAccountsEventCollector
import routing.NoAccountsOwnerProducer

import viewmodels.ViewModelInitializer

class NoAccountsFragment : BaseFragment() {
    lateinit var binding: FragmentNoAccountsBinding
    val accountsViewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, NoAccountsOwnerProducer(this, 0), 4)
    )
    val settingsLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, NoAccountsOwnerProducer(this, 1), 5)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_no_accounts, container, false)
        // missingId always holds the ID being checked, so when a lookup returns null, control
        // drops out of the nested ifs and reports that view. For example, if both items are found
        // but the heading is absent, it reports noAccountsHeading.
        var missingId = R.id.addAccountItem
        val firstItem = ViewBindings.findChildViewById<EaListItemView>(view, R.id.addAccountItem)
        if (firstItem != null) {
            missingId = R.id.contactUsItem
            val secondItem = ViewBindings.findChildViewById<EaListItemView>(view, R.id.contactUsItem)
            if (secondItem != null) {
                missingId = R.id.noAccountsHeading
                if (ViewBindings.findChildViewById<TextView>(view, R.id.noAccountsHeading) != null) {
                    missingId = R.id.noAccountsIntro
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.noAccountsIntro) != null) {
                        missingId = R.id.addAccountHeading
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.addAccountHeading) != null) {
                            missingId = R.id.addAccountText
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.addAccountText) != null) {
                                missingId = R.id.contactUsHeading
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.contactUsHeading) != null) {
                                    missingId = R.id.contactUsText
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.contactUsText) != null) {
                                        missingId = R.id.logoutItem
                                        val thirdItem = ViewBindings.findChildViewById<EaListItemView>(view, R.id.logoutItem)
                                        if (thirdItem != null) {
                                            missingId = R.id.noAccountsMessage
                                            if (ViewBindings.findChildViewById<CommonMessageView>(view, R.id.noAccountsMessage) != null) {
                                                // The layout root must be a ScrollView, or this cast
                                                // throws ClassCastException. Only the root and the
                                                // three list items are kept; the other views are
                                                // checked for presence only.
                                                val root = view as ScrollView
                                                binding = FragmentNoAccountsBinding(root, firstItem, secondItem, thirdItem)
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns package:id/name, so a missing logout item reads as "Missing
        // required view with ID: <package>:id/logoutItem".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is set in onCreateView, which runs before onViewCreated, so this lateinit read
        // is already initialised.
        binding.addAccountItem.setOnClickListener(NoAccountsClickListener(this, 0))
        binding.contactUsItem.setOnClickListener(NoAccountsClickListener(this, 1))
        binding.logoutItem.setOnClickListener(NoAccountsClickListener(this, 2))

        val redirectUrlFlow = (accountsViewModelLazy.value as AccountsViewModel).redirectUrlFlow
        // Bound to viewLifecycleOwner rather than the fragment itself, a lifecycle that ends when
        // the view is destroyed even while the fragment stays on the back stack.
        FlowObserver(
            viewLifecycleOwner,
            ActionFlow(redirectUrlFlow, NoAccountsEventAction(this, null)),
            NoAccountsEventCollector(2, null)
        )

        // requireActivity throws if the fragment is detached; during onViewCreated the fragment is
        // attached.
        val configObserver = ConfigObserver(requireActivity())
        configObserver.observe(settingsLazy.value as AppConfig, viewLifecycleOwner)
    }
}
