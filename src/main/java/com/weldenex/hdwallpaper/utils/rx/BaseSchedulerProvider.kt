/*
 * Interface for the two Rx schedulers, so code can receive its threads from one injectable source.
 */
package com.weldenex.hdwallpaper.utils.rx

import io.reactivex.Scheduler

interface BaseSchedulerProvider {
    fun ioThread(): Scheduler
    fun mainThread(): Scheduler
}
