package app.ui.nav

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** The dispose step of the player screens' lifecycle effects: removes the observer from the owner's lifecycle. */
class ObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val viewModel: Any,
    private val kind: Int,
) : androidx.compose.runtime.DisposableEffectResult {
    constructor(viewModel: Any, owner: LifecycleOwner, observer: LifecycleEventObserver, kind: Int) :
        this(owner, observer, viewModel, kind)

    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
