/*
 * Compose pieces for a live TV programme guide: a hero card for one channel's current programme,
 * guide rows that pair a channel with its EPG programmes, and a time header. Each piece reads an
 * EpgState (Loading, Empty or Loaded) and a `now` instant in epoch seconds. Loaded lists go
 * through isAiring and findCurrentAndNext to pick the airing programme, which then drives titles,
 * time ranges, ProgrammeProgress and the remaining-time text. GuideRow picks the split layout
 * (ChannelCard plus a ProgrammeList of ProgrammeBlocks) or a single ChannelTile, and hands the
 * same zap, retry and focus callbacks down to whichever it builds. The header and the rows share
 * the top-level sizes, so they stay aligned column by column.
 */
package app.guide

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.effects.Colors as AppColors
import app.ui.effects.Dimens as AppRadius
import app.ui.effects.FontTypography.SyneFamily as DisplayFontFamily
import app.ui.effects.AppThemeDefaults.LocalReducedMotion as LocalMotionPolicy
import app.ui.ChannelLogo
import app.ui.HeroScrim
import app.ui.LiveDot
import app.ui.ShimmerBox
import app.ui.brandGradient
import app.ui.bringIntoViewOnFocus
import app.ui.focusScale
import app.ui.glassPill
import com.doramasbr.tv.R
import com.melrelin.app.core.data.EpgProgramme
import com.melrelin.app.core.data.LiveStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One formatter is shared by every formatTime call; it gives 24-hour "HH:mm" and, since no zone is
 * set, uses the device's default time zone.
 */
val timeFormat = SimpleDateFormat("HH:mm", Locale("pt", "BR"))

// Larguras fixas, em dp, para a grade alinhar canal (esquerda) com programas (direita).
val columnWidth: Dp = 300.dp
/**
 * ChannelCard and ProgrammeList both take this height, so the channel card and its programme strip
 * line up in every split row.
 */
val rowHeight: Dp = 92.dp
/**
 * Also used as the gap between programme blocks, loading placeholders and the parts inside a
 * channel card.
 */
val spacing: Dp = 10.dp

// Card do canal na coluna fixa da grade (modo dividido): clique zapeia, foco avisa a tela.
@Composable
fun ChannelCard(
    stream: LiveStream,
    number: Int,
    onClick: () -> Unit,
    onFocused: () -> Unit,
    modifier: Modifier,
) {
    // Surface with onClick makes the card clickable and focusable; the focus callback fires only
    // when focus arrives, not when it leaves.
    Surface(
        onClick = onClick,
        modifier = modifier
            .height(rowHeight)
            .onFocusChanged { if (it.isFocused) onFocused() }
            .focusScale(scale = 1.03f),
        shape = RoundedCornerShape(AppRadius.card),
        color = AppColors.surfaceElevated,
    ) {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The number is whatever the caller passes and is not taken from the stream.
            Text(number.toString(), color = AppColors.textTertiary, style = MaterialTheme.typography.labelMedium)
            ChannelLogo(stream.name, stream.streamIcon, Modifier.size(56.dp))
            Text(
                stream.name.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis,
                color = AppColors.textPrimary, style = MaterialTheme.typography.titleSmall,
            )
        }
    }
}

