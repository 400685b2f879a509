/*
 * A no-argument callback that reads the id of the stored DoramaCard and hands it to the onCardId
 * function, then returns Unit. The id is read on each invoke, not when the object is built.
 */
package app.screens;

import com.melrelin.app.core.data.DoramaCard;

public final class CardIdCallbackAction implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function1 onCardId;
    public final DoramaCard card;
    /**
     * mode picks a case in invoke, but every case, default included, reads the id and calls
     * onCardId the same way, so any int gives the same behaviour.
     */
    public final int mode;

    public CardIdCallbackAction(kotlin.jvm.functions.Function1 composableFunction1, DoramaCard doramaCard, int mode) {
        this.mode = mode;
        this.onCardId = composableFunction1;
        this.card = doramaCard;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                String id = card.getId();
                onCardId.invoke(id);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String id = card.getId();
                onCardId.invoke(id);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                String id = card.getId();
                onCardId.invoke(id);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String id = card.getId();
                onCardId.invoke(id);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
