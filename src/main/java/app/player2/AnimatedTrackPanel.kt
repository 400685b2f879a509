/*
 * Builds the player's track panel: each invoke reads the current PanelMenu from panelState, wraps
 * the constructor's callbacks in small action objects that also capture panelState and scope, and
 * passes them with model, progress, tracks, items and both pickers to PlayerUi.PlayerPanel. Each
 * wrapper is stored through the composer and rebuilt only under the checks in its own block, so
 * one wrapper object can serve many calls. panelState and scope are the state these wrappers
 * share; SelectionCallback, for one, clears panelState and adds to scope's count after forwarding
 * a choice.
 */
package app.player2

import com.melrelin.app.core.data.CounterAction
import ui.PlayerUi

class AnimatedTrackPanel(
    val model: ActiveState,
    val progress: PlaybackProgress,
    val tracks: PlayerTracks,
    val items: List<Any>,
    val audioPicker: g1.p_2,
    val subtitlePicker: g1.p_2,
    val onAudioSelect: (Any?) -> Unit,
    val onSubtitleSelect: (Any?) -> Unit,
    val onDismiss: () -> Unit,
    val onVideoSelect: (Any?) -> Unit,
    val onClose: () -> Unit,
    val onBack: () -> Unit,
    val onOptionSelect: (Any?) -> Unit,
    val onReset: () -> Unit,
    val panelState: p0.w0_2,
    val scope: p0.a1_2,
) : (o.u_2, p0.p_2, Int) -> Unit {

    override fun invoke(visibilityScope: o.u_2, composer: p0.p_2, changed: Int): Unit {
        val panel = panelState
        // The cast lets null through as a null menu, but a non-null value of any other type throws
        // ClassCastException.
        val menu = panel.value as PanelMenu?
        // Each callback is remembered and rebuilt only when its input changes.
        composer.T(271813440)
        val audioSelect = onAudioSelect
        val audioChanged = composer.f(audioSelect)
        var primary = composer.K()
        val empty = p0.l_2.a
        val counter = scope
        // A new CallbackAction is built when composer.f reports true for audioSelect or
        // composer.K() returns the same object as `empty`; otherwise the returned object is reused
        // as is.
        if (audioChanged || primary === empty) {
            primary = CallbackAction(audioSelect, counter, 0)
            composer.d0(primary)
        }
        val primaryAction = primary as () -> Unit
        composer.q(false)
        composer.T(271815359)
        val audioChangedAgain = composer.f(audioSelect)
        var secondary = composer.K()
        if (audioChangedAgain || secondary === empty) {
            // Both audio wrappers hold onAudioSelect and scope and differ only in the trailing 0
            // or 1.
            secondary = CallbackAction(audioSelect, counter, 1)
            composer.d0(secondary)
        }
        val secondaryAction = secondary as () -> Unit
        composer.q(false)
        composer.T(271817341)
        val dismiss = onDismiss
        val dismissChanged = composer.f(dismiss)
        var dismissed = composer.K()
        if (dismissChanged || dismissed === empty) {
            dismissed = CountingAction(dismiss, counter, 2)
            composer.d0(dismissed)
        }
        val dismissAction = dismissed as () -> Unit
        var stateSelect = kotlin.jvm.internal.k_2.g(271819229, composer, false)
        // No change check guards this slot or the next: StateCallback and StateAction are built
        // only when the stored value is `empty`, so they keep the panelState and scope they first
        // captured.
        if (stateSelect === empty) {
            stateSelect = StateCallback(panel, counter, 2)
            composer.d0(stateSelect)
        }
        val stateCallback = stateSelect as (Any?) -> Unit
        var stateChange = kotlin.jvm.internal.k_2.g(271821151, composer, false)
        if (stateChange === empty) {
            stateChange = StateAction(panel, counter, 2)
            composer.d0(stateChange)
        }
        val stateAction = stateChange as () -> Unit
        composer.q(false)
        composer.T(271823186)
        val videoSelect = onVideoSelect
        val videoChanged = composer.f(videoSelect)
        var video = composer.K()
        if (videoChanged || video === empty) {
            // Variant 0 of SelectionCallback casts its argument to TrackOption, forwards it to
            // onVideoSelect, then sets panelState's value to null and adds one to scope, so the
            // next invoke reads a null menu.
            video = SelectionCallback(videoSelect, panel, counter, 0)
            composer.d0(video)
        }
        val videoCallback = video as (Any?) -> Unit
        composer.q(false)
        composer.T(271825841)
        val close = onClose
        val closeChanged = composer.f(close)
        var closing = composer.K()
        if (closeChanged || closing === empty) {
            closing = PanelAction(close, panel, counter, 0)
            composer.d0(closing)
        }
        val closeAction = closing as () -> Unit
        composer.q(false)
        composer.T(271828366)
        val back = onBack
        val backChanged = composer.f(back)
        var going = composer.K()
        if (backChanged || going === empty) {
            going = PanelAction(back, panel, counter, 1)
            composer.d0(going)
        }
        val backAction = going as () -> Unit
        composer.q(false)
        composer.T(271830932)
        val optionSelect = onOptionSelect
        val optionChanged = composer.f(optionSelect)
        var option = composer.K()
        if (optionChanged || option === empty) {
            // Variant 1 casts to EpisodeOption instead of TrackOption; the clearing and counting
            // are the same.
            option = SelectionCallback(optionSelect, panel, counter, 1)
            composer.d0(option)
        }
        val optionCallback = option as (Any?) -> Unit
        composer.q(false)
        composer.T(271834541)
        var reset = composer.K()
        if (reset === empty) {
            reset = CounterAction(counter, 5)
            composer.d0(reset)
        }
        val resetAction = reset as () -> Unit
        composer.q(false)
        // onAudioSelect goes in raw beside its two wrapped forms, and onSubtitleSelect and onReset
        // are passed unwrapped.
        PlayerUi.PlayerPanel(
            model,
            progress,
            tracks,
            items,
            audioPicker,
            subtitlePicker,
            menu,
            onAudioSelect,
            onSubtitleSelect,
            primaryAction,
            secondaryAction,
            dismissAction,
            stateCallback,
            stateAction,
            videoCallback,
            closeAction,
            backAction,
            optionCallback,
            onReset,
            resetAction,
            composer,
            221184
        )
    }
}
