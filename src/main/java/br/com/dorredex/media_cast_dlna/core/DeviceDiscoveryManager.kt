/*
 * Exposes the shared jUPnP registry to the plugin. It offers lookups by UDN for the control
 * manager, an online check, and a snapshot of all registered devices converted into the
 * Dart-facing DlnaDevice. Online means only that the registry currently holds the device; no
 * request is sent to it. The UDN written into each DlnaDevice has the form that findDevice reads
 * back.
 */
package br.com.dorredex.media_cast_dlna.core

import br.com.dorredex.media_cast_dlna.constants.DeviceConstants.DEFAULT_DEVICE_NAME
import br.com.dorredex.media_cast_dlna.constants.DeviceConstants.DEFAULT_LOCAL_DEVICE_NAME
import br.com.dorredex.media_cast_dlna.constants.DeviceConstants.DEFAULT_LOCAL_PORT
import br.com.dorredex.media_cast_dlna.constants.DeviceConstants.DEFAULT_PORT
import br.com.dorredex.media_cast_dlna.constants.DeviceConstants.HTTP_PROTOCOL
import br.com.dorredex.media_cast_dlna.constants.DeviceConstants.LOCALHOST_IP
import br.com.dorredex.media_cast_dlna.converters.DeviceDetailsConverter
import br.com.dorredex.media_cast_dlna.converters.IconConverter
import br.com.dorredex.media_cast_dlna.utils.UrlUtils
import org.jupnp.UpnpService
import org.jupnp.model.meta.Device
import org.jupnp.model.meta.LocalDevice
import org.jupnp.model.meta.RemoteDeviceIdentity
import org.jupnp.model.types.UDN
import unnamed.DeviceUdn
import unnamed.DlnaDevice
import unnamed.IpAddress
import unnamed.NetworkPort
import unnamed.Url

/**
 * Answers from the UPnP registry: a device is online while the registry holds it (remote devices leave it on
 * byebye or when their announcement expires).
 */
class DeviceDiscoveryManager(private val upnpService: UpnpService) {
    private val detailsConverter = DeviceDetailsConverter()
    private val iconConverter = IconConverter()

    /**
     * UDN.valueOf parses the string that toDlnaDevice produced with udn.toString(); passing true
     * limits the search to root devices.
     */
    fun findDevice(udn: String): Device<*, *, *>? = upnpService.registry.getDevice(UDN.valueOf(udn), true)

    fun isDeviceOnline(udn: String): Boolean = findDevice(udn) != null

    /**
     * A snapshot taken at call time, covering this process's local devices as well as remote ones.
     */
    fun getDiscoveredDevices(): List<DlnaDevice> = upnpService.registry.devices.map(::toDlnaDevice)

    private fun toDlnaDevice(device: Device<*, *, *>): DlnaDevice {
        // A remote device is reached at the address of its description; a local one is served on this machine.
        val descriptorUrl = (device.identity as? RemoteDeviceIdentity)?.descriptorURL
        // Local devices have no descriptor URL, so they report the loopback address and the local
        // default port.
        val host = descriptorUrl?.host ?: LOCALHOST_IP
        val port = when {
            descriptorUrl == null -> DEFAULT_LOCAL_PORT
            descriptorUrl.port == -1 -> DEFAULT_PORT
            else -> descriptorUrl.port.toLong()
        }
        // This base URL is used only to build the icons' addresses.
        val baseUrl = UrlUtils.constructBaseUrl(descriptorUrl?.protocol ?: HTTP_PROTOCOL, host, port.toInt())
        val details = device.details
        // A missing friendly name falls back to a name chosen by device kind, local or remote.
        // Null icons stay null rather than becoming an empty list.
        return DlnaDevice(
            DeviceUdn(device.identity.udn.toString()),
            details?.friendlyName ?: if (device is LocalDevice) DEFAULT_LOCAL_DEVICE_NAME else DEFAULT_DEVICE_NAME,
            device.type.toString(),
            detailsConverter.convertManufacturerDetails(details?.manufacturerDetails),
            detailsConverter.convertModelDetails(details?.modelDetails),
            IpAddress(host),
            NetworkPort(port),
            details?.presentationURI?.toString()?.let { Url(it) },
            device.icons?.map { iconConverter.convertIcon(it, baseUrl) },
        )
    }
}
