/*
 * Wraps a single Data record with a message and integer status, shaped like BannerSlider.
 */
package com.obdevio.app.model

data class CheckoutResponse(
    val data: Data,
    val message: String,
    val status: Int
)
