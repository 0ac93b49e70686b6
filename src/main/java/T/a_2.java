package T;

/**
 * Builds the preference keys "Count0", "ListItem3" and so on from a prefix and a counter index.
 */
public final class a_2 {
    public static String h(String prefix, int index) {
        return prefix + index;
    }
}