// Chip com o nome do canal, no topo do destaque.
@Composable
fun ChannelChip(stream: LiveStream) {
    // The name is cut to one line with an ellipsis, so a long channel name keeps the chip to a
    // single row.
    Surface(shape = RoundedCornerShape(AppRadius.pill), color = AppColors.chip) {
        Text(
            stream.name.orEmpty(),
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            color = AppColors.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

// Tres blocos de carregamento no lugar dos programas.
@Composable
fun LoadingPlaceholders() {
    Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
        // The count is fixed at three, whatever the number of programmes that later loads.
        repeat(3) {
            ShimmerBox(Modifier.width(220.dp).height(80.dp))
        }
    }
}

// Destaque do canal: logo ao fundo, programa atual, horario/sinopse, progresso e tempo restante.
// Clicavel so no toque (isTv = false) e quando ha acao de assistir.
@Composable
fun NowPlayingHero(
    stream: LiveStream,
    state: EpgState,
    now: Long,
    isTv: Boolean,
    modifier: Modifier = Modifier,
    onWatch: (() -> Unit)? = null,
) {
    // When this reduced-motion flag is true, no infinite transition is created, pulse stays at 1f
    // and LiveDot gets null instead of an alpha.
    val motion = LocalMotionPolicy.current
    // The hero also sizes its background logo from this value: width is height × 1.4, so 324.8 dp
    // on TV and 257.6 dp on touch.
    val height = if (isTv) 232.dp else 184.dp
    // Only a Loaded state yields a programme; with Loading or Empty, current is null, so the title
    // falls back to guide_no_program and no meta, progress fill or remaining time is shown.
    val current = (state as? EpgState.Loaded)?.let { findCurrentAndNext(it.programmes, now).first }
    val pulse = if (!motion) {
        // Alpha goes from 1 to 0.4 over 1600 ms and then back, repeating for as long as the hero
        // is composed.
        rememberInfiniteTransition(label = "guidePulse").animateFloat(
            initialValue = 1f,
            targetValue = 0.4f,
            animationSpec = infiniteRepeatable(tween(1600), RepeatMode.Reverse),
            label = "guidePulseA",
        ).value
    } else {
        1f
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(AppRadius.hero))
            .then(if (!isTv && onWatch != null) Modifier.clickable { onWatch() } else Modifier),
    ) {
        // Box children draw in order, so the half-transparent logo sits at the bottom, HeroScrim
        // covers it, and the text column is drawn last on top.
        Box(modifier = Modifier.fillMaxSize().background(AppColors.surfaceGlass)) {
            ChannelLogo(
                stream.name,
                stream.streamIcon,
                Modifier.fillMaxHeight().width(height * 1.4f).graphicsLayer { alpha = 0.5f },
            )
        }
        HeroScrim(Modifier.fillMaxSize())
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LiveDot(pulseAlpha = if (!motion) pulse else null)
                ChannelChip(stream)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(
                        text = stringResource(R.string.guide_v2_now_eyebrow).uppercase(),
                        color = AppColors.accent,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    // A blank title is treated like a missing one and shows the no-programme text.
                    val title = current?.title?.takeIf { it.isNotBlank() }
                    Text(
                        text = title ?: stringResource(R.string.guide_no_program),
                        color = AppColors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            fontSize = if (isTv) 40.sp else 30.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = DisplayFontFamily,
                            letterSpacing = (-0.5).sp,
                            lineHeight = if (isTv) 42.sp else 32.sp,
                        ),
                    )
                    // Linha "inicio – fim · sinopse", com o que houver.
                    var meta = ""
                    // Builds the meta line from whatever is known. For start 20:00, stop 21:00 and
                    // description "News", it gives "20:00 – 21:00 · News". With the start only,
                    // the time stays "20:00". With no start, the stop time is dropped and only the
                    // description, if any, remains.
                    if (current != null) {
                        var time = formatTime(current.startSeconds)
                        val end = formatTime(current.stopSeconds)
                        if (time.isNotBlank() && end.isNotBlank()) {
                            time = "$time \u2013 $end"
                        } else if (time.isBlank()) {
                            time = ""
                        }
                        val description = current.description
                        if (description.isNotBlank()) {
                            meta = description
                        }
                        if (time.isNotBlank() && meta.isNotBlank()) {
                            meta = "$time \u00b7 $meta"
                        } else if (time.isNotBlank()) {
                            meta = time
                        }
                    }
                    if (meta.isNotBlank()) {
                        Text(
                            meta, color = AppColors.textSecondary,
                            overflow = TextOverflow.Ellipsis, maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    // Gets null when nothing is airing, which draws just the empty track.
                    ProgrammeProgress(current, now)
                    // Tempo restante do programa atual, no minimo 1 minuto.
                    val remaining: String? = run {
                        // Needs a stop time; no programme or no stop means no remaining-time text.
                        val stop = current?.stopSeconds ?: return@run null
                        val left = stop - now
                        if (left <= 0L) return@run null
                        // Whole minutes, truncated and then raised to at least 1. With 30 s left
                        // this gives 1 minute, and with 3700 s left it gives 61, which takes the
                        // hour branch with 1 and 1.
                        val minutes = (left / 60L).toInt().coerceAtLeast(1)
                        val amount = if (minutes >= 60) {
                            stringResource(R.string.guide_v2_remaining_hour, minutes / 60, minutes % 60)
                        } else {
                            stringResource(R.string.guide_v2_remaining_min, minutes)
                        }
                        stringResource(R.string.guide_v2_remaining, amount)
                    }
                    if (remaining != null) {
                        Text(remaining, color = AppColors.brand, style = MaterialTheme.typography.labelMedium)
                    }
                }
                // Sits at the bottom right of the hero, next to the weighted text column.
                WatchHint(isTv)
            }
        }
    }
}

