/*
 * Saves the application as a context in the companion during onCreate, so code without a context
 * of its own can reach one.
 */
package com.torvirel.dhansamvaad

import android.app.Application
import android.content.Context

class ApplicationBase : Application() {


    override fun onCreate() {
        super.onCreate()
        mContext = this

    }

    companion object ContextProvider {
        lateinit var mContext: Context
    }

}
