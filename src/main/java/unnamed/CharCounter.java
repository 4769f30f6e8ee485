package unnamed;

/**
 * Counts the characters of the bubble text for the 33-character limit.
 */
public class CharCounter {

    public static long count(CharSequence text) {
        return text.length();
    }
}
