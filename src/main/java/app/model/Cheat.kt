/*
 * A cheat's code, its description and extra info text.
 */
package app.model

data class Cheat(val code: String, val description: String, val info: String)
