/*
 * Holds the status of one payment transaction as immutable values, with no logic of its own.
 */
package com.obdevio.app.model

/**
 * Amounts and times stay Strings.
 */
data class MidtransTransactionStatus(
    val currency: String,
    val fraud_status: String,
    val gross_amount: String,
    val merchant_id: String,
    val order_id: String,
    val payment_amounts: List<Any>,
    val payment_type: String,
    val signature_key: String,
    val status_code: String,
    val status_message: String,
    val transaction_id: String,
    val transaction_status: String,
    val transaction_time: String
)
