/*
 * Single-method callback signalling that an operation finished, without a result.
 */
package com.dravivan.myadslibrary

interface CompletionCallback {
    fun onComplete()
}
