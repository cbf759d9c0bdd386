/*
 * Wraps a list of Banner entries together with a message and an integer status.
 */
package com.obdevio.app.model

data class BannerSlider(
    val data: List<Banner>,
    val message: String,
    val status: Int
)
