/*
 * Holds one ordered line item; image_url and product_url are typed Any.
 */
package com.obdevio.app.model

data class OrderItem(
    val image_url: Any,
    val name: String,
    val price: Int,
    val product_url: Any,
    val quantity: Int,
    val sku: String,
    val subtotal: Int
)
