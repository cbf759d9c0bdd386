/*
 * Checkout details carried by CheckoutResponse, with a list of Action entries; every other field,
 * even amount and time, is a String that must be converted before use.
 */
package com.obdevio.app.model

data class Data(
    val actions: List<Action>,
    val currency: String,
    val fraud_status: String,
    val gross_amount: String,
    val merchant_id: String,
    val order_id: String,
    val payment_type: String,
    val status_code: String,
    val status_message: String,
    val transaction_id: String,
    val transaction_status: String,
    val transaction_time: String
)
