package br.com.dorredex.media_cast_dlna.core

import org.jupnp.model.meta.Device
import org.jupnp.model.meta.Service

/**
 * Interface for managing services within UPnP devices.
 * This abstraction separates service-related operations from device management.
 */
interface DeviceServiceManager {
    /**
     * Finds a service within a device by its service ID.
     * @param device The UPnP device to search in
     * @param serviceId The ID of the service to find
     * @return The service if found, null otherwise
     */
    fun findService(device: Device<*, *, *>, serviceId: String): Service<*, *>?
}
