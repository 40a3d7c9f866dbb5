/*
 * Empty class with no fields or behaviour, so its instances carry no data.
 */
package com.welnorex.rdr2.json

class AdConfig
