/*
 * Single-method callback that receives a message string and can be written as a lambda.
 */
package com.dravivan.myadslibrary

fun interface ResultCallback {
    fun onResult(msg: String)
}
