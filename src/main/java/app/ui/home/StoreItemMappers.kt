package app.ui.home

import com.melrelin.app.core.data.SeriesStream
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.core.data.VodStream

fun seriesToStoreItem(stream: SeriesStream): StoreItem {
    val seriesId = stream.seriesId
    val name = stream.name
    // A missing id maps to -1 and a missing name to "". Only an explicit false marks the
    // item unavailable; null counts as available.
    return StoreItem(
        seriesId ?: -1,
        StoreKind.SERIES,
        name ?: "",
        stream.cover,
        stream.rating,
        stream.releaseDate,
        available = stream.available != false,
    )
}

fun vodToStoreItem(stream: VodStream): StoreItem {
    val streamId = stream.streamId
    val name = stream.name
    // Same mapping as for series: id -1, name "", and null availability treated as
    // available.
    return StoreItem(
        streamId ?: -1,
        StoreKind.MOVIE,
        name ?: "",
        stream.streamIcon,
        stream.rating,
        stream.releaseDate,
        available = stream.available != false,
    )
}
