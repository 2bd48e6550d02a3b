/*
 * Exposes the active maintenance window as state, recomputed from AppConfig for each configuration
 * update.
 */
package routing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import appconfig.AppConfig

import au.com.garveria.mobile.api.remoteconfig.MaintenanceModeDto

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The maintenance screen's model: the maintenance window that is on, if any.
 */
class MaintenanceViewModel(appConfig: AppConfig) : ViewModel() {
    /**
     * Eagerly starts collecting in viewModelScope at once. The currently active window is the
     * value until the first update arrives, and collection stops when the model is cleared.
     */
    val window: StateFlow<MaintenanceModeDto?> = appConfig.updates
        .map { appConfig.activeWindow(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, appConfig.activeWindow())
}
