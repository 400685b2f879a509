package com.melrelin.app

import android.media.MediaCodecInfo
import android.media.MediaFormat
import androidx.media3.common.MimeTypes
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * Robolectric has no codecs: pass-through H.264 and AAC decoders (what media3's
 * ShadowMediaCodecConfig sets up; its test-utils-robolectric is not served here), so the
 * stand-in clip's tracks count as supported. For the tests and the start command.
 */
fun installDecoders() {
    for ((name, mime) in listOf("test.avc" to MimeTypes.VIDEO_H264, "test.aac" to MimeTypes.AUDIO_AAC)) {
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, mime) }
        val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(false)
        if (mime == MimeTypes.VIDEO_H264) caps.setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible))
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(caps.build()).build())
        // Audio comes out as whole PCM frames, so the sink never reads a half frame.
        ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(100_000, 100_000) { input, output ->
            if (mime == MimeTypes.AUDIO_AAC) input.limit(input.position() + input.remaining() / 8 * 8)
            output.put(input)
        })
    }
}
