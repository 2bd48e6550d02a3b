/*
 * Wraps one transaction request under the JSON key TxnReq; it defaults to null.
 */
package au.com.garveria.mobile.api.bpoint.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BpointTransaction(
    @SerialName("TxnReq")
    val transactionRequest: BpointTransactionRequest? = null,
)
