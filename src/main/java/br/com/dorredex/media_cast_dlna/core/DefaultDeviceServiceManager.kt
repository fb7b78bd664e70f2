/*
 * Finds a device's service by wrapping the plain ID string in a UDAServiceId and passing it to the
 * jUPnP device lookup.
 */
package br.com.dorredex.media_cast_dlna.core

import org.jupnp.model.meta.Device
import org.jupnp.model.meta.Service
import org.jupnp.model.types.UDAServiceId

class DefaultDeviceServiceManager : DeviceServiceManager {
    override fun findService(device: Device<*, *, *>, serviceId: String): Service<*, *>? {
        return device.findService(UDAServiceId(serviceId))
    }
}
