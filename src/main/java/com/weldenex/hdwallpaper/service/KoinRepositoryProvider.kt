/*
 * Resolves PhotoRepository from the Koin container reachable through the given ComponentCallbacks.
 * UpdateDataService passes an instance to lazy, so the lookup happens on first use.
 */
package com.weldenex.hdwallpaper.service

import android.content.ComponentCallbacks
import com.weldenex.hdwallpaper.domain.repository.PhotoRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
) : () -> PhotoRepository {

    override fun invoke(): PhotoRepository {
        return callbacks.getKoin().get<PhotoRepository>(
            qualifier = null,
            parameters = null
        )
    }
}
