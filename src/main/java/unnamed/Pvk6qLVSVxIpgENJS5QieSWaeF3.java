package unnamed;

/**
 * Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics) under the shrunk name and member names the
 * files of this package call; each member passes on to the library's check.
 */
public final class Pvk6qLVSVxIpgENJS5QieSWaeF3 {
    private Pvk6qLVSVxIpgENJS5QieSWaeF3() {
    }

    /** checkNotNullParameter: the parameter's name, then its value. */
    public static void y61wN2d5JekZpCxk2eKuJ8mngVO2Y(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue: the expression, then its value. */
    public static void iIilfuZaFlSg5L1puZ(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullExpressionValue: the expression, then its value. */
    public static void X3Yl47W6qeLqh(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** areEqual */
    public static boolean iWxGtQnFK3Ejj4XQu0(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
