/*
 * Value object for one episode choice: its number and whether it is current and locked. equals,
 * hashCode and toString cover all three fields.
 */
package app.shorts;

public final class ShortEpisodeOption {
    public final boolean current;
    public final int number;
    public final boolean locked;

    /**
     * The constructor takes number, current and locked in that order, which is not the order the
     * fields are declared in.
     */
    public ShortEpisodeOption(int i, boolean z, boolean z5) {
        this.number = i;
        this.current = z;
        this.locked = z5;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortEpisodeOption)) {
            return false;
        }
        ShortEpisodeOption shortEpisodeOption = (ShortEpisodeOption) obj;
        return this.number == shortEpisodeOption.number && this.current == shortEpisodeOption.current && this.locked == shortEpisodeOption.locked;
    }

    public final int hashCode() {
        // Uses the Boolean hash values 1231 and 1237. For number 3, current true and locked false,
        // the hash is (93 + 1231) * 31 + 1237 = 42281.
        return (this.number * 31 + (this.current ? 1231 : 1237)) * 31 + (this.locked ? 1231 : 1237);
    }

    public final String toString() {
        return "ShortEpisodeOption(number=" + this.number + ", current=" + this.current + ", locked=" + this.locked + ")";
    }
}
