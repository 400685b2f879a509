package app.screens;

import com.melrelin.app.core.data.DoramaCard;

/**
 * Every mode does the same thing: it passes the card's id to onCardId. The id is read from the
 * card on each invoke, not when the action is built.
 */
public final class CardIdCallbackAction implements i9.a_2 {

    public final i9.l_2 onCardId;
    public final DoramaCard card;
    public final int mode;

    public CardIdCallbackAction(i9.l_2 composableFunction1, DoramaCard doramaCard, int mode) {
        this.mode = mode;
        this.onCardId = composableFunction1;
        this.card = doramaCard;
    }

    @Override
    public final Object invoke() {
        // The four branches are identical, so the mode value does not change the behaviour.
        switch (mode) {
            case 0: {
                String id = card.getId();
                onCardId.invoke(id);
                return v8.t_2.a;
            }
            case 1: {
                String id = card.getId();
                onCardId.invoke(id);
                return v8.t_2.a;
            }
            case 2: {
                String id = card.getId();
                onCardId.invoke(id);
                return v8.t_2.a;
            }
            default: {
                String id = card.getId();
                onCardId.invoke(id);
                return v8.t_2.a;
            }
        }
    }
}
