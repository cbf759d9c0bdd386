/*
 * Plain value record pairing an action name with its method and URL.
 */
package com.obdevio.app.model

data class Action(
    val method: String,
    val name: String,
    val url: String
)
