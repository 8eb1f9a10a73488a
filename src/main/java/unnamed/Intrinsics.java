/*
 * Static forwarders to Kotlin's runtime checks. Each method hands its arguments, reordered where
 * needed, to kotlin.jvm.internal.Intrinsics, and the older names route through the newer
 * overloads, so every check ends in the Kotlin runtime. The class keeps no state.
 */
package unnamed;

/**
 * Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics) under the name the files of this package
 * and their importers use; the files pass the name and the value in either order, so each check takes both.
 */
public final class Intrinsics {
    /**
     * There are no instances; every member is static.
     */
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Java picks this overload when both arguments are Strings. The value passed on is null when
     * either argument is null, so ("a", null) and (null, "b") both throw, naming "parameter".
     */
    public static void checkNotNullParameter(String first, String second) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first == null ? null : second, "parameter");
    }

    /**
     * Java resolves these older-named overloads by the static argument types, and each forwards to
     * the same-shaped check above.
     */
    public static void checkParameterIsNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkParameterIsNotNull(String first, String second) {
        checkNotNullParameter(first, second);
    }

    public static void requireNotNullParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * As in the two-String parameter check, a null in either argument throws, here naming
     * "expression".
     */
    public static void checkNotNullExpressionValue(String first, String second) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(first == null ? null : second, "expression");
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void requireNonNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /**
     * Kotlin's string concatenation, which writes a null first argument as "null" instead of
     * throwing.
     */
    public static String stringPlus(String first, Object second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Both names throw Kotlin's UninitializedPropertyAccessException carrying the property name,
     * so neither returns normally.
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
