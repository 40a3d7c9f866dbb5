/*
 * Same shape as ChallengesJson: a category name with a list of task strings.
 */
package com.welnorex.rdr2.json

class CompletionJson(val category: String, val tasks: List<String>)
