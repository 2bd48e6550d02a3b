package au.com.garveria.nsmobile.landing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import appconfig.AppConfig

import au.com.garveria.nsmobile.common.data.FlowObserver
import au.com.garveria.nsmobile.common.ui.CommonMessageView
import au.com.garveria.nsmobile.common.ui.EaListItemView

import base.BaseFragment

import com.fasterxml.jackson.databind.deser.std.C_2

import flows.ActionFlow

import observers.ConfigObserver

import routing.AccountsViewModel
import routing.NoAccountsClickListener
import routing.NoAccountsEventAction
import routing.NoAccountsEventCollector
import routing.NoAccountsOwnerProducer

import viewmodels.ViewModelInitializer

/**
 * Shown when the user has no accounts; it offers three list actions and watches for a redirect
 * URL.
 */
class NoAccountsFragment : BaseFragment() {
    lateinit var binding: C_2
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
        // Inflated without attaching; the returned root is attached by the fragment manager.
        val view = inflater.inflate(2131558452, container, false)
        // Holds the id of the view being checked, so the error below names the first view that was
        // not found.
        var missingId = 2131362018
        val firstItem = ViewBindings.findChildViewById<EaListItemView>(view, 2131362018)
        if (firstItem != null) {
            missingId = 2131362067
            val secondItem = ViewBindings.findChildViewById<EaListItemView>(view, 2131362067)
            if (secondItem != null) {
                missingId = 2131362161
                if (ViewBindings.findChildViewById<TextView>(view, 2131362161) != null) {
                    missingId = 2131362162
                    if (ViewBindings.findChildViewById<TextView>(view, 2131362162) != null) {
                        missingId = 2131362163
                        if (ViewBindings.findChildViewById<TextView>(view, 2131362163) != null) {
                            missingId = 2131362164
                            if (ViewBindings.findChildViewById<TextView>(view, 2131362164) != null) {
                                missingId = 2131362165
                                if (ViewBindings.findChildViewById<TextView>(view, 2131362165) != null) {
                                    missingId = 2131362166
                                    if (ViewBindings.findChildViewById<TextView>(view, 2131362166) != null) {
                                        missingId = 2131362178
                                        val thirdItem = ViewBindings.findChildViewById<EaListItemView>(view, 2131362178)
                                        if (thirdItem != null) {
                                            missingId = 2131362346
                                            if (ViewBindings.findChildViewById<CommonMessageView>(view, 2131362346) != null) {
                                                // The layout root must be a ScrollView; any other
                                                // root type throws ClassCastException.
                                                val root = view as ScrollView
                                                // Only the three list items are kept in the binding;
                                                // the text views and message view are only checked
                                                // for presence.
                                                binding = C_2(root, firstItem, secondItem, thirdItem)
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
        val resourceName = view.resources.getResourceName(missingId)
        // Fails fast on a layout that does not match, and does not return a half-built binding.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.l as EaListItemView).setOnClickListener(NoAccountsClickListener(this, 0))
        (binding.j as EaListItemView).setOnClickListener(NoAccountsClickListener(this, 1))
        (binding.k_2 as EaListItemView).setOnClickListener(NoAccountsClickListener(this, 2))

        // Collected with viewLifecycleOwner so collection stops when the view is destroyed but the
        // fragment is kept.
        val redirectUrlFlow = (accountsViewModelLazy.value as AccountsViewModel).redirectUrlFlow
        FlowObserver(
            viewLifecycleOwner,
            ActionFlow(redirectUrlFlow, NoAccountsEventAction(this, null)),
            NoAccountsEventCollector(2, null)
        )

        val configObserver = ConfigObserver(requireActivity())
        configObserver.observe(settingsLazy.value as AppConfig, viewLifecycleOwner)
    }
}
