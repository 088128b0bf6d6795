/*
 * Base view model whose subclasses put their Rx subscriptions in one CompositeDisposable, which
 * onCleared clears when the view model ends.
 */
package com.weldenex.hdwallpaper.presentation.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import timber.log.a

abstract class BaseViewModel : ViewModel() {

    internal val disposables = CompositeDisposable()

    override fun onCleared() {
        if (a.f() > 0) {
            a.b(null, "vm cleared")
        }
        disposables.clear()
    }
}
