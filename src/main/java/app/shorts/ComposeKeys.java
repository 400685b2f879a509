package app.shorts;

/**
 * Each holder is created once, at class initialization, and shared by every caller. The integer
 * and slot pairing is fixed.
 */
public abstract class ComposeKeys {
    public static final x0.a_2 firstLambda = new x0.a_2(608539465, ContentSlots.retryButton, false);
    public static final x0.a_2 secondLambda = new x0.a_2(-1578058885, ContentSlots.episodesTitle, false);
    public static final x0.a_2 thirdLambda = new x0.a_2(-334762729, ContentSlots.noEpisodesText, false);
    public static final x0.a_2 fourthLambda = new x0.a_2(-229548623, ShortDetailBackButton.INSTANCE, false);
}
