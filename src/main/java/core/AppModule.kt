/*
 * Declares the Koin module that startKoin loads. A single entry gives one shared instance,
 * factoryOf builds a new instance on each request, and viewModelOf keeps one instance per
 * ViewModel owner that lasts across configuration changes. The Of forms build through the
 * constructor and fill each parameter from Koin, so a new constructor parameter needs a matching
 * entry.
 */
package core

import android.content.Context

import appconfig.AppConfig

import au.com.garveria.mobile.api.myaccount.MyAccountService
import au.com.garveria.nsmobile.common.ui.UserInterfaceSettings

import auth.AppStateModel
import auth.AuthViewModel

import config.DeveloperPreferences
import config.FeatureFlags

import inactivity.InactivitySettings

import main.InactivityTracker

import navigation.Navigator

import notifier.ThemeChangeNotifier

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

import routing.AccountsViewModel
import routing.MaintenanceViewModel
import routing.NavigationViewModel

import safety.DeviceSafetyCheck
import safety.SafetyState

import scheduling.Scheduler

import security.SecureWindowConfig

import settings.PreferenceStorage
import settings.SecureWindowSettings
import settings.ThemeStore
import settings.UserPreferences

import viewmodel.SafetyErrorViewModel

/** The one SharedPreferences file that holds what the app saves. */
const val PREFS_NAME = "nsmobile"

/**
 * Everything the screens get from Koin.
 */
val appModule = module {
    // DeveloperPreferences takes this SharedPreferences through its constructor.
    single { androidContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }
    // There is one AppConfig, so a refresh is seen by FeatureFlags and by every other holder of
    // it.
    single { AppConfig(androidContext()) }
    single { DeviceSafetyCheck(androidContext()) }
    single { UserInterfaceSettings(androidContext()) }
    singleOf(::PreferenceStorage)
    singleOf(::ThemeChangeNotifier)
    singleOf(::ThemeStore)
    singleOf(::UserPreferences)
    singleOf(::Scheduler)
    singleOf(::FeatureFlags)
    singleOf(::SecureWindowConfig)
    singleOf(::SecureWindowSettings)
    singleOf(::DeveloperPreferences)
    singleOf(::InactivitySettings)
    singleOf(::MyAccountService)
    // A single rather than a ViewModel entry, so AuthViewModel and AppStateModel get the same
    // session.
    singleOf(::SessionViewModel)
    singleOf(::SafetyState)
    singleOf(::Navigator)
    // Each injection gets a new tracker.
    factoryOf(::InactivityTracker)
    viewModelOf(::NavigationViewModel)
    viewModelOf(::AuthViewModel)
    viewModelOf(::AppStateModel)
    viewModelOf(::MaintenanceViewModel)
    viewModelOf(::AccountsViewModel)
    viewModelOf(::SafetyErrorViewModel)
}
