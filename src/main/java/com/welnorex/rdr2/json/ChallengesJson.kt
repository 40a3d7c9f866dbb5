/*
 * Immutable holder grouping a list of task strings under one category name.
 */
package com.welnorex.rdr2.json

class ChallengesJson(val category: String, val tasks: List<String>)
