/*
 * Models a screen's load state as loading, a success carrying data, or an error carrying its
 * throwable.
 */
package com.weldenex.hdwallpaper.presentation.state

sealed class ViewState<out T> {

    data class Loading<T>(val isLoading: Boolean = true) : ViewState<T>()

    data class Success<out T>(val data: T) : ViewState<T>()

    data class Error<T>(val throwable: Throwable) : ViewState<T>()
}
