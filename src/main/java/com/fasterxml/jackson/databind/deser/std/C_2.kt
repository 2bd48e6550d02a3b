package com.fasterxml.jackson.databind.deser.std

import android.view.View
import android.widget.ScrollView

import androidx.viewbinding.ViewBinding

/**
 * NoAccountsFragment's view binding, as the fragment builds it: the root and its three list items
 * ([l] add an account, [j] contact us, [k_2] log out).
 */
class C_2(private val rootView: ScrollView, val l: View, val j: View, val k_2: View) : ViewBinding {
    override fun getRoot(): ScrollView = rootView
}
