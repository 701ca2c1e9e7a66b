package i.o.c;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null and equality checks under the short name that the Java code calls them by;
 * each hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class j_2 {
    private j_2() {
    }

    /** A parameter that Kotlin declared non-null was null: throws. */
    public static void a(String paramName) {
        Intrinsics.checkNotNullParameter(null, paramName);
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
