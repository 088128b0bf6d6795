/*
 * Builds the Koin dependency graph in two modules. The first provides infrastructure singletons:
 * the HTTP client, the Retrofit ApiService, preferences, the Room database, schedulers and the
 * update manager. The second creates DAOs, repositories and view models from those types. Koin
 * resolves each get() by type when an instance is first requested, so declaration order doesn't
 * matter, but every type that is asked for must be registered somewhere.
 */
package com.weldenex.hdwallpaper.di

import androidx.room.Room
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.gson.Gson
import com.weldenex.hdwallpaper.config.AppConfig
import com.weldenex.hdwallpaper.data.db.AppDatabase
import com.weldenex.hdwallpaper.data.pref.PrefsManager
import com.weldenex.hdwallpaper.data.remote.provideOkHttpClient
import com.weldenex.hdwallpaper.data.remote.service.ApiService
import com.weldenex.hdwallpaper.data.repository.PhotoRepository
import com.weldenex.hdwallpaper.data.repository.RemoteAdsRepository
import com.weldenex.hdwallpaper.domain.repository.AdsRepository
import com.weldenex.hdwallpaper.domain.repository.PhotoRepository as IPhotoRepository
import com.weldenex.hdwallpaper.di.AppViewModelFactory
import com.weldenex.hdwallpaper.presentation.viewmodel.HomeViewModel
import com.weldenex.hdwallpaper.utils.rx.BaseSchedulerProvider
import com.weldenex.hdwallpaper.utils.rx.SchedulerProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object KoinModules {

    val modules = listOf(
        module {
            single { provideOkHttpClient() }
            // client(get()) uses the OkHttpClient singleton above. Only the ApiService created
            // here is registered, not the Retrofit instance.
            single {
                Retrofit.Builder()
                    .baseUrl(AppConfig.baseUrl)
                    .client(get())
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService::class.java)
            }
            single { PrefsManager(androidContext()) }
            // When the schema version changes without a migration, the tables are dropped and
            // recreated, so stored photos are lost on such upgrades.
            single {
                Room.databaseBuilder(androidApplication(), AppDatabase::class.java, "app-database")
                    .fallbackToDestructiveMigration()
                    .build()
            }

            // bind lets consumers that ask for BaseSchedulerProvider receive this same instance.
            single { SchedulerProvider() } bind BaseSchedulerProvider::class
            single<AppUpdateManager> { AppUpdateManagerFactory.create(androidContext()) }
        },
        module {
            single { get<AppDatabase>().photoDao() }
            single { get<AppDatabase>().favoriteDao() }
            // The three get() calls resolve by constructor parameter type to the ApiService and
            // DAO singletons.
            single<IPhotoRepository> { PhotoRepository(get(), get(), get()) }
            single<AdsRepository> { RemoteAdsRepository(get()) }

            viewModel { HomeViewModel(get(), get()) }
            // this is the Koin scope and it holds the parameters supplied at injection, both
            // passed to the factory.
            viewModel { AppViewModelFactory(this, it) }
        }
    )
}
