/*
 * Default scheduler source: RxJava's io pool for background work and the Android main-thread
 * scheduler for delivering results.
 */
package com.weldenex.hdwallpaper.utils.rx

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider : BaseSchedulerProvider {
    override fun ioThread() = Schedulers.io()
    override fun mainThread() = AndroidSchedulers.mainThread()
}
