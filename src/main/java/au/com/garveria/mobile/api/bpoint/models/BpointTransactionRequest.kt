/*
 * One payment request, with nested card details, amount and other fields, each under a capitalized
 * JSON key.
 */
package au.com.garveria.mobile.api.bpoint.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only emailAddress has a default, null; every other field must be given.
 */
@Serializable
internal data class BpointTransactionRequest(
    @SerialName("CardDetails")
    val cardDetails: BpointCardDetails,
    @SerialName("Amount")
    val amount: String,
    @SerialName("Crn1")
    val crn1: String,
    @SerialName("EmailAddress")
    val emailAddress: String? = null,
    @SerialName("Type")
    val type: String,
    @SerialName("StoreCard")
    val storeCard: Boolean,
)
