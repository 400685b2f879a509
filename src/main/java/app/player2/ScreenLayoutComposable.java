/*
 * Composable lambda that holds every argument of DoramaItemRow.PlayerScreenContent and reissues
 * that call whenever the composer invokes it. The arguments are player state, progress, tracks, an
 * item list, two focus requesters, a content mode and thirteen callbacks. Unlike the other
 * wrappers in this package, it stores no flags and uses a fixed constant for the change mask.
 */
package app.player2;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.components.DoramaItemRow;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLayoutComposable implements Function2 {
    public final PlayerState navController;
    public final PlaybackProgress host;
    public final PlayerTracks route;
    public final List items;
    public final FocusRequester leftModifier;
    public final FocusRequester rightModifier;
    public final ContentMode header;
    public final Function1 onA;
    public final Function1 onB;
    public final Function0 onC;
    public final Function0 onD;
    public final Function0 onE;
    public final Function1 onF;
    public final Function0 onG;
    public final Function1 onH;
    public final Function0 onI;
    public final Function0 onJ;
    public final Function1 onK;
    public final Function0 onL;
    public final Function0 onM;

    public ScreenLayoutComposable(PlayerState navController, PlaybackProgress host, PlayerTracks route, List items, FocusRequester leftModifier, FocusRequester rightModifier, ContentMode header, Function1 onA, Function1 onB, Function0 onC, Function0 onD, Function0 onE, Function1 onF, Function0 onG, Function1 onH, Function0 onI, Function0 onJ, Function1 onK, Function0 onL, Function0 onM, int unused) {
        this.navController = navController;
        this.host = host;
        this.route = route;
        this.items = items;
        this.leftModifier = leftModifier;
        this.rightModifier = rightModifier;
        this.header = header;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.onD = onD;
        this.onE = onE;
        this.onF = onF;
        this.onG = onG;
        this.onH = onH;
        this.onI = onI;
        this.onJ = onJ;
        this.onK = onK;
        this.onL = onL;
        this.onM = onM;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The mask comes from a fixed constant, so it is the same on every call whatever the
        // composer passes in.
        int changed = RecomposeScopeImplKt.updateChangedFlags(221185);
        // The two trailing zeros fill PlayerScreenContent's last int parameters, after the mask.
        // The callbacks repeat the Function0 and Function1 types, so the compiler cannot catch a
        // misordered argument; this order alone decides which callback each control gets.
        DoramaItemRow.PlayerScreenContent(this.navController, this.host, this.route, this.items, this.leftModifier, this.rightModifier, this.header, this.onA, this.onB, this.onC, this.onD, this.onE, this.onF, this.onG, this.onH, this.onI, this.onJ, this.onK, this.onL, this.onM, composer, changed, 0, 0);
        return Unit.INSTANCE;
    }
}
