package com.torvirel.dhansamvaad.activity.entity

/**
 * A home screen card; [kind] (1 to 3) tells the click handler where the card leads.
 */
class HomeItem(var kind: Int, var icon: Int, var title: String, var description: String)
