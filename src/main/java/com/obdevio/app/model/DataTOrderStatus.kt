/*
 * Holds a payment order's details and status as one immutable value, with money amounts and fees
 * kept as strings that must be parsed before any sum.
 */
package com.obdevio.app.model

/**
 * Fields typed Any accept any non-null value, so readers must check the runtime type; generated
 * equality and copy cover every field.
 */
data class DataTOrderStatus(
    val amount: String,
    val amount_received: String,
    val callback_url: String,
    val checkout_url: String,
    val created_at: String,
    val customer_email: String,
    val customer_name: String,
    val customer_phone: Any,
    val expired_time: Int,
    val fee_customer: String,
    val fee_merchant: String,
    val id: Int,
    val is_closed_payment: Int,
    val merchant_ref: String,
    val note: Any,
    val package_id: Int,
    val paid_at: Int,
    val pay_code: Any,
    val pay_url: Any,
    val payment_method: String,
    val payment_method_code: String,
    val payment_name: String,
    val payment_selection_type: String,
    val payment_type: Int,
    val qr_string: String,
    val qr_url: String,
    val reference: String,
    val return_url: Any,
    val status: String,
    val total_amount: String,
    val total_fee: String,
    val updated_at: String,
    val user_id: String
)
