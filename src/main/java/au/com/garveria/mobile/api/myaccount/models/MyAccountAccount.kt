/*
 * Serializable account record holding its number, customer type and active flag.
 */
package au.com.garveria.mobile.api.myaccount.models

import kotlinx.serialization.Serializable

@Serializable
data class MyAccountAccount(
    val number: String,
    val customerType: String,
    val active: Boolean
)
