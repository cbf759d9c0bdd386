/*
 * Describes one payment choice: a display name, an Int image and str_type.
 */
package com.obdevio.app.model

data class Payment(
    val name: String,
    val image: Int,
    val str_type: String,
)
