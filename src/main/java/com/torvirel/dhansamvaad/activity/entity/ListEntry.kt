package com.torvirel.dhansamvaad.activity.entity

/**
 * A pair of values kept in a list.
 */
class ListEntry(var firstValue: String = "", var secondValue: String = "")
