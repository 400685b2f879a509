package app.shorts;

/**
 * Built once at class initialization. Each key ties a fixed integer to one ContentSlots entry.
 */
public abstract class ItemKeys {
    public static final x0.a_2 keyOne = new x0.a_2(-931632878, ContentSlots.categoriesTitle, false);
    public static final x0.a_2 keyTwo = new x0.a_2(776197593, ContentSlots.emptyMessage, false);
    public static final x0.a_2 keyThree = new x0.a_2(1292462333, ContentSlots.loadingIndicator, false);
    public static final x0.a_2 keyFour = new x0.a_2(410436742, ContentSlots.retryDefaultButton, false);
}
