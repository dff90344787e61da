/*
 * Null guard that returns its argument as Object, so callers cast the result back.
 */
package util;

public final class Checks {

    /**
     * Returns the value, or throws NullPointerException when it is null.
     */
    public static Object notNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Must not be null");
        }
        return value;
    }
}
