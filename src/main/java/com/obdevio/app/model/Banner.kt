/*
 * Immutable banner record holding an integer id plus description, image and link strings.
 */
package com.obdevio.app.model

data class Banner(
    val desc_: String,
    val id: Int,
    val image: String,
    val url_: String
)
