/*
 * A function object that wraps any Throwable it receives in an IllegalArgumentException and throws
 * it.
 */
package com.weldenex.hdwallpaper.presentation.main

object IllegalArgumentRethrower : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throw IllegalArgumentException(throwable)
    }
}
