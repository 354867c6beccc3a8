/*
 * Static text lookup by key against one shared StringMap, with the result cast to String.
 */
package unnamed;

public class StringTable {

    private static StringMap table = new StringMap();

    public static String lookup(String key) {
        return (String) table.get(key);
    }
}
