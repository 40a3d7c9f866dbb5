/*
 * Names the eight mission groups: chapters one to six, then two epilogues.
 */
package com.welnorex.rdr2.shared.enums

enum class MissionCategory {

    CHAPTER1,
    CHAPTER2,
    CHAPTER3,
    CHAPTER4,
    CHAPTER5,
    CHAPTER6,
    EPILOGUE1,
    EPILOGUE2
}
