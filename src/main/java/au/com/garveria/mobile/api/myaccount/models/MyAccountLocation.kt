/*
 * Serializable location whose accounts list may be null rather than empty.
 */
package au.com.garveria.mobile.api.myaccount.models

import kotlinx.serialization.Serializable

@Serializable
data class MyAccountLocation(
    val accounts: List<MyAccountAccount>?
)
