/*
 * Mutable holder of a latitude and longitude pair plus a group string.
 */
package com.welnorex.rdr2.json

class HeatMapJson(var latitude: Double, var longitude: Double, var group: String)
