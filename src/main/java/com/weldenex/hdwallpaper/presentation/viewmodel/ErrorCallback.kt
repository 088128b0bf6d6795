/*
 * Forwards errors from an observed photo stream to HomeViewModel.onError, which logs them.
 */
package com.weldenex.hdwallpaper.presentation.viewmodel

class ErrorCallback(private val viewModel: HomeViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.onError(error)
    }
}
