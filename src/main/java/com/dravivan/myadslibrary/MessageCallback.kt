/*
 * Single-method callback that receives one text message.
 */
package com.dravivan.myadslibrary

interface MessageCallback {
    fun onMessage(message: String)
}
