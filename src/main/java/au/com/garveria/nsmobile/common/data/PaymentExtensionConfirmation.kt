/*
 * Serializable value holding an account summary string and a flag for whether the account is
 * residential.
 */
package au.com.garveria.nsmobile.common.data

import kotlinx.serialization.Serializable

@Serializable
data class PaymentExtensionConfirmation(
    val accountSummary: String,
    val isResidential: Boolean
)
