package app.shorts;

/**
 * Holders are built once during class initialization. The two keys differ only in integer and
 * slot.
 */
public abstract class SectionKeys {
    public static final x0.a_2 firstKey = new x0.a_2(-1618148296, ContentSlots.backButton, false);
    public static final x0.a_2 secondKey = new x0.a_2(-182216593, ContentSlots.retryFallbackButton, false);
}
