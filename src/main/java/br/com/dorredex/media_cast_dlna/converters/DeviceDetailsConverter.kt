/*
 * Maps possibly-null jUPnP manufacturer and model metadata into the ManufacturerDetails and
 * ModelDetails DTOs, filling in a default name when none is present.
 */
package br.com.dorredex.media_cast_dlna.converters

import br.com.dorredex.media_cast_dlna.constants.DeviceConstants.DEFAULT_MANUFACTURER
import br.com.dorredex.media_cast_dlna.constants.DeviceConstants.DEFAULT_MODEL_NAME
import unnamed.ManufacturerDetails
import unnamed.ModelDetails
import unnamed.Url

/**
 * Utility class for converting UPnP device details to DTOs.
 */
class DeviceDetailsConverter {

    /**
     * Convert jUPnP ManufacturerDetails to DTO
     */
    fun convertManufacturerDetails(details: org.jupnp.model.meta.ManufacturerDetails?): ManufacturerDetails {
        // Null details or a null name yields DEFAULT_MANUFACTURER; the URI is stringified and
        // wrapped in Url only when present, otherwise it stays null.
        return ManufacturerDetails(
            details?.manufacturer ?: DEFAULT_MANUFACTURER,
            details?.manufacturerURI?.toString()?.let { Url(it) },
        )
    }

    /**
     * Convert jUPnP ModelDetails to DTO
     */
    fun convertModelDetails(details: org.jupnp.model.meta.ModelDetails?): ModelDetails {
        // Only the model name gets a default; description, number and URI stay null when absent.
        return ModelDetails(
            details?.modelName ?: DEFAULT_MODEL_NAME,
            details?.modelDescription,
            details?.modelNumber,
            details?.modelURI?.toString()?.let { Url(it) },
        )
    }
}
