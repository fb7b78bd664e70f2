package unnamed

/** Base class for media metadata */
sealed class MediaMetadata
