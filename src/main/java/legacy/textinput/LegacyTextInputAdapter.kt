/*
 * Connects an editor's text-input calls to the attached input node and the current input session.
 * b and c both start a session through launchSession: b passes a request, c passes null, and f
 * cancels the launched job. a writes fresh layout data into the session's cursor-anchor monitor. e
 * pushes a new editor value into the session and its weakly held connections, clears the cached
 * layout data, and then tells the input method about the change in one of three ways. inputNode
 * must be set before any launch, and it is cleared by detachNode.
 */
package legacy.textinput

import app.loading.d1_2
import app.loading.f2_2
import app.loading.g2_2
import app.loading.m3_2

import android.graphics.Rect
import android.view.View

import androidx.lifecycle.b0_2

import app.editor.g0_2
import app.editor.r1_2

import i2.f0_2
import i2.h0

import o2.a0_2

import s9.o1_2
import s9.z_2

import v9.d0_2
import v9.e0_2

class LegacyTextInputAdapter : o2.v_2 {

    /**
     * Session launches and the d and h calls all go through this node; launchSession, d and h do
     * nothing while it is null.
     */
    var inputNode: LegacyTextInputNode? = null
    var launchedJob: o1_2? = null
    var session: LegacyTextInputSession? = null
    var eventChannel: d0_2<Any?>? = null

    /**
     * The channel is created lazily on the first read and reused afterwards; if no channel exists
     * and the flag d0.d_2.a is false, null is returned and nothing is stored.
     */
    val textInputEvents: v9.w_2<Any?>?
        get() {
            eventChannel?.let { return it }

            if (!d0.d_2.a) return null

            val newChannel: d0_2<Any?> = e0_2.b(0, 2, u9.a_2.DROP_LATEST)
            eventChannel = newChannel

            return newChannel
        }

    fun detachNode(node: LegacyTextInputNode) {
        // The check compares by identity, so detaching any node other than the attached one throws
        // IllegalStateException and leaves inputNode unchanged.
        check(inputNode === node) {
            "Expected textInputModifierNode to be $node but was $inputNode"
        }

        inputNode = null
    }

    override fun a(
        textFieldValue: a0_2,
        offsetMapping: o2.t_2,
        textLayoutResult: f0_2,
        textFieldToRootTransform: d1_2,
        innerTextFieldBounds: h1.d_2,
        decorationBoxBounds: h1.d_2,
    ) {
        // With no active session, the layout data is dropped rather than kept for a later session.
        session?.let { session ->
            val monitor = session.cursorAnchorMonitor
            // The five fields are written under the monitor's lock, so a reader holding the same
            // lock never sees old and new layout data mixed; an update is requested only while
            // monitoring is on or an immediate update is pending.
            synchronized(monitor.lock) {
                monitor.textFieldValue = textFieldValue
                monitor.offsetMapping = offsetMapping
                monitor.textLayoutResult = textLayoutResult
                monitor.innerTextFieldBounds = innerTextFieldBounds
                monitor.decorationBoxBounds = decorationBoxBounds
                if (monitor.monitorEnabled || monitor.immediatePending) {
                    monitor.requestUpdate()
                }
            }
        }
    }

    override fun b(
        value: a0_2,
        textFieldPosition: o2.m_2,
        imeOptions: c0.m_2,
        onEditCommand: g0_2,
    ) {
        // Wraps the value, this adapter, the position, the options and the edit callback into an
        // r1_2 request for launchSession.
        r1_2(
            value,
            this,
            textFieldPosition,
            imeOptions,
            onEditCommand,
        ).let(::launchSession)
    }

    override fun c() {
        launchSession(null)
    }

    override fun d() {
        val backwardsCompatNode = inputNode ?: return
        (z1.f_2.i(backwardsCompatNode, f2_2.n) as m3_2?)?.let { (it as g2_2).b() }
    }