// Linha da grade: no modo dividido, card do canal + programas; senao, um tile so.
@Composable
fun GuideRow(
    stream: LiveStream,
    state: EpgState,
    split: Boolean,
    now: Long,
    requestFocus: Boolean,
    number: Int,
    onVisible: () -> Unit,
    onRetry: () -> Unit,
    onZap: () -> Unit,
    onFocused: () -> Unit,
) {
    // Keyed on the stream id, so onVisible runs once when the row enters composition and again
    // only if the row is reused for another stream, not on every recomposition.
    LaunchedEffect(stream.streamId) { onVisible() }
    val focusRequester = remember { FocusRequester() }
    // The effect runs only while requestFocus is true and only once per entry into that branch.
    // The requester is attached to the card or tile below, and the effect runs after composition,
    // so the modifier is in place by the time requestFocus is called.
    if (requestFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
    if (split) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onZap is used both for the card click and for every programme click in the list, so
            // clicking any programme zaps this channel.
            ChannelCard(stream, number, onZap, onFocused, Modifier.width(columnWidth).focusRequester(focusRequester))
            // The list gets the width left after the 300 dp card and the 16 dp gap.
            ProgrammeList(state, now, onZap, onRetry, onFocused, Modifier.weight(1f))
        }
    } else {
        ChannelTile(stream, state, now, onZap, onRetry, onFocused, Modifier.focusRequester(focusRequester))
    }
}

// Cabecalho da grade: rotulo "agora" sobre a coluna do canal e quatro marcas de 30 em 30 minutos.
@Composable
fun TimeHeader(now: Long, modifier: Modifier) {
    // The fixed columnWidth box plus the 16 dp spacer match the card width and the 16 dp gap in
    // split rows, so the marks start over the programme list.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.width(columnWidth)) {
            Text(
                stringResource(R.string.guide_now_label).uppercase(),
                color = AppColors.accent, fontWeight = FontWeight.Black,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        Spacer(Modifier.width(16.dp))
        Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(64.dp)) {
            repeat(4) {
                // The marks are now, now + 1800, now + 3600 and now + 5400 seconds, that is
                // 30-minute steps. now is not rounded, so the marks fall on the current minute,
                // not on the half hour.
                Text(formatTime(it * 1800L + now), color = AppColors.textTertiary, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}

/**
 * A small white play icon on black at about half opacity, with no content description.
 */
@Composable
fun PlayBadge() {
    Surface(shape = RoundedCornerShape(6.dp), color = Color(0x80000000)) {
        Icon(
            Icons.Filled.PlayArrow, contentDescription = null,
            modifier = Modifier.padding(4.dp).size(16.dp), tint = Color.White,
        )
    }
}

// Tile do canal no modo empilhado: logo, nome e o programa atual.
@Composable
fun ChannelTile(
    stream: LiveStream,
    state: EpgState,
    now: Long,
    onClick: () -> Unit,
    onRetry: () -> Unit,
    onFocused: () -> Unit,
    modifier: Modifier,
) {
    // The whole tile is the click and focus target in stacked mode; clicking zaps and gaining
    // focus reports to the screen.
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { if (it.isFocused) onFocused() }
            .focusScale(),
        shape = RoundedCornerShape(AppRadius.card),
        color = AppColors.surfaceGlass,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ChannelLogo(stream.name, stream.streamIcon, Modifier.size(56.dp))
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    stream.name.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis,
                    color = AppColors.textPrimary, style = MaterialTheme.typography.titleSmall,
                )
                // In this layout the no-programme text is the retry control; clicking it calls
                // onRetry.
                when (state) {
                    EpgState.Loading -> ShimmerBox(Modifier.fillMaxWidth().height(14.dp))
                    EpgState.Empty -> Text(
                        stringResource(R.string.guide_no_program),
                        modifier = Modifier.clickable(onClick = onRetry),
                        color = AppColors.textSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    is EpgState.Loaded -> {
                        // Unlike the hero, a blank title is shown as it is here; only a null title
                        // falls back.
                        val current = findCurrentAndNext(state.programmes, now).first
                        SecondaryText(current?.title ?: stringResource(R.string.guide_no_program))
                        ProgrammeProgress(current, now)
                    }
                }
            }
        }
    }
}

