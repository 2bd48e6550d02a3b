/*
 * Holds a transaction result, with property names in the payload's capitalised form. Every field
 * defaults to null, so a partial or empty object still decodes.
 */
package au.com.garveria.mobile.api.bpointlambda.models

import kotlinx.serialization.Serializable

/**
 * Unlike the pre-auth models, this class is public.
 */
@Serializable
data class BpointLambdaTransactionResponse(
    val Action: String? = null,
    val Amount: Long? = null,
    val BankResponseCode: String? = null,
    val CardDetails: au.com.garveria.mobile.api.bpointlambda.models.BpointLambdaTransactionCardDetails? = null,
    val Crn1: String? = null,
    val EmailAddress: String? = null,
    val ProcessedDateTime: String? = null,
    val RRN: String? = null,
    val ReceiptNumber: String? = null,
    val ResponseCode: String? = null,
    val ResponseText: String? = null,
    val Type: String? = null,
)
