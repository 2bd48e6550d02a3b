/*
 * Serializable pair of account id and invoice number that identifies a bill.
 */
package au.com.garveria.nsmobile.common.data

import kotlinx.serialization.Serializable

@Serializable
data class BillDetails(
    val accountId: String,
    val invoiceNumber: String,
)
