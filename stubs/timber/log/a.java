// Stand-in for Timber's facade under its shrunk name: hands each call on to timber.log.Timber.
package timber.log;

public final class a {
    public static int f() { return Timber.treeCount(); }

    public static void b(Throwable t, String message) { Timber.d(t, message); }

    public static void d(Throwable t, String message) { Timber.e(t, message); }
}
