// Stand-in for Google's consent SDK (not served here): non-null check used by its inlined code.
package androidx.appcompat;

public final class a {
    public static void i(Object value, Class<?> type) {
        if (value == null) throw new NullPointerException(type.getName() + " must not be null");
    }
}
