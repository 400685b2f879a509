/*
 * Replays DoramaItemRow.ContentContainer with a stored Modifier and composable content. The kind
 * field selects between two branches, but kind 0 and every other kind make the same call with the
 * same mask: changed ORed with 1 and passed through updateChangedFlags.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import rows.DoramaItemRow;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeLambdaWithModifier implements Function2 {

    public final int kind;

    public final Modifier modifier;

    public final ComposableLambda content;

    public final int changed;

    public ComposeLambdaWithModifier(Modifier modifier, ComposableLambda content, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) $composer;
        ((Number) changedValue).intValue();
        switch (kind) {
            case 0:
                int m = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DoramaItemRow.ContentContainer(this.modifier, this.content, composer, m);
                break;
            default:
                int m2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DoramaItemRow.ContentContainer(this.modifier, this.content, composer, m2);
                break;
        }
        return Unit.INSTANCE;
    }
}
