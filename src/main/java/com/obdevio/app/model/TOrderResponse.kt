/*
 * Wraps a DataTResponse payload together with a message and an Int status.
 */
package com.obdevio.app.model

data class TOrderResponse(
    val data: DataTResponse,
    val message: String,
    val status: Int
)
