// Stand-in for Kotlin's null/equality checks under a shrunk name: hands each call on to kotlin.jvm.internal.Intrinsics.
package com.bumptech.glide.load.engine;

import kotlin.jvm.internal.Intrinsics;

public final class p {
    public static void g(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void f(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void d(Object value) { Intrinsics.checkNotNull(value); }

    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }
}
