/*
 * Pairs a title with its ordered list of step texts.
 */
package com.obdevio.app.model

data class Instruction(
    val steps: List<String>,
    val title: String
)
