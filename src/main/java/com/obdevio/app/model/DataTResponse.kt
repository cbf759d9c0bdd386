/*
 * Wraps one DataTOrder together with a message and a success flag.
 */
package com.obdevio.app.model

data class DataTResponse(
    val data: DataTOrder,
    val message: String,
    val success: Boolean
)
