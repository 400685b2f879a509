/*
 * Bundles many single-purpose implementations into one class: a JCA engine factory switched on
 * kind, a MediaCodec adapter factory and codec list, an animation spec that jumps straight to its
 * target, an empty sample stream, chunk iterator and Ogg seeker, a locale delegate, and static
 * helpers for Okio timeouts, hex and UTF-8 byte strings, paths and Media3 load-error retries. Only
 * getInstance reads kind, so one instance can serve all its interfaces at once. createAdapter
 * builds on the static createCodec and releases the codec if any later step fails. scheduleTimeout
 * and takeNextTimeout share AsyncTimeout's sorted queue and condition. Scheduling must come first,
 * since it creates the head sentinel that takeNextTimeout dereferences.
 */
package app.media

import android.content.pm.PackageManager
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Trace
import android.util.Log
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.intl.PlatformLocaleDelegate
import androidx.media3.common.C
import androidx.media3.common.ParserException
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.decoder.DecoderInputBuffer
import androidx.media3.exoplayer.FormatHolder
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter
import androidx.media3.exoplayer.source.SampleStream
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.Loader
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.ogg.OggSeeker
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import okio.AsyncTimeout
import okio.Buffer
import okio.ByteString
import okio.Path
import okio.internal.decodeHexDigit
import okio.internal.toPath
import p.r_2

/**
 * Stateless implementations shared by media, text and animation callers;
 * [kind] selects the engine type created by [getInstance].
 */
