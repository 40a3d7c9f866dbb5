/*
 * Immutable latitude and longitude pair, both stored as Float values.
 */
package com.welnorex.rdr2.json

class PositionJson(val lat: Float, val long: Float)
