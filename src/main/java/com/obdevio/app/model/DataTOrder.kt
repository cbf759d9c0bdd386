/*
 * Holds one payment order's amounts, fees, customer details, payment codes, instructions and items
 * together as a single immutable value.
 */
package com.obdevio.app.model

/**
 * Being a data class, it gets equals, copy and toString over every field; customer_phone, pay_url
 * and return_url are typed Any, so they accept any non-null value.
 */
data class DataTOrder(
    val amount: Int,
    val amount_received: Int,
    val callback_url: String,
    val checkout_url: String,
    val customer_email: String,
    val customer_name: String,
    val customer_phone: Any,
    val expired_time: Int,
    val fee_customer: Int,
    val fee_merchant: Int,
    val instructions: List<Instruction>,
    val merchant_ref: String,
    val order_items: List<OrderItem>,
    val pay_code: String,
    val pay_url: Any,
    val payment_method: String,
    val payment_name: String,
    val payment_selection_type: String,
    val qr_string: String,
    val qr_url: String,
    val reference: String,
    val return_url: Any,
    val status: String,
    val total_fee: Int
)
