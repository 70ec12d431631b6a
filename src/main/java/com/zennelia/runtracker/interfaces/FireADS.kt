/*
 * Single-method interface whose implementers supply the fireScreen action.
 */
package com.zennelia.runtracker.interfaces

interface FireADS {
    fun fireScreen()
}