    override fun e(oldValue: a0_2?, newValue: a0_2) {
        session?.let { session ->
            val compositionChanged = !h0.a(session.state.b, newValue.b) ||
                session.state.c != newValue.c
            // compositionChanged above compares against the previous session.state, so it must be
            // computed before this assignment replaces that state.
            session.state = newValue

            // Connections are held weakly; an entry whose referent is gone is skipped here and in
            // the loop below.
            session.connections.forEach { wr ->
                wr.get()?.state = newValue
            }

            val monitor = session.cursorAnchorMonitor
            // The cached layout data describes the old value, so it is cleared and stays null
            // until a() supplies data for the new value.
            synchronized(monitor.lock) {
                monitor.textFieldValue = null
                monitor.offsetMapping = null
                monitor.textLayoutResult = null
                monitor.innerTextFieldBounds = null
                monitor.decorationBoxBounds = null
            }
            when {
                // For an unchanged value, the input method hears about the selection only when
                // compositionChanged found a difference from the prior session state; -1 stands in
                // for each missing composition bound.
                oldValue == newValue -> {
                    if (compositionChanged) {
                        session.inputMethodManager.manager().updateSelection(
                            session.inputMethodManager.view as View,
                            h0.e(newValue.b),
                            h0.d(newValue.b),
                            session.state.c?.let { h0.e(it.a) } ?: -1,
                            session.state.c?.let { h0.d(it.a) } ?: -1,
                        )
                    }
                }

                // Input restarts when oldValue.a.c differs, or when h0.a holds for the two
                // selections while the compositions differ; a null oldValue never takes this
                // branch.
                oldValue != null &&
                    (
                        oldValue.a.c != newValue.a.c ||
                            (
                                h0.a(oldValue.b, newValue.b) &&
                                    oldValue.c != newValue.c
                                )
                        ) -> {
                    session.inputMethodManager.manager().restartInput(session.inputMethodManager.view as View)
                }

                else -> {
                    // In every other case, each live and active connection gets the new state;
                    // extracted text is sent only when that connection monitors it, and the
                    // selection and composition bounds follow.
                    session.connections.forEach { wr ->
                        val connection = wr.get()
                        if (connection != null) {
                            val state = session.state
                            val holder = session.inputMethodManager
                            if (connection.active) {
                                connection.state = state
                                if (connection.extractedTextMonitor) {
                                    val token = connection.extractedTextToken
                                    val text = com.google.crypto.tink.shaded.protobuf.r1_2.j(state)
                                    holder.manager().updateExtractedText(holder.view as View, token, text)
                                }
                                val composition = state.c
                                val selection = state.b
                                holder.manager().updateSelection(
                                    holder.view as View,
                                    h0.e(selection),
                                    h0.d(selection),
                                    composition?.let { h0.e(it.a) } ?: -1,
                                    state.c?.let { h0.d(it.a) } ?: -1,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun f() {
        // The job is cleared after c(null), so a later f() does not reach it again; reading
        // textInputEvents here can create the channel if none exists yet.
        launchedJob?.c(null)
        launchedJob = null
        textInputEvents?.let { (it as d0_2<*>).b() }
    }

    override fun g(rect: h1.d_2) {
        session?.apply {
            // The edges pass through k9.a_2.I into integer coordinates and are stored as
            // focusedRect.
            focusedRect = Rect(
                k9.a_2.I(rect.a),
                k9.a_2.I(rect.b),
                k9.a_2.I(rect.c),
                k9.a_2.I(rect.d),
            )

            // The view is asked to show the rectangle only while there are no connections, and it
            // receives a copy rather than the stored focusedRect.
            if (connections.isEmpty()) focusedRect?.let { view.requestRectangleOnScreen(Rect(it)) }
        }
    }

    override fun h() {
        val backwardsCompatNode = inputNode ?: return
        (z1.f_2.i(backwardsCompatNode, f2_2.n) as m3_2?)?.let { (it as g2_2).a() }
    }

    /**
     * Builds the session block from the request, this adapter and the node, then launches it from
     * node.g0() only when node.v is true; otherwise launchedJob becomes null. With no node
     * attached, nothing changes, launchedJob included.
     */
    private fun launchSession(request: r1_2?) {
        val node = inputNode ?: return
        val block = b0_2(
            request,
            this,
            node,
            null,
            4,
        )
        launchedJob = if (node.v) {
            z_2.p(
                node.g0(),
                null,
                s9.y_2.UNDISPATCHED,
                a0.h_2(
                    node,
                    block,
                    null,
                    9,
                ),
                1,
            )
        } else null
    }
}