class MediaCodecSupport(@JvmField val kind: Int) :
  MediaCodecAdapter.Factory,
  MediaCodecUtil.MediaCodecListCompat,
  VectorizedDurationBasedAnimationSpec<AnimationVector>,
  PlatformLocaleDelegate,
  SampleStream,
  MediaChunkIterator,
  OggSeeker {

  /**
   * Maps kind to a JCA engine class: 22 Cipher, 23 KeyAgreement, 24 KeyFactory, 25
   * KeyPairGenerator, 26 Mac, 27 MessageDigest, and any other value, including 0 or negatives,
   * Signature. A null provider uses the platform lookup by algorithm, while a given provider is
   * asked directly. The result is typed Any, so callers must cast it to the class that matches
   * kind.
   */
  @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
  fun getInstance(algorithm: String, provider: Provider?): Any =
    when (kind) {
      22 -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
      23 -> if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
      24 -> if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
      25 -> if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(algorithm, provider)
      26 -> if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
      27 -> if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
      else -> if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
    }

  // Data type 7 is live progressive media.
  fun getMaxRetries(type: Int): Int =
    if (type == 7) 6 else 3

  /**
   * Returns the signatures array from the package info fetched with flag 64; that array may be
   * null, and a null passes straight through. A package name that isn't installed makes
   * getPackageInfo throw NameNotFoundException.
   */
  @Throws(PackageManager.NameNotFoundException::class)
  fun getSignatures(packageManager: PackageManager, packageName: String): Array<android.content.pm.Signature>? =
    packageManager.getPackageInfo(packageName, 64).signatures

  /**
   * Rejects every input, empty or not, without reading it.
   */
  fun matches(text: CharSequence): Boolean =
    false

  override fun secureDecodersExplicit(): Boolean =
    false

  /**
   * Delegates to the platform's static codec list; valid indices run from 0 to getCodecCount()
   * minus 1, the same list that getCodecCount reads.
   */
  override fun getCodecInfoAt(index: Int): MediaCodecInfo =
    MediaCodecList.getCodecInfoAt(index)

  /**
   * 0 * 1000000L is 0, and delayMillis and durationMillis are also 0, so the animation finishes
   * the moment it starts.
   */
  override fun getDurationNanos(
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector,
  ): Long =
    0 * 1000000L

  /**
   * Creates the codec by name, configures it with the configuration's format, surface and crypto,
   * starts it and wraps it in a synchronous adapter, with each step inside a Trace section. On an
   * IOException or RuntimeException, a codec that was already created is released before the
   * exception is rethrown, so a failed configure or start doesn't leave a codec holding resources.
   * codec is null only when createCodec itself threw.
   */
  @Throws(IOException::class)
  override fun createAdapter(configuration: MediaCodecAdapter.Configuration): MediaCodecAdapter {
    var codec: MediaCodec? = null
    try {
      codec = createCodec(configuration)
      Trace.beginSection("configureCodec")
      codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0)
      Trace.endSection()
      Trace.beginSection("startCodec")
      codec.start()
      Trace.endSection()
      return SynchronousMediaCodecAdapter(codec)
    } catch (e: IOException) {
      codec?.release()
      throw e
    } catch (e: RuntimeException) {
      codec?.release()
      throw e
    }
  }

  override fun getVelocityFromNanos(
    playTimeNanos: Long,
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector,
  ): AnimationVector =
    initialVelocity

  override fun isReady(): Boolean =
    true

  /**
   * next() never returns true, so there is never a current chunk, and both time getters throw
   * NoSuchElementException.
   */
  override fun getChunkStartTimeUs(): Long =
    throw NoSuchElementException()

  /**
   * True only for the exact pair secure-playback and video/avc, and capabilities are ignored;
   * secure-playback with video/hevc gives false.
   */
  override fun isFeatureSupported(
    feature: String,
    mimeType: String,
    capabilities: MediaCodecInfo.CodecCapabilities,
  ): Boolean =
    "secure-playback" == feature && "video/avc" == mimeType

  override fun maybeThrowError() {
  }

  override fun skipData(positionUs: Long): Int =
    0

  override fun getChunkEndTimeUs(): Long =
    throw NoSuchElementException()

  /**
   * The seek map allows no seeking and reports an unset duration.
   */
  override fun createSeekMap(): SeekMap =
    SeekMap.Unseekable(C.TIME_UNSET)

  override fun getEndVelocity(
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector,
  ): AnimationVector =
    initialVelocity

  /**
   * Jumps instead of interpolating: playTimeNanos = -1 gives initialValue, and 0 or more gives
   * targetValue.
   */
  override fun getValueFromNanos(
    playTimeNanos: Long,
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector,
  ): AnimationVector =
    if (playTimeNanos < 0 * 1000000L) initialValue else targetValue

  override fun next(): Boolean =
    false

  /**
   * Rebuilt on every read from the JVM default locale, so a change made through Locale.setDefault
   * shows on the next access; the list always holds one entry.
   */
  override val current: LocaleList
    get() = LocaleList(listOf(androidx.compose.ui.text.intl.Locale(Locale.getDefault())))

  /**
   * Each read, whatever readFlags says, marks the buffer as end of stream with no data and never
   * fills formatHolder, so consumers see the stream end at once. isReady is always true and
   * skipData always skips 0, so the stream never blocks and never reports an error.
   */
  override fun readData(formatHolder: FormatHolder, buffer: DecoderInputBuffer, readFlags: Int): Int {
    buffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM)
    return C.RESULT_BUFFER_READ
  }

  override val delayMillis: Int
    get() = 0

  override fun isFeatureRequired(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean =
    false

  override fun getCodecCount(): Int =
    MediaCodecList.getCodecCount()

  /**
   * Returns -1 for any input without reading from it, and startSeek ignores the granule.
   */
  override fun read(input: ExtractorInput): Long =
    -1L

  override fun startSeek(targetGranule: Long) {
  }

  override val durationMillis: Int
    get() = 0

  override val isInfinite: Boolean
    get() = false

  /**
   * Locale.forLanguageTag doesn't throw on bad input: an ill-formed tag such as "pt_BR" resolves
   * to "und". That case is logged and the locale is still returned. An explicit "und" tag triggers
   * the log too.
   */
  override fun parseLanguageTag(languageTag: String): Locale {
    val locale = Locale.forLanguageTag(languageTag)
    if (locale.toLanguageTag() == "und") {
      Log.e("Locale", "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'.")
    }
    return locale
  }

  companion object {
    /**
     * Starts as null and is exposed to Java as a plain static field; nothing in this class assigns
     * it.
     */
    @JvmField
    var instance: MediaCodecSupport? = null

    /**
     * A case-insensitive suffix check on the last path segment: "A.CLASS" gives false and
     * "a.classes" gives true.
     */
    @JvmStatic
    fun isNotClassFile(path: Path): Boolean =
      !path.name.endsWith(".class", ignoreCase = true)

    /**
     * Removes and returns the first due node in the queue under AsyncTimeout.head. head!! throws
     * unless scheduleTimeout has already created the head, and Condition.await requires the caller
     * to hold the condition's lock. A null result means nothing is due yet and the caller should
     * ask again.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun takeNextTimeout(): AsyncTimeout? {
      val node = AsyncTimeout.head!!.next
      // With an empty queue it waits up to the idle timeout. It returns the head sentinel only if
      // the queue is still empty and the full idle interval has really passed, so the caller can
      // tell an idle queue from an early wakeup.
      if (node == null) {
        val startNanos = System.nanoTime()
        AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        if (AsyncTimeout.head!!.next == null && System.nanoTime() - startNanos >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
          return AsyncTimeout.head
        }
        return null
      }
      val nanoTime = System.nanoTime()
      // The queue is sorted, so only the first node needs checking. If its timeoutAt is 5 ms
      // ahead, this waits 5 ms and returns null, so the caller re-reads a queue that
      // scheduleTimeout may have changed meanwhile.
      val waitNanos = node.timeoutAt - nanoTime
      if (waitNanos > 0L) {
        AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
        return null
      }
      // Unlinks the due node from the front and clears its next pointer, so the removed node keeps
      // no reference into the queue.
      AsyncTimeout.head!!.next = node.next
      node.next = null
      // Marks the node as timed out.
      node.state = 2
      return node
    }

    /**
     * Instantiates the codec by the exact name in the configuration's codecInfo, inside a Trace
     * section named after it. An IOException from createByCodecName propagates, and createAdapter
     * then has no codec to release.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createCodec(configuration: MediaCodecAdapter.Configuration): MediaCodec {
      val codecName = configuration.codecInfo.name
      Trace.beginSection("createCodec:$codecName")
      val codec = MediaCodec.createByCodecName(codecName)
      Trace.endSection()
      return codec
    }

    /**
     * Two characters make one byte, high nibble first: "a1" gives (10 shl 4) + 1 = 161, stored as
     * the signed byte -95. Odd-length input throws before any digit is read, and "" yields an
     * empty ByteString.
     */
    @JvmStatic
    fun decodeHex(hex: String): ByteString {
      if (hex.length % 2 != 0) {
        throw IllegalArgumentException("Unexpected hex string: $hex")
      }
      val byteCount = hex.length / 2
      val bytes = ByteArray(byteCount)
      for (index in 0 until byteCount) {
        val charIndex = index * 2
        val high = decodeHexDigit(hex[charIndex]) shl 4
        bytes[index] = (decodeHexDigit(hex[charIndex + 1]) + high).toByte()
      }
      return ByteString(bytes)
    }

    /**
     * Stores the input as the result's cached utf8 text, so reading it back as a string needn't
     * decode the bytes again.
     */
    @JvmStatic
    fun encodeUtf8(string: String): ByteString {
      val bytes = string.toByteArray(Charsets.UTF_8)
      val byteString = ByteString(bytes)
      byteString.utf8 = string
      return byteString
    }

    /**
     * Writes the string as UTF-8 into a fresh Buffer and parses that into a Path, passing
     * normalize through unchanged. fromFile uses File.toString, so the path stays as given, and it
     * never normalizes.
     */
    @JvmStatic
    fun fromString(string: String, normalize: Boolean): Path =
      Buffer().writeUtf8(string).toPath(normalize)

    @JvmStatic
    fun fromFile(file: File): Path =
      fromString(file.toString(), false)

    /**
     * Falls back only on HTTP status 403, 404, 410, 416, 500 or 503, and only while at least two
     * tracks remain unexcluded. With 4 tracks and 2 excluded, 2 remain, so it falls back; with 3
     * tracks and 2 excluded, 1 remains, so it returns null. Any other exception, including a 502,
     * also returns null.
     */
    @JvmStatic
    fun getRetryPolicy(
      fallbackOptions: LoadErrorHandlingPolicy.FallbackOptions,
      loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo,
    ): LoadErrorHandlingPolicy.FallbackSelection? {
      val exception = loadErrorInfo.exception
      if (exception is HttpDataSource.InvalidResponseCodeException) {
        val responseCode = exception.responseCode
        if ((responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 || responseCode == 500 || responseCode == 503) &&
          fallbackOptions.numberOfTracks - fallbackOptions.numberOfExcludedTracks > 1
        ) {
          // Excludes the failing track for one minute.
          return LoadErrorHandlingPolicy.FallbackSelection(2, 60000L)
        }
      }
      return null
    }

    /**
     * Returns C.TIME_UNSET, which Media3 treats as do not retry, for the four listed exception
     * types or when a DataSourceException with reason 2008 sits anywhere in the cause chain.
     * Otherwise the delay grows by 1 s per error, capped at 5 s: errorCount 1 gives 0 ms, 3 gives
     * 2000 ms, and 8 gives min(7000, 5000) = 5000 ms.
     */
    @JvmStatic
    fun getRetryDelay(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
      var cause: Throwable? = loadErrorInfo.exception
      if (cause !is ParserException && cause !is FileNotFoundException &&
        cause !is HttpDataSource.CleartextNotPermittedException && cause !is Loader.UnexpectedLoaderException
      ) {
        // Walks the whole cause chain rather than just the top exception, so a wrapped
        // DataSourceException still stops retries.
        while (cause != null) {
          // 2008: read position out of range.
          if (cause is DataSourceException && cause.reason == 2008) {
            return C.TIME_UNSET
          }
          cause = cause.cause
        }
        return minOf((loadErrorInfo.errorCount - 1) * 1000, 5000).toLong()
      }
      return C.TIME_UNSET
    }

    /**
     * Lazily allocates one all-zero 91-element array and keeps it in r_2.s. Every later call
     * returns that same instance, so a write by one caller is seen by all.
     */
    @JvmStatic
    fun getCachedFloats(): FloatArray {
      val cached = r_2.s
      if (cached != null) {
        return cached
      }
      val result = FloatArray(91)
      r_2.s = result
      return result
    }

    /**
     * On first use it creates the head sentinel and starts the watchdog as a daemon, so it won't
     * keep the JVM alive. With both a timeout and a deadline the earlier one wins: a 5 s timeout
     * and a deadline 3 s away give timeoutAt = now + 3 s. A timeout alone gives now + timeout, a
     * deadline alone gives the deadline, and neither throws AssertionError.
     */
    @JvmStatic
    fun scheduleTimeout(node: AsyncTimeout, timeoutNanos: Long, hasDeadline: Boolean) {
      if (AsyncTimeout.head == null) {
        AsyncTimeout.head = AsyncTimeout()
        val watchdog = AsyncTimeout.Watchdog("Okio Watchdog")
        watchdog.isDaemon = true
        watchdog.start()
      }
      val nanoTime = System.nanoTime()
      if (timeoutNanos != 0L && hasDeadline) {
        node.timeoutAt = minOf(timeoutNanos, node.deadlineNanoTime() - nanoTime) + nanoTime
      } else if (timeoutNanos != 0L) {
        node.timeoutAt = timeoutNanos + nanoTime
      } else {
        if (!hasDeadline) {
          throw AssertionError()
        }
        node.timeoutAt = node.deadlineNanoTime()
      }
      // Compares times remaining from one nanoTime reading rather than raw timeoutAt values, since
      // System.nanoTime values can only be compared by difference. A node with the same remaining
      // time as an existing node goes after it.
      val remainingNanos = node.timeoutAt - nanoTime
      var prev = AsyncTimeout.head!!
      var next: AsyncTimeout?
      // Keeps the queue sorted by remaining time.
      while (true) {
        next = prev.next
        if (next == null || remainingNanos < next.timeoutAt - nanoTime) {
          break
        }
        prev = next
      }
      node.next = next
      prev.next = node
      // Wakes the waiter only when the new node became first, since only then can the earliest due
      // time move earlier; signal also requires the condition's lock to be held.
      if (prev === AsyncTimeout.head) {
        AsyncTimeout.condition.signal()
      }
    }
  }
}
