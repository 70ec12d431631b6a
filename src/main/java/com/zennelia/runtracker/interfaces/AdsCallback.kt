/*
 * Declares three ad event hooks: continue, ad closed and ad load failed.
 */
package com.zennelia.runtracker.interfaces

interface AdsCallback {
    fun startNextScreen()
    fun adClose()
    fun adLoadingFailed()
}
