/*
 * Builds an AdsJsonViewModel for Koin by fetching its AdsRepository and SchedulerProvider from the
 * given scope, without qualifiers; the passed parameters are not used.
 */
package com.weldenex.hdwallpaper.di

import com.weldenex.hdwallpaper.domain.repository.AdsRepository
import com.weldenex.hdwallpaper.presentation.viewmodel.AdsJsonViewModel
import com.weldenex.hdwallpaper.utils.rx.SchedulerProvider
import org.koin.core.parameter.ParametersHolder as a
import org.koin.core.scope.Scope

object AppViewModelFactory : (Scope, a) -> AdsJsonViewModel {
    override fun invoke(scope: Scope, params: a): AdsJsonViewModel {
        return AdsJsonViewModel(
            scope.get(AdsRepository::class, null, null),
            scope.get(SchedulerProvider::class, null, null),
        )
    }
}
