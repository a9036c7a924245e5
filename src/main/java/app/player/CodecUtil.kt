package app.player

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer

/**
 * Stateless helpers for inspecting codecs and classifying playback errors.
 */
internal object CodecUtil {
    /**
     * Describes the codecs on the device whose name contains h264,
     * with the capabilities of each type they support.
     * @return relevant information for each codec
     */
    fun describeCodecs(): String {
        // ALL_CODECS also lists codecs that are not usable for regular playback.
        val codecs = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
        val filteredCodecs: MutableList<MediaCodecInfo> = mutableListOf()
        for (cdc in codecs) {
            // The match is case-sensitive, so a name containing "H264" is skipped.
            if (cdc.name.contains("h264")) {
                filteredCodecs.add(cdc)
            }
        }
        val codecDescriptions: MutableList<DecoderInfo> = mutableListOf()
        for (cdc in filteredCodecs) {
            val types = mutableListOf<DecoderInfo.Type>()
            for (type in cdc.supportedTypes) {
                types.add(
                    try {
                        val capabilities = cdc.getCapabilitiesForType(type)
                        // videoCapabilities is null for non-video types. The null dereference
                        // below is caught, and the type is recorded without sizes.
                        val vc = cdc.getCapabilitiesForType(type).videoCapabilities
                        val sw = vc.supportedWidths
                        val sh = vc.supportedHeights
                        DecoderInfo.Type(
                            type,
                            capabilities.colorFormats.toList(),
                            sw.lower,
                            sw.upper,
                            sh.lower,
                            sh.upper,
                        )
                    } catch (_: Exception) {
                        DecoderInfo.Type(
                            type,
                        )
                    },
                )
            }
            codecDescriptions.add(
                DecoderInfo(
                    cdc.name,
                    types,
                ),
            )
        }
        // If no codec matches, this returns "[]".
        return codecDescriptions.toString()
    }

    /**
     * Traverse the causal chain to figure out if there was a
     * [MediaCodecRenderer.DecoderInitializationException].
     * @param error a [PlaybackException], possibly caused by a [MediaCodecRenderer.DecoderInitializationException]
     * @return whether the causal chain contains a [MediaCodecRenderer.DecoderInitializationException]
     */
    fun isDecoderInitError(error: PlaybackException): Boolean {
        // Starts at the cause, not at the error itself. Stops at the first match or when a cause
        // is null.
        var throwable: Throwable? = error.cause
        while (throwable != null) {
            if (throwable is MediaCodecRenderer.DecoderInitializationException) {
                return true
            }
            throwable = throwable.cause
        }
        return false
    }
}
