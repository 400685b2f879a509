/*
 * Builds the Compose pieces of a catalog home screen, plus a set of small numeric, text and byte
 * helpers, all as members of one companion object. homeScreen reads HomeViewModel's uiState,
 * starts its continue-watching collection and hands the state and its navigation callbacks
 * positionally to homeContent. The rows, hero carousel, cards, badges and paywall prompt here are
 * the building blocks of those screens. posterCard is the shared image primitive: the store,
 * short, dorama, featured and hero cards all draw their posters through it. The subscription path
 * runs from subscriptionScreen, which loads a short's detail, into upgradePrompt and then
 * PaywallScreen. State lives in remembered Compose state and view models, plus one static nullable
 * flag.
 */
package app.ui.home

import android.graphics.Paint
import android.text.Layout
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transition.CrossfadeTransition
import com.doramasbr.tv.R
import com.melrelin.app.core.data.DoramaCard
import com.melrelin.app.core.data.SeriesStream
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.core.data.VodStream
import com.melrelin.app.core.data.normalizeRating
import common.sectionHeader
import app.catalog.CatalogItem as FeaturedItem
import app.catalog.HomeSpotlight as HeroItem
import app.catalog.HomeViewModel
import app.catalog.ItemFormat
import app.catalog.HomeShortCard as ShortItem
import app.catalog.CatalogItem
import dashboard.continueWatchingCard
import dashboard.homeContent
import decor.heroOverlay
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.player.SubscriptionContent as PaywallScreen
import app.shorts.CurtasBilling
import app.shorts.LoadedState as ShortDetailLoaded
import app.shorts.ShortsDetailViewModel as ShortDetailViewModel
import style.accentGradient
import app.ui.effects.Colors as AppColors
import app.ui.effects.Dimens
import app.ui.effects.LocalIsTv
import app.ui.effects.LocalDeviceClass as LocalPerformanceTier
import app.ui.effects.ComposeDestination as PerformanceTier
import app.ui.cardFocus
import app.ui.focusScale

/**
 * Abstract holder whose two abstract Int functions get no body here. All the Compose and helper
 * functions sit in the companion object, so they are called on the class name and need no
 * instance.
 */
abstract class HomeScreens {

    abstract fun handleValue(value: Int)

    abstract fun updateValue(value: Int)

