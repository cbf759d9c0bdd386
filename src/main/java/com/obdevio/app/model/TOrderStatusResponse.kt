/*
 * Wraps a DataTOrderStatus payload together with a message and an Int status.
 */
package com.obdevio.app.model

data class TOrderStatusResponse(
    val data: DataTOrderStatus,
    val message: String,
    val status: Int
)