// Bloco de um programa; largura proporcional a duracao.
@Composable
fun ProgrammeBlock(
    programme: EpgProgramme,
    isAiring: Boolean,
    now: Long,
    onClick: () -> Unit,
    onFocused: () -> Unit,
) {
    // Width in whole minutes × 3.3 dp, using integer math. A 60-minute show gives 60 × 33 / 10 =
    // 198 dp. A 45-minute show gives 148, which is raised to 180. A 3-hour show gives 594, which
    // is capped at 420. A missing time, or a stop at or before the start, gives 220 dp.
    val start = programme.startSeconds
    val stop = programme.stopSeconds
    // 3,3 dp por minuto, entre 180 e 420 dp; sem horario valido, 220 dp.
    val width = if (start != null && stop != null && stop > start) {
        ((((stop - start) / 60L).toInt() * 33 / 10).coerceIn(180, 420)).dp
    } else {
        220.dp
    }
    val shape = RoundedCornerShape(AppRadius.card)
    // The outer Box carries size, focus reporting, scroll-into-view and focus scaling; the Surface
    // inside takes the click. onFocusChanged here sees the focus of that inner focusable Surface.
    Box(
        modifier = Modifier
            .width(width)
            .height(80.dp)
            .onFocusChanged { if (it.isFocused) onFocused() }
            .bringIntoViewOnFocus()
            .focusScale(scale = 1.03f, shape = shape),
        contentAlignment = Alignment.CenterStart,
    ) {
        Surface(
            onClick = onClick,
            modifier = Modifier.fillMaxSize(),
            shape = shape,
            color = AppColors.surfaceGlass,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .then(if (isAiring) Modifier.border(1.5.dp, AppColors.accent, shape) else Modifier)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    programme.title.orEmpty(),
                    color = AppColors.textPrimary, maxLines = 2, overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleSmall,
                )
                // With no stop time only the start is shown; with neither time the line is empty.
                val startText = formatTime(programme.startSeconds)
                val stopText = formatTime(programme.stopSeconds)
                Text(
                    if (stopText.isBlank()) startText else "$startText \u2013 $stopText",
                    color = if (isAiring) AppColors.accent else AppColors.textTertiary,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}

// Linha de programas do canal, conforme o estado do EPG.
@Composable
fun ProgrammeList(
    state: EpgState,
    now: Long,
    onProgrammeClick: () -> Unit,
    onRetry: () -> Unit,
    onFocused: () -> Unit,
    modifier: Modifier,
) {
    Box(modifier = modifier.height(rowHeight), contentAlignment = Alignment.CenterStart) {
        when (state) {
            EpgState.Loading -> LoadingPlaceholders()
            EpgState.Empty -> EmptyProgrammes()
            is EpgState.Loaded -> {
                // Only the first airing programme is marked, even if several overlap now; -1 (none
                // airing) marks none.
                val airingIndex = state.programmes.indexOfFirst { it.isAiring(now) }
                // The row scrolls freely, and each block brings itself into view when it takes
                // focus.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(spacing)) {
                    itemsIndexed(state.programmes) { index, programme ->
                        ProgrammeBlock(
                            programme = programme, isAiring = index == airingIndex, now = now,
                            onClick = onProgrammeClick,
                            onFocused = onFocused,
                        )
                    }
                }
            }
        }
    }
}

// Barra de progresso do programa atual (vazia sem programa ou sem horario valido).
@Composable
fun ProgrammeProgress(programme: EpgProgramme?, now: Long) {
    val start = programme?.startSeconds
    val stop = programme?.stopSeconds
    // Fraction of the programme that has elapsed. For start 1000, stop 4600 and now 1900, that is
    // 900 / 3600 = 0.25. Before the start it is clamped to 0, after the stop to 1, and a missing
    // or zero-length span gives 0.
    val progress = if (start != null && stop != null && stop - start > 0L) {
        (now - start).coerceIn(0L, stop - start).toFloat() / (stop - start)
    } else {
        0f
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(3.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(AppColors.progressTrack),
    ) {
        // At 0 no fill is drawn at all, so only the grey track shows.
        if (progress > 0f) {
            Box(
                Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(progress)
                    .clip(RoundedCornerShape(2.dp))
                    .brandGradient(RoundedCornerShape(2.dp)),
            )
        }
    }
}

@Composable
fun SecondaryText(text: String) {
    // One place for the secondary colour and body style used by tiles and the empty strip.
    Text(text, color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
}

// Faixa mostrada quando o canal nao tem programacao.
@Composable
fun EmptyProgrammes() {
    // Unlike the stacked tile's empty text, this strip has no click and so offers no retry.
    Surface(
        modifier = Modifier.fillMaxWidth().height(80.dp),
        shape = RoundedCornerShape(AppRadius.card),
        color = AppColors.surfaceGlass,
    ) {
        Box(modifier = Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.CenterStart) {
            SecondaryText(stringResource(R.string.guide_no_program))
        }
    }
}

// Dica de assistir: texto diferente para controle remoto (TV) e toque.
@Composable
fun WatchHint(isTv: Boolean) {
    Row(
        modifier = Modifier
            .glassPill(RoundedCornerShape(AppRadius.pill))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, with no content description; the text beside it carries the
        // meaning.
        Icon(Icons.Filled.PlayArrow, contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.accent)
        Text(
            stringResource(if (isTv) R.string.guide_v2_watch else R.string.guide_v2_watch_touch),
            color = AppColors.textPrimary, maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

fun formatTime(seconds: Long?): String {
    // Null gives an empty string, which callers treat as "no time" through isBlank checks.
    if (seconds == null) return ""
    // Epoch seconds are turned into milliseconds for Date.
    return timeFormat.format(Date(seconds * 1000))
}

// No ar: inicio <= agora < fim; sem horarios, vale a marcacao do proprio EPG.
fun EpgProgramme.isAiring(now: Long): Boolean {
    val s = startSeconds
    val e = stopSeconds
    // A half-open interval: for start 100 and stop 200, now = 200 is no longer airing. If either
    // time is missing, the programme's own markedNow flag decides.
    return if (s != null && e != null) now >= s && now < e else markedNow
}

// Programa atual + o proximo, dada a lista e o instante agora (epoch s).
fun findCurrentAndNext(programmes: List<EpgProgramme>, now: Long): Pair<EpgProgramme?, EpgProgramme?> {
    // Takes the first airing entry in list order; i is -1 when none is airing, and getOrNull then
    // gives null.
    val i = programmes.indexOfFirst { it.isAiring(now) }
    val current = programmes.getOrNull(i)
    // Next is the entry after current in list order. If nothing is airing, or current is the last
    // entry, it is the first entry in list order whose start is after now. Entries without a start
    // never qualify there.
    val next = if (i >= 0 && i + 1 < programmes.size) programmes[i + 1]
        else programmes.firstOrNull { p -> p.startSeconds?.let { it > now } == true }
    return current to next
}

/** A section's label over its rows: small accent capitals. */
@Composable
fun SectionLabel(text: String) {
    // Kotlin's uppercase() is locale-independent, so the label reads the same in any device
    // locale.
    Text(text.uppercase(), color = AppColors.accent, style = MaterialTheme.typography.labelMedium)
}