    companion object {

        // @JvmField exposes this to Java as a plain static field on the class, with no getter or
        // setter. It starts as null, a third value distinct from both true and false.
        @JvmField
        var cachedResult: Boolean? = null

        // @JvmStatic makes this card, like sectionLabel, a static method for Java callers; the
        // other companion members are reached from Java through the Companion instance. The
        // function draws a poster tile with status overlays and a one-line title below it. A
        // selected card is 150dp wide instead of 120dp, and the poster keeps a 2:3 ratio, so a
        // selected card's poster alone is 225dp tall.
        @JvmStatic
        @Composable
        fun storeItemCard(
            item: StoreItem,
            selected: Boolean,
            modifier: Modifier = Modifier,
            focusRequester: FocusRequester? = null,
            onSelect: (StoreItem) -> Unit,
        ) {
            val shape = RoundedCornerShape(Dimens.cardCorner)
            val context = LocalContext.current
            // The wrapper is remembered keyed on onSelect and context, so it is rebuilt only when
            // either of them changes. An item whose available flag is false never reaches
            // onSelect; a short toast with the store_unavailable text appears instead, the same
            // text storeItemStatus draws on such posters.
            val handleSelect: (StoreItem) -> Unit = remember(onSelect, context) {
                { chosen ->
                    if (chosen.available) {
                        onSelect(chosen)
                    } else {
                        Toast.makeText(context, R.string.store_unavailable, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // The optional focusRequester is chained only when one is given, which lets a caller
            // request focus for this card; without it the chain is just the width plus cardFocus.
            var cardModifier = modifier.width(if (selected) 150.dp else 120.dp).cardFocus()
            if (focusRequester != null) {
                cardModifier = cardModifier.focusRequester(focusRequester)
            }
            Column(modifier = cardModifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Surface(
                    onClick = { handleSelect(item) },
                    modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f).focusScale(),
                    shape = shape,
                    color = AppColors.cardSurface,
                ) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Runs inside the Box's BoxScope, so the status labels can align to the
                        // poster's corners.
                        storeItemStatus(item)
                    }
                }
                val title = item.title
                // A blank title, including one made only of spaces, shows the no_title string
                // instead; longer titles are cut to one line with an ellipsis.
                Text(
                    text = if (title.isBlank()) stringResource(R.string.no_title) else title,
                    color = AppColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        // Fades and slides the content in, unless the device runs at the lowest performance tier.
        @Composable
        fun qualityGate(level: Int, content: @Composable () -> Unit) {
            // On the LOW tier the content is composed directly, with no saved flag, delay or
            // animation, so it is visible in the first frame.
            if (LocalPerformanceTier.current == PerformanceTier.LOW) {
                content()
                return
            }
            // rememberSaveable keeps the flag across recreation, so content that was already
            // revealed comes back at full alpha straight away instead of replaying the entrance.
            var revealed by rememberSaveable { mutableStateOf(false) }
            // Keyed on Unit, the effect runs once per entry into composition: it waits level
            // milliseconds and then flips the flag. For example, level 120 starts both 420 ms
            // animations 120 ms in, so the content settles at about 540 ms.
            LaunchedEffect(Unit) {
                delay(level.toLong())
                revealed = true
            }
            // Alpha and offset animate together, from 0 and 48 to 1 and 0. The offset is in
            // pixels, because graphicsLayer's translationY takes pixels, not dp.
            val alpha by animateFloatAsState(if (revealed) 1.0f else 0.0f, tween(420), label = "revAlpha")
            val offsetY by animateFloatAsState(if (!revealed) 48.0f else 0.0f, tween(420), label = "revTy")
            // Both values are applied in graphicsLayer, which changes drawing only, so the
            // content's measured size and layout position stay fixed during the animation.
            Box(
                modifier = Modifier.graphicsLayer {
                    this.alpha = alpha
                    translationY = offsetY
                },
            ) {
                content()
            }
        }

        // Packs two floats into one Long: x's raw IEEE bits fill the high 32 bits and y's the low
        // 32. The mask is needed because toLong sign-extends, so for y = -1f the bits 0xBF800000
        // would otherwise become 0xFFFFFFFFBF800000 and wipe out x. With x = 1f and y = -1f the
        // result is 0x3F800000BF800000.
        fun packFloatPair(x: Float, y: Float): Long {
            val xBits = java.lang.Float.floatToRawIntBits(x).toLong()
            return (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL) or (xBits shl 32)
        }

        // Gives the same layout as packFloatPair, x high and y low. It uses raw bits, so a NaN
        // keeps its exact bit pattern instead of being collapsed to one canonical NaN.
        fun packFloatPairRaw(x: Float, y: Float): Long {
            val xBits = java.lang.Float.floatToRawIntBits(x).toLong()
            return (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL) or (xBits shl 32)
        }

        // Forwards each argument to HorizontalPager unchanged. The default fling behavior and
        // nested-scroll connection are built from the state passed in, so they follow whichever
        // PagerState the caller supplies.
        @Composable
        fun horizontalPager(
            state: PagerState,
            modifier: Modifier,
            contentPadding: PaddingValues = PaddingValues(0.dp),
            pageSize: PageSize = PageSize.Fill,
            pageSpacing: Dp = 0.dp,
            verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
            flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state = state),
            userScrollEnabled: Boolean = true,
            pageNestedScrollConnection: NestedScrollConnection =
                PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
            snapPosition: SnapPosition = SnapPosition.Start,
            pageContent: @Composable PagerScope.(page: Int) -> Unit,
        ) {
            HorizontalPager(
                state = state,
                modifier = modifier,
                contentPadding = contentPadding,
                pageSize = pageSize,
                pageSpacing = pageSpacing,
                verticalAlignment = verticalAlignment,
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled,
                pageNestedScrollConnection = pageNestedScrollConnection,
                snapPosition = snapPosition,
                pageContent = pageContent,
            )
        }

        // Binary search over intervals sorted by startIndex, returning the position of the last
        // interval whose startIndex is not above index. With starts [0, 5, 10] and index 7, mid 1
        // has start 5, which is below 7, so lo moves to 2; since 7 is below 10, the answer is 1.
        // An empty vector, or an index before the first start, yields 0.
        @OptIn(ExperimentalFoundationApi::class)
        fun <T> findInsertionIndex(index: Int, intervals: MutableVector<IntervalList.Interval<T>>): Int {
            var hi = intervals.size - 1
            var lo = 0
            while (lo < hi) {
                // Written as lo plus half the gap rather than (lo + hi) / 2, so the sum cannot
                // overflow Int.
                val mid = (hi - lo) / 2 + lo
                val key = intervals[mid].startIndex
                if (key == index) {
                    return mid
                }
                // A start above index means the answer lies strictly left of mid.
                if (key >= index) {
                    hi = mid - 1
                    continue
                }
                // Before moving right, this peeks at the next start. If index falls before it, mid
                // is the containing interval and the search stops early. Inside the loop mid is
                // always below hi, so lo stays a valid position.
                lo = mid + 1
                if (index < intervals[lo].startIndex) {
                    return mid
                }
            }
            // The loop ends with lo == hi or with hi == lo - 1, and lo is returned without a final
            // comparison; for example, index 12 over starts [0, 5, 10] gives 2.
            return lo
        }

        // Throws IndexOutOfBoundsException unless 0 <= index < list.size. An empty list rejects
        // every index, including 0.
        fun checkIndex(index: Int, list: List<*>) {
            val size = list.size
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
            }
        }

        // Validates a half-open range [fromIndex, toIndex) against list: toIndex may equal the
        // size, and equal bounds describe an empty range. The order check comes first, so (5, 3)
        // raises IllegalArgumentException even when 5 is past the end.
        fun checkRange(fromIndex: Int, toIndex: Int, list: List<*>) {
            val size = list.size
            if (fromIndex > toIndex) {
                throw java.lang.IllegalArgumentException(
                    "Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex)."
                )
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        // Compares length bytes of a, starting at aOffset, with b, starting at bOffset, and
        // returns at the first difference. A length of 0 or less returns true without reading.
        // Offsets are not checked here, so running past either array ends in the
        // ArrayIndexOutOfBoundsException thrown by the array access.
        fun regionMatches(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, length: Int): Boolean {
            for (i in 0 until length) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        // Rejects a window of byteCount bytes at offset inside a buffer of size bytes. OR-ing
        // offset and byteCount is negative exactly when either one has its sign bit set, so one
        // comparison covers both. The test size - offset < byteCount avoids the overflow that
        // offset + byteCount could cause; size 10, offset 4 and byteCount 7 fails because 6 < 7.
        fun checkBounds(size: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        // Stops a lazy scrolling container from being measured with an unbounded maximum on its
        // scroll axis; Constraints uses Int.MAX_VALUE for infinity. Vertical checks maxHeight, and
        // Horizontal, the other orientation, checks maxWidth. The cross axis is not checked.
        fun checkScrollableContainerConstraints(constraints: Constraints, orientation: Orientation) {
            if (orientation == Orientation.Vertical) {
                if (constraints.maxHeight == Int.MAX_VALUE) {
                    throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                }
            } else if (constraints.maxWidth == Int.MAX_VALUE) {
                throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
            }
        }

        // Non-suspending attempt on a kotlinx Mutex with no owner token. It returns true if the
        // lock was free and is now held by the caller, or false at once if it is already held,
        // with no waiting. A true result must be paired with an unlock.
        fun tryLock(mutex: kotlinx.coroutines.sync.Mutex): Boolean {
            return mutex.tryLock(null)
        }

        // Clamps value into [min, max], throwing IllegalArgumentException when min > max. A NaN
        // value fails both comparisons and comes back as NaN. A NaN bound is not rejected either,
        // since min > max is false for it. Example: 7.5 clamped to [0, 5] gives 5.
        fun coerceInDouble(value: Double, min: Double, max: Double): Double {
            if (min > max) {
                throw java.lang.IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $max is less than minimum $min."
                )
            }
            if (value < min) return min
            if (value > max) return max
            return value
        }

        // Float version with the same order of checks: an empty range throws first, then the lower
        // bound is checked, then the upper, and NaN passes through unchanged.
        fun coerceInFloat(value: Float, min: Float, max: Float): Float {
            if (min > max) {
                throw java.lang.IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $max is less than minimum $min."
                )
            }
            if (value < min) return min
            if (value > max) return max
            return value
        }

        // Int clamp: (-3, 0, 10) returns 0, (4, 4, 4) returns 4, and (1, 5, 2) throws because the
        // range is empty.
        fun coerceInInt(value: Int, min: Int, max: Int): Int {
            if (min > max) {
                throw java.lang.IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $max is less than minimum $min."
                )
            }
            if (value < min) return min
            if (value > max) return max
            return value
        }

        // Long clamp with the same rules as the Int version; min == max is allowed and forces that
        // single value.
        fun coerceInLong(value: Long, min: Long, max: Long): Long {
            if (min > max) {
                throw java.lang.IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $max is less than minimum $min."
                )
            }
            if (value < min) return min
            if (value > max) return max
            return value
        }

        // Wraps the throwable in a failed Result; throwIfFailure rethrows it from such a value.
        fun createFailure(exception: Throwable): Result<Nothing> {
            return Result.failure(exception)
        }

        // Turns pairs of hex digits into bytes, high digit first, accepting upper and lower case.
        // Odd length is rejected before any work is done. Character.digit returns -1 for a
        // character that is not a base-16 digit, and that ends the call with an exception.
        // Example: "0aFF" gives the bytes 10 and -1. An empty string gives an empty array.
        fun hexToBytes(s: String): ByteArray {
            if (s.length % 2 != 0) {
                throw java.lang.IllegalArgumentException("Expected a string of even length")
            }
            val n = s.length / 2
            val bytes = ByteArray(n)
            for (i in 0 until n) {
                val pos = i * 2
                val high = Character.digit(s[pos], 16)
                val low = Character.digit(s[pos + 1], 16)
                if (high == -1 || low == -1) {
                    throw java.lang.IllegalArgumentException("input is not hexadecimal")
                }
                // high * 16 + low lies in 0..255, and toByte keeps the low 8 bits, so values over
                // 127 become negative; 255 becomes -1.
                bytes[i] = (high * 16 + low).toByte()
            }
            return bytes
        }

        // Each byte is masked to 0..255 first, so negative bytes index the digit string correctly;
        // -1 becomes 255 and prints as "ff". The output is always lower case and exactly twice as
        // long as the input.
        fun bytesToHex(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                val v = b.toInt() and 0xff
                builder.append("0123456789abcdef"[v / 16])
                builder.append("0123456789abcdef"[v % 16])
            }
            return builder.toString()
        }

        // Joins the elements with separator, applying transform when one is given. Without a
        // transform, a CharSequence is appended directly, null becomes the text "null" through
        // StringBuilder's null handling, a Char is appended as one character, and anything else
        // uses toString. Example: ["a", null, 3] with the default separator gives "a, null, 3"; an
        // empty list gives an empty string.
        fun joinToString(list: List<Any?>, separator: String = ", ", transform: ((Any?) -> CharSequence)? = null): String {
            val builder = StringBuilder()
            builder.append("")
            var count = 0
            for (element in list) {
                // Incrementing before the comparison puts the separator before every element
                // except the first.
                if (++count > 1) {
                    builder.append(separator)
                }
                when {
                    transform != null -> builder.append(transform(element))
                    element == null || element is CharSequence -> builder.append(element as CharSequence?)
                    element is Char -> builder.append(element)
                    else -> builder.append(element.toString())
                }
            }
            builder.append("")
            return builder.toString()
        }

        // For an ellipsized left-to-right line whose left edge lies at a negative x, returns how
        // far to shift it so the visible text plus ellipsis sits inside the layout width.
        // textWidth runs from the line's left edge to where the ellipsis starts, and adding the
        // measured width of the ellipsis character gives ellipsizedWidth. Any other line gets 0.
        fun ellipsisOffsetLtr(layout: Layout, line: Int, paint: Paint): Float {
            val lineLeft = layout.getLineLeft(line)
            // Paragraph direction 1 is Layout.DIR_LEFT_TO_RIGHT; all three conditions must hold,
            // otherwise no shift is applied.
            if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
                val lineStart = layout.getLineStart(line)
                val textWidth = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
                val ellipsizedWidth = paint.measureText("\u2026") + textWidth
                val leftOverflow: Float
                val offset: Float
                // Centered lines split the spare width evenly; other lines put all of it before
                // the text. In both branches, the amount the line sticks out on the left is added
                // back. Example, not centered: width 200, lineLeft -30 and ellipsizedWidth 180
                // give 20 + 30 = 50.
                if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                    leftOverflow = Math.abs(lineLeft)
                    offset = (layout.width - ellipsizedWidth) / 2.0f
                } else {
                    leftOverflow = Math.abs(lineLeft)
                    offset = layout.width - ellipsizedWidth
                }
                return offset + leftOverflow
            }
            return 0.0f
        }

        // Right-to-left mirror of ellipsisOffsetLtr. Only an ellipsized line with direction -1,
        // Layout.DIR_RIGHT_TO_LEFT, whose right edge passes the layout width is shifted. textWidth
        // spans from the ellipsis start to the line's right end, and every other line returns 0.
        fun ellipsisOffsetRtl(layout: Layout, line: Int, paint: Paint): Float {
            if (layout.getEllipsisCount(line) > 0) {
                val paragraphDirection = layout.getParagraphDirection(line)
                if (paragraphDirection == -1 && layout.width < layout.getLineRight(line)) {
                    val lineStart = layout.getLineStart(line)
                    val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                    val textWidth = layout.getLineRight(line) - primaryHorizontal
                    val ellipsizedWidth = paint.measureText("\u2026") + textWidth
                    val rightOverflow: Float
                    val offset: Float
                    if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                        rightOverflow = layout.width - layout.getLineRight(line)
                        offset = (layout.width - ellipsizedWidth) / 2.0f
                    } else {
                        rightOverflow = layout.width - layout.getLineRight(line)
                        offset = layout.width - ellipsizedWidth
                    }
                    // Example, not centered: width 200, lineRight 230 and ellipsizedWidth 180 give
                    // -30 - 20 = -50, the mirror of the left-to-right result.
                    return rightOverflow - offset
                }
            }
            return 0.0f
        }

        // Only a scale below 1 changes the color, by multiplying its alpha: alpha 0.8 with scale
        // 0.5 gives 0.4. A NaN scale, or a scale of 1 or more, returns the color untouched, so
        // this can fade a color but never make it more opaque.
        fun scaleSize(scale: Float, size: Color): Color {
            if (!scale.isNaN() && !(scale >= 1.0f)) {
                return size.copy(alpha = size.alpha * scale)
            }
            return size
        }

        // Looks up the 'meta' table and, inside it, the 'Emji'/'emji' entry holding the emoji metadata.
        fun readMetadataBox(buffer: MappedByteBuffer): MetadataList {
            // duplicate() gives a separate position and byte order over the same bytes, so the
            // caller's buffer keeps its own position and order while this method moves through the
            // data. Reading starts at the caller's current position.
            val view: ByteBuffer = buffer.duplicate()
            view.order(ByteOrder.BIG_ENDIAN)
            (view as Buffer).position(view.position() + 4)
            // After a 4-byte header field is skipped, the table count is read as an unsigned
            // 16-bit value. More than 100 tables is treated as unreadable and ends with
            // IOException.
            val count = view.short.toInt() and 0xffff
            if (count > 100) {
                throw IOException("Cannot read metadata.")
            }
            (view as Buffer).position(view.position() + 6)
            var entryIndex = 0
            var tableIndex = 0
            var metadataOffset: Long
            // Table directory scan. Each 16-byte record is read as a tag, a skipped int, an
            // unsigned 32-bit offset and another skipped int. The loop stops at the record whose
            // tag equals the constant below, leaving that record's offset in metadataOffset; after
            // count records with no match, it sets -1.
            while (true) {
                if (tableIndex >= count) {
                    metadataOffset = -1L
                    break
                }
                val tag = view.int
                (view as Buffer).position(view.position() + 4)
                metadataOffset = view.int.toLong() and 0xffffffffL
                (view as Buffer).position(view.position() + 4)
                if (1835365473 == tag) {
                    break
                }
                tableIndex++
            }
            if (metadataOffset != -1L) {
                // Moving by metadataOffset minus the current position lands exactly on
                // metadataOffset as an absolute position. The 12-byte skip that follows passes the
                // fields that come before the entry count inside that table.
                val skip = (metadataOffset - view.position()).toInt()
                (view as Buffer).position(view.position() + skip)
                (view as Buffer).position(view.position() + 12)
                // Each entry is 12 bytes: a tag, an unsigned offset relative to the table's start,
                // and an int that is read only to advance the position.
                val entryCount = view.int.toLong() and 0xffffffffL
                while (entryIndex < entryCount) {
                    val entryTag = view.int
                    val entryOffset = view.int.toLong() and 0xffffffffL
                    view.int
                    // Only the two tag constants here are accepted; any other entry is counted and
                    // skipped. If none matches, the loop ends and the method throws.
                    if (1164798569 != entryTag && 1701669481 != entryTag) {
                        entryIndex++
                        continue
                    }
                    (view as Buffer).position((entryOffset + metadataOffset).toInt())
                    val metadataList = MetadataList()
                    // The data from here on is a little-endian flatbuffer, so the byte order is
                    // switched before its first int is read. That int is the distance from here to
                    // the root table, which gives rootPosition.
                    view.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = view.getInt(view.position())
                    val rootPosition = view.position() + rootOffset
                    // The list is initialized with the root position and the view, which now
                    // carries the little-endian order set just above.
                    metadataList.__init(rootPosition, view)
                    return metadataList
                }
            }
            // Reached when no table carries the wanted tag, or when that table holds no accepted
            // entry.
            throw IOException("Cannot read metadata.")
        }

        // Thin wrapper over Transition.AnimatedContent: content swaps follow the transition's
        // target state. contentKey decides when two states count as the same content, so a key
        // that stays equal suppresses the animation.
        @Composable
        fun <S> selectableChipRow(
            transition: Transition<S>,
            modifier: Modifier,
            transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
            contentAlignment: Alignment,
            contentKey: (targetState: S) -> Any?,
            content: @Composable AnimatedContentScope.(targetState: S) -> Unit,
        ) {
            transition.AnimatedContent(
                modifier = modifier,
                transitionSpec = transitionSpec,
                contentAlignment = contentAlignment,
                contentKey = contentKey,
                content = content,
            )
        }

        // Returns a SaveableStateHolder remembered in this composition. It can keep the
        // rememberSaveable state of each keyed child while that child is not shown.
        @Composable
        fun rememberSelectionState(): SaveableStateHolder {
            return rememberSaveableStateHolder()
        }

        // Full-size dark scrim with a centered promo card. Tapping the scrim or the close button
        // calls onInfo; only the CTA button calls onPlay. Both the scrim and the card are marked
        // unfocusable, and passing ctaFocus lets the caller move focus onto the CTA.
        @Composable
        fun heroBanner(card: HeroItem, onPlay: () -> Unit, onInfo: () -> Unit, ctaFocus: FocusRequester? = null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xE6070509))
                    // Taps only: the remote's focus goes to the buttons.
                    .focusProperties { canFocus = false }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onInfo,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                val shape = RoundedCornerShape(Dimens.heroCorner)
                Column(
                    modifier = Modifier
                        .padding(28.dp)
                        .widthIn(max = 360.dp)
                        .clip(shape)
                        .background(AppColors.surfaceElevated)
                        .border(1.dp, AppColors.outline, shape)
                        // Consumes taps on the card so they do not reach the dismissing backdrop.
                        .focusProperties { canFocus = false }
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {},
                        ),
                ) {
                    // The artwork area has a width-to-height ratio of 0.8, so at the 360dp width
                    // cap the poster shows 450dp tall.
                    Box(modifier = Modifier.fillMaxWidth().aspectRatio(0.8f)) {
                        posterCard(card.title, card.posterUrl, Modifier.fillMaxSize(), ContentScale.Crop, false)
                        // Gradient from clear to dark toward the bottom, drawn over the poster and
                        // under the eyebrow and title, which sit at the bottom-start.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    Brush.verticalGradient(
                                        listOf(Color.Transparent, Color(0x66000000), Color(0xE6141018))
                                    )
                                ),
                        )
                        Box(modifier = Modifier.align(Alignment.TopStart).padding(12.dp)) {
                            formatBadge(card.format)
                        }
                        // The close button is a second route to onInfo, the same callback as the
                        // scrim.
                        Surface(
                            onClick = onInfo,
                            modifier = Modifier.align(Alignment.TopEnd).padding(10.dp).size(34.dp),
                            shape = CircleShape,
                            color = Color(0x99000000),
                        ) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                        Column(
                            modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            Text(
                                text = stringResource(R.string.promo_eyebrow),
                                color = AppColors.accent,
                                style = MaterialTheme.typography.labelMedium,
                            )
                            Text(
                                text = card.title,
                                color = AppColors.textPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = MaterialTheme.typography.titleLarge,
                            )
                        }
                    }
                    Column(
                        modifier = Modifier.padding(18.dp),
                        verticalArrangement = Arrangement.spacedBy(14.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.promo_hook),
                            color = AppColors.textMuted,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // The CTA scales to 1.1 on focus. The requester is chained only when one
                        // is supplied; without it this modifier is just the width plus focus
                        // scaling.
                        Button(
                            onClick = onPlay,
                            modifier = Modifier.fillMaxWidth().focusScale(1.1f)
                                .then(if (ctaFocus != null) Modifier.focusRequester(ctaFocus) else Modifier),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.White,
                                contentColor = AppColors.onAccent,
                            ),
                        ) {
                            Text(text = stringResource(R.string.curtas_upgrade_cta))
                        }
                    }
                }
            }
        }

        // Returns a progression over the range's first and last values with the given step; a step
        // of zero or less throws. fromClosedRange trims the end to the last reachable value, so
        // 1..10 with step 4 yields 1, 5, 9. An empty range such as 5..1 yields an empty
        // progression.
        fun progressionStep(value: IntRange, step: Int): IntProgression {
            if (step <= 0) {
                throw java.lang.IllegalArgumentException("Step must be positive, was: $step.")
            }
            return IntProgression.fromClosedRange(value.first, value.last, if (value.step > 0) step else -step)
        }

        // Centered column with a fixed heading, the given title in a muted color and an outlined
        // refresh-icon button that calls onBack. Nothing is pinned to the top: the Box fills the
        // available space and centers its content.
        @Composable
        fun appTopBar(title: String, onBack: () -> Unit) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(
                        text = "brand.example",
                        color = AppColors.textPrimary,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    Text(
                        text = title,
                        color = AppColors.textMuted,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    OutlinedButton(onClick = onBack, modifier = Modifier.focusScale(1.1f)) {
                        Icon(Icons.Filled.Refresh, contentDescription = null)
                    }
                }
            }
        }

        // Rethrows the stored exception of a failed Result. On success it returns normally and the
        // value is ignored.
        fun throwIfFailure(value: Result<*>) {
            value.exceptionOrNull()?.let { throw it }
        }

        // Fills the space it is given and centers an indeterminate progress spinner in the accent
        // color.
        @Composable
        fun spacerSection() {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AppColors.accent)
            }
        }

        // Renders value as lowercase hex without leading zeros, reading the bits as unsigned: 255
        // gives "ff", 4096 gives "1000" and -1 gives "ffffffff". Zero is answered early, because
        // the leading-zero loop would otherwise skip all eight digits and leave an empty string.
        fun hexString(value: Int): String {
            if (value == 0) {
                return "0"
            }
            val digits = "0123456789abcdef"
            val result = charArrayOf(
                digits[(value shr 28) and 0xf],
                digits[(value shr 24) and 0xf],
                digits[(value shr 20) and 0xf],
                digits[(value shr 16) and 0xf],
                digits[(value shr 12) and 0xf],
                digits[(value shr 8) and 0xf],
                digits[(value shr 4) and 0xf],
                digits[value and 0xf],
            )
            var start = 0
            // Counts the leading '0' digits. Because zero has already returned, start ends between
            // 0 and 7.
            while (start < 8 && result[start] == '0') {
                start++
            }
            if (start < 0) {
                throw IndexOutOfBoundsException("startIndex: $start, endIndex: 8, size: 8")
            }
            if (start > 8) {
                throw java.lang.IllegalArgumentException("startIndex: $start > endIndex: 8")
            }
            // Builds the string from the first non-zero digit through the eighth.
            return String(result, start, 8 - start)
        }

        // Shows the title's initials underneath, so they remain visible while the poster loads or if it fails.
        @Composable
        fun posterCard(
            title: String?,
            posterUrl: String?,
            modifier: Modifier,
            contentScale: ContentScale = ContentScale.Fit,
            padded: Boolean = true,
            sharedKey: String? = null,
        ) {
            // contentAlignment centers the initials; when there is an image, it fills the box and
            // is drawn on top of them.
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                var initials: String
                if (title != null && !title.isBlank()) {
                    // Splitting is on plain spaces only, and blank pieces are dropped, so runs of
                    // spaces produce no empty words: "  the long   night " becomes the, long,
                    // night and gives "TL". Tabs and newlines stay inside a word.
                    val words = title.trim().split(" ").filter { !it.isBlank() }
                    val letters = words.take(2).map { it.first().uppercaseChar() }
                    initials = letters.joinToString("")
                    // A word that starts with another whitespace character, such as a tab, can
                    // still give a blank result, which falls back to "?".
                    if (initials.isBlank()) {
                        initials = "?"
                    }
                } else {
                    initials = "?"
                }
                Text(
                    text = initials,
                    color = AppColors.initialsText,
                    style = MaterialTheme.typography.titleLarge,
                )
                // A null or blank URL skips the image request entirely, leaving only the initials.
                if (posterUrl != null && !posterUrl.isBlank()) {
                    // Coil request with a 100 ms crossfade as the image replaces the initials.
                    // padded insets the image by 8dp on each side, while the initials stay
                    // centered.
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(posterUrl)
                        .transitionFactory(CrossfadeTransition.Factory(100))
                        .build()
                    AsyncImage(
                        model = request,
                        contentDescription = title,
                        modifier = if (padded) Modifier.fillMaxSize().padding(8.dp) else Modifier.fillMaxSize(),
                        contentScale = contentScale,
                    )
                }
            }
        }

        // Section header over a horizontally scrolling row of continue-watching cards; each
        // callback is passed straight to continueWatchingCard. Items are given without keys, so
        // the row tracks them by position.
        @Composable
        fun continueWatchingRow(
            items: List<CatalogItem>,
            onSelect: (StoreItem) -> Unit,
            onOpenCurtaFeed: (String, Int) -> Unit,
            onOpenSerieContinue: (String, String, String) -> Unit,
            posterUrl: (CatalogItem) -> String?,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                sectionHeader(stringResource(R.string.continue_watching))
                LazyRow(
                    contentPadding = PaddingValues(vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.rowSpacing),
                ) {
                    items(items) { entry ->
                        continueWatchingCard(entry, onSelect, onOpenCurtaFeed, onOpenSerieContinue, posterUrl)
                    }
                }
            }
        }

        // Poster tile with a format badge at the top-start corner and a one-line title. A tap
        // calls onPlay and a long press calls onInfo, on the whole column, poster and title alike.
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        fun featuredCard(item: FeaturedItem, onPlay: () -> Unit, onInfo: () -> Unit) {
            Column(
                modifier = Modifier.width(132.dp).combinedClickable(onClick = onPlay, onLongClick = onInfo),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Box(
                    modifier = Modifier
                        .width(132.dp)
                        .aspectRatio(2f / 3f)
                        .clip(RoundedCornerShape(Dimens.cardCorner)),
                ) {
                    posterCard(item.title, item.poster, Modifier.fillMaxSize(), ContentScale.Crop, false)
                    Box(modifier = Modifier.align(Alignment.TopStart).padding(6.dp)) {
                        formatBadge(item.format)
                    }
                }
                Text(
                    text = item.title,
                    color = AppColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }

        // Builds start until endExclusive as a closed range. Int.MIN_VALUE is the one end with no
        // predecessor, since endExclusive - 1 would wrap to Int.MAX_VALUE, so that case returns an
        // empty range instead. Example: (0, 3) gives 0..2, and (3, 3) gives 3..2, which is empty.
        fun intRangeUntil(start: Int, endExclusive: Int): IntRange {
            if (endExclusive <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return start..(endExclusive - 1)
        }

        // Same layout as continueWatchingRow, filled with shortCard tiles; each card's click
        // passes its own item to onClick.
        @Composable
        fun sectionWithItems(title: String, items: List<ShortItem>, onClick: (ShortItem) -> Unit) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                sectionHeader(title)
                LazyRow(
                    contentPadding = PaddingValues(vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.rowSpacing),
                ) {
                    items(items) { item ->
                        shortCard(item, onClick = { onClick(item) })
                    }
                }
            }
        }

        // Returns where a ends up once the characters of b are removed from the text. Both ranges
        // are normalized with min and max, so reversed ranges come back forward. a = (2, 8) with b
        // = (4, 6) gives (2, 6); a = (10, 12) with b = (4, 6) gives (8, 10); an a wholly inside b
        // collapses to b's start.
        fun intersectRange(a: TextRange, b: TextRange): TextRange {
            val aStart = a.min
            val aEnd = a.max
            val bStart = b.min
            val bEnd = b.max
            var start = aStart
            var end = aEnd
            // Overlap test for half-open ranges: touching ends, such as b ending where a starts,
            // do not count.
            if (bStart < aEnd && aStart < bEnd) {
                // Here b covers all of a, so a collapses to an empty range at b's start.
                if (bStart <= aStart && aEnd <= bEnd) {
                    start = bStart
                    end = start
                } else if (aStart <= bStart && bEnd <= aEnd) {
                    end -= bEnd - bStart
                } else {
                    // Partial overlap. When b starts after a's start, b runs past a's end and a is
                    // cut at b's start: a = (2, 8) with b = (5, 10) gives (2, 5). Otherwise b
                    // starts first and ends inside a, so a moves to b's start and its end drops by
                    // b's length: a = (4, 10) with b = (2, 6) gives (2, 6).
                    if (start >= bEnd || bStart > start) {
                        end = bStart
                    } else {
                        start = bStart
                        end -= bEnd - bStart
                    }
                }
            } else if (end > bStart) {
                // With no overlap and aEnd above bStart, a lies wholly after b, so both ends shift
                // left by b's length. A range wholly before b is returned unchanged.
                start -= bEnd - bStart
                end -= bEnd - bStart
            }
            return TextRange(start, end)
        }

        // 116dp-wide poster with a one-line title. Only the poster Surface is clickable and
        // focus-scaled; the title below is not.
        @Composable
        fun shortCard(item: ShortItem, onClick: () -> Unit) {
            Column(
                modifier = Modifier.width(116.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Surface(
                    onClick = onClick,
                    modifier = Modifier.width(116.dp).aspectRatio(2f / 3f).focusScale(),
                    shape = RoundedCornerShape(Dimens.cardCorner),
                    color = AppColors.cardSurface,
                ) {
                    posterCard(item.title, item.posterUrl, Modifier.fillMaxSize(), ContentScale.Crop, false)
                }
                Text(
                    text = item.title,
                    color = AppColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }

        // Picks the paywall body. The full form needs a positive episodeCount and a non-blank
        // title, and is formatted with freeEpisodes, episodeCount and the title. Otherwise the
        // short form gets freeEpisodes and either the title or the trending string. All texts are
        // resolved here and handed to PaywallScreen.
        @Composable
        fun upgradePrompt(
            shortTitle: String,
            freeEpisodes: Int,
            episodeCount: Int,
            onSubscribe: () -> Unit,
            onBack: () -> Unit,
        ) {
            val body = if (episodeCount > 0 && !shortTitle.isBlank()) {
                stringResource(R.string.curtas_upgrade_body, freeEpisodes, episodeCount, shortTitle)
            } else {
                stringResource(
                    R.string.curtas_upgrade_body_short,
                    freeEpisodes,
                    if (shortTitle.isBlank()) stringResource(R.string.curtas_trending) else shortTitle,
                )
            }
            // Subscribing goes to the billing stand-in; unpaid, the screen stays and says so.
            val context = LocalContext.current
            // Arguments are passed by position, so reordering them here changes which text lands
            // in which slot of PaywallScreen.
            PaywallScreen(
                stringResource(R.string.curtas_upgrade_title),
                body,
                listOf(
                    stringResource(R.string.curtas_upgrade_feat1),
                    stringResource(R.string.curtas_upgrade_feat2),
                    stringResource(R.string.curtas_upgrade_feat3),
                ),
                stringResource(R.string.curtas_upgrade_price),
                stringResource(R.string.curtas_upgrade_period),
                stringResource(R.string.curtas_upgrade_cta),
                stringResource(R.string.curtas_upgrade_disclaimer),
                { if (CurtasBilling.subscribe()) onSubscribe() else Toast.makeText(context, R.string.subscribe_not_completed, Toast.LENGTH_SHORT).show() },
                onBack,
            )
        }

        // Loads the short's detail by shortTitle and turns it into the counts upgradePrompt needs.
        // The effect is keyed on shortTitle, so a new title triggers a new load, while
        // recompositions with the same title do not. Until the state is the loaded one, the prompt
        // shows 4 free episodes, 0 further episodes and an empty title, which selects the short
        // body with the trending fallback.
        @Composable
        fun subscriptionScreen(
            shortTitle: String,
            onBack: () -> Unit,
            onSubscribe: () -> Unit,
            viewModel: ShortDetailViewModel = viewModel(),
        ) {
            val state by viewModel.state.collectAsState()
            LaunchedEffect(shortTitle) {
                viewModel.load(shortTitle)
            }
            // A safe cast: any state other than the loaded one leaves detail null.
            val detail = (state as? ShortDetailLoaded)?.detail
            var freeEpisodes = 4
            if (detail != null) {
                freeEpisodes = detail.freeEpisodes
            }
            var lockedEpisodes = 0
            // The count passed on is the episodes beyond the free ones: 20 episodes with 4 free
            // gives 16. An episodeCount below freeEpisodes would make the difference negative, so
            // it is held at 0.
            val remaining = (detail?.episodeCount ?: 0) - freeEpisodes
            if (remaining >= 0) {
                lockedEpisodes = remaining
            }
            // The title shown comes from the loaded detail, not from the shortTitle argument, so
            // it stays empty until loading succeeds.
            upgradePrompt(detail?.title ?: "", freeEpisodes, lockedEpisodes, onSubscribe, onBack)
        }

        // Poster tile sized like storeItemCard, 150dp when expanded and 120dp otherwise. The
        // poster URL comes from the caller rather than from the card.
        @Composable
        fun doramaCard(card: DoramaCard, expanded: Boolean, posterUrl: String, onClick: () -> Unit) {
            val width = if (expanded) 150.dp else 120.dp
            Column(
                modifier = Modifier.width(width),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Surface(
                    onClick = onClick,
                    modifier = Modifier.width(width).aspectRatio(2f / 3f).focusScale(),
                    shape = RoundedCornerShape(Dimens.cardCorner),
                    color = AppColors.cardSurface,
                ) {
                    posterCard(card.name, posterUrl, Modifier.fillMaxSize(), ContentScale.Crop, false)
                }
                Text(
                    text = card.name,
                    color = AppColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }

        // Header over a row of doramaCard tiles. posterUrl is called for a card each time that
        // card composes, and expanded sizes every card in the row alike.
        @Composable
        fun categorySection(
            title: String,
            items: List<DoramaCard>,
            expanded: Boolean,
            onClick: (DoramaCard) -> Unit,
            posterUrl: (DoramaCard) -> String,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                sectionHeader(title)
                LazyRow(
                    contentPadding = PaddingValues(vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.rowSpacing),
                ) {
                    items(items) { card ->
                        doramaCard(card, expanded, posterUrl(card), onClick = { onClick(card) })
                    }
                }
            }
        }

        // Small fixed two-language tag styled like the other chips. The text is a literal, not a
        // string resource, so it is not translated.
        @Composable
        fun languageLabel() {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppColors.cardSurface)
                    .padding(horizontal = 10.dp, vertical = 3.dp),
            ) {
                Text(
                    text = "PT·EN",
                    color = AppColors.textPrimary,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }

        // Row with the format badge, followed by the language tag for dubbed items only.
        @Composable
        fun cardMetadata(card: HeroItem) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                formatBadge(card.format)
                if (card.dubbed) {
                    languageLabel()
                }
            }
        }

        @Composable
        fun formatBadge(format: ItemFormat) {
            val shape = RoundedCornerShape(8.dp)
            // SHORT picks the curta label; any other format falls to the dorama label.
            val label = stringResource(if (format == ItemFormat.SHORT) R.string.badge_curta else R.string.badge_dorama)
            Box(
                modifier = Modifier
                    .clip(shape)
                    .accentGradient(shape)
                    .padding(horizontal = 10.dp, vertical = 3.dp),
            ) {
                // Locale.ROOT keeps the uppercase result the same under every device locale, so
                // letters such as 'i' are not turned into locale-specific capitals.
                Text(
                    text = label.uppercase(Locale.ROOT),
                    color = Color(0xFF1A1220),
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }

        // Play-icon button with no content description, scaled to 1.1 on focus.
        @Composable
        fun actionButton(onClick: () -> Unit) {
            Button(
                onClick = onClick,
                modifier = Modifier.focusScale(1.1f),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = AppColors.onAccent,
                ),
            ) {
                Icon(Icons.Filled.PlayArrow, contentDescription = null)
            }
        }

        // Hero carousel that shows one item at a time, with its height chosen by expanded. The
        // expanded layout puts the poster beside the text; otherwise the poster fills the box
        // under a gradient, with the text at the bottom. An empty list draws nothing.
        @Composable
        fun heroSection(
            items: List<HeroItem>,
            expanded: Boolean,
            onOpen: (HeroItem) -> Unit,
            onMore: (HeroItem) -> Unit,
        ) {
            val height = if (expanded) Dimens.heroHeightTv else Dimens.heroHeightPhone
            val tier = LocalPerformanceTier.current
            // The index is remembered keyed on items.size, so a list that grows or shrinks starts
            // again at 0. A replacement list of the same size keeps the current index.
            val currentIndex = remember(items.size) { mutableIntStateOf(0) }
            // Rotates through the hero items when there is more than one and the device can afford it.
            if (items.size > 1 && tier != PerformanceTier.LOW) {
                // Every 6000 ms the index advances and wraps by modulo: with 3 items it goes 0, 1,
                // 2, 0. The effect is also keyed on the size, so it restarts for a new list length
                // and stops when the section leaves composition.
                LaunchedEffect(items.size) {
                    while (true) {
                        delay(6000)
                        currentIndex.intValue = (currentIndex.intValue + 1) % items.size
                    }
                }
            }
            // getOrNull guards against an empty list. Returning here skips the whole box, after
            // the rotation effect has already been set up.
            val current = items.getOrNull(currentIndex.intValue) ?: return
            // A SHORT item opens through onMore and any other format through onOpen. The lambda is
            // remembered on the item and both callbacks, so it is rebuilt only when one of them
            // changes, such as on each rotation.
            val openCurrent: () -> Unit = remember(current, onMore, onOpen) {
                { if (current.format == ItemFormat.SHORT) onMore(current) else onOpen(current) }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height)
                    .clip(RoundedCornerShape(Dimens.heroCorner)),
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Brush.horizontalGradient(
                                listOf(Color(0xFF1A1F2E), Color(0xFF0F131C), AppColors.background)
                            )
                        ),
                )
                heroOverlay(Modifier.fillMaxSize())
                // Expanded layout: the poster takes the full height on the left, and the text
                // column takes the remaining width through weight.
                if (expanded) {
                    Row(
                        modifier = Modifier.fillMaxSize().padding(horizontal = 40.dp, vertical = 36.dp),
                        horizontalArrangement = Arrangement.spacedBy(32.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Crossfade keys on the current item, so each rotation fades the old
                        // poster out over 700 ms while the new one fades in. The metadata and
                        // title beside it switch without animation.
                        Crossfade(
                            targetState = current,
                            modifier = Modifier.fillMaxHeight(),
                            animationSpec = tween(700),
                            label = "heroPoster",
                        ) { item ->
                            posterCard(
                                item.title,
                                item.posterUrl,
                                Modifier.fillMaxHeight().aspectRatio(2f / 3f).clip(RoundedCornerShape(Dimens.cardCorner)),
                                ContentScale.Crop,
                                false,
                            )
                        }
                        Column(
                            modifier = Modifier.weight(1.0f),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            cardMetadata(current)
                            Text(
                                text = current.title,
                                color = AppColors.textPrimary,
                                maxLines = 3,
                                style = MaterialTheme.typography.displayMedium,
                            )
                            actionButton(openCurrent)
                        }
                    }
                } else {
                    // Phone layout: the crossfading poster fills the whole hero, and the gradient
                    // over it darkens toward the bottom, where the text column sits.
                    Crossfade(
                        targetState = current,
                        modifier = Modifier.fillMaxSize(),
                        animationSpec = tween(700),
                        label = "heroPosterPhone",
                    ) { item ->
                        posterCard(item.title, item.posterUrl, Modifier.fillMaxSize(), ContentScale.Crop, false)
                    }
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Brush.verticalGradient(
                                    listOf(Color.Transparent, Color(0x99000000), Color(0xE6000000))
                                )
                            ),
                    )
                    Column(
                        modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        cardMetadata(current)
                        Text(
                            text = current.title,
                            color = AppColors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.headlineMedium,
                        )
                        actionButton(openCurrent)
                    }
                }
            }
        }

        // Entry composable for home. It reads uiState, picks paddings for TV or phone, and passes
        // everything to homeContent by position, so the argument order decides which value lands
        // in which parameter.
        @Composable
        fun homeScreen(
            onOpenDorama: (StoreItem) -> Unit,
            onOpenDoramaCard: (DoramaCard) -> Unit,
            doramaPosterUrl: (DoramaCard) -> String,
            onOpenCurtaDetail: (String) -> Unit,
            onOpenCurtaFeed: (String, Int) -> Unit,
            onOpenSerieContinue: (String, String, String) -> Unit,
            onOpenSearch: () -> Unit,
            onOpenSettings: () -> Unit,
            onOpenCurtas: () -> Unit,
            onOpenSeries: () -> Unit,
            onOpenFavorites: () -> Unit,
            viewModel: HomeViewModel = viewModel(),
        ) {
            // collectAsState recomposes this function on every uiState emission.
            val state by viewModel.uiState.collectAsState()
            // Rebuilt each time home shows again, so positions saved meanwhile count.
            LaunchedEffect(viewModel) { viewModel.collectContinue() }
            // TV uses its dimension tokens for both paddings; a phone uses its horizontal token
            // and a fixed 16dp vertically.
            val isTv = LocalIsTv.current
            val horizontalPadding = if (isTv) Dimens.tvHorizontalPadding else Dimens.phoneHorizontalPadding
            val verticalPadding = if (isTv) Dimens.tvVerticalPadding else 16.dp
            // Maps a numeric destination to a callback: 0 opens curtas, 1 opens series, and any
            // other value, negative ones included, opens favorites.
            val onNavigate: (Int) -> Unit = remember(onOpenSeries, onOpenCurtas, onOpenFavorites) {
                { destination ->
                    when (destination) {
                        0 -> onOpenCurtas()
                        1 -> onOpenSeries()
                        else -> onOpenFavorites()
                    }
                }
            }
            // Counts as empty only when the featured doramas, the trending curtas and the continue
            // items are all empty; any one non-empty list means there is content to show.
            val isEmpty = state.doramasDestaque.isEmpty() && state.curtasEmAlta.isEmpty() && state.continueItems.isEmpty()
            Surface(modifier = Modifier.fillMaxSize(), color = AppColors.background) {
                homeContent(
                    isEmpty,
                    viewModel,
                    horizontalPadding,
                    verticalPadding,
                    isTv,
                    onNavigate,
                    onOpenSearch,
                    onOpenSettings,
                    state,
                    onOpenDorama,
                    onOpenCurtaFeed,
                    onOpenSerieContinue,
                    onOpenCurtaDetail,
                    doramaPosterUrl,
                    onOpenDoramaCard,
                )
            }
        }

        // Direct pass-through to LazyLayout, opted into the experimental foundation API that
        // LazyLayout requires.
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        fun lazyListContent(
            itemProvider: () -> LazyLayoutItemProvider,
            modifier: Modifier,
            prefetchState: LazyLayoutPrefetchState?,
            measurePolicy: LazyLayoutMeasureScope.(Constraints) -> MeasureResult,
        ) {
            LazyLayout(
                itemProvider = itemProvider,
                modifier = modifier,
                prefetchState = prefetchState,
                measurePolicy = measurePolicy,
            )
        }

        // Pass-through to LazyVerticalGrid. The default state is remembered in this composition,
        // so a call site that passes no state keeps its own scroll position.
        @Composable
        fun scrollableTabs(
            columns: GridCells,
            modifier: Modifier,
            state: LazyGridState = rememberLazyGridState(),
            contentPadding: PaddingValues = PaddingValues(0.dp),
            verticalArrangement: Arrangement.Vertical,
            horizontalArrangement: Arrangement.Horizontal,
            flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
            userScrollEnabled: Boolean = true,
            content: LazyGridScope.() -> Unit,
        ) {
            LazyVerticalGrid(
                columns = columns,
                modifier = modifier,
                state = state,
                contentPadding = contentPadding,
                verticalArrangement = verticalArrangement,
                horizontalArrangement = horizontalArrangement,
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled,
                content = content,
            )
        }

        // @JvmStatic, like storeItemCard, so Java sees a static method. Draws a pill-shaped
        // clickable label: expanded fills it with the accent gradient and dark text; otherwise it
        // gets a chip background, an outline and secondary-colored text.
        @JvmStatic
        @Composable
        fun sectionLabel(text: String, expanded: Boolean, onClick: () -> Unit) {
            // A 999dp corner radius exceeds half of any height this label reaches, so both ends
            // are fully round.
            val shape = RoundedCornerShape(999.dp)
            val base = Modifier.heightIn(min = 44.dp).clip(shape)
            // clip is applied before the background in both branches, so the fill follows the pill
            // shape.
            val background = if (expanded) {
                base.background(
                    Brush.linearGradient(listOf(AppColors.accentGradientStart, AppColors.accentGradientEnd))
                )
            } else {
                base.background(AppColors.chipBackground).border(1.dp, AppColors.outline, shape)
            }
            // Focus scaling and the click area come before the padding, so the whole pill, not
            // just its text, is the tap target.
            Box(
                modifier = background
                    .focusScale(1.1f, shape)
                    .clickable(onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = text.uppercase(Locale.ROOT),
                    color = if (expanded) AppColors.onAccent else AppColors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.08.em,
                    ),
                )
            }
        }

        // Draws into the caller's Box: the poster, an unavailable tag at the top-start and a
        // rating chip at the bottom-start. The BoxScope receiver is what lets the tags use align.
        @Composable
        fun BoxScope.storeItemStatus(item: StoreItem) {
            // Unavailable items are drawn at 45% alpha, together with the tag below and the toast
            // in storeItemCard.
            val posterModifier = if (item.available) Modifier.fillMaxSize() else Modifier.fillMaxSize().alpha(0.45f)
            // Uses posterCard's defaults, fit scaling with an 8dp inset, unlike the other cards
            // here, which crop without padding.
            posterCard(item.title, item.posterUrl, posterModifier, sharedKey = "poster-" + item.kind)
            if (!item.available) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(8.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xCC08090D))
                        .padding(horizontal = 7.dp, vertical = 3.dp),
                ) {
                    Text(
                        text = stringResource(R.string.store_unavailable),
                        color = AppColors.textPrimary,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
            // normalizeRating decides whether the chip appears: a null result hides it; otherwise
            // its text is shown next to the star.
            val rating = normalizeRating(item.rating)
            if (rating != null) {
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(8.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xCC08090D))
                        .padding(horizontal = 7.dp, vertical = 3.dp),
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = AppColors.star,
                    )
                    Text(
                        text = rating,
                        color = AppColors.textPrimary,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }

        /** The store item's poster with its status labels, in a box of its own. */
        @Composable
        fun storeItemStatus(item: StoreItem) {
            // The Box's content lambda has a BoxScope receiver, and the explicit this makes the
            // call resolve to the BoxScope extension rather than back to this function.
            Box { this.storeItemStatus(item) }
        }
    }
}
