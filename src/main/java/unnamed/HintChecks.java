/*
 * Static helpers that read hint entries from a ScopeData's values map while holding the
 * ScopeData's lock, plus a factory that builds a new ScopeData holding a type-check hint.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class HintChecks {

    /**
     * True only when the stored flag equals Boolean.TRUE; a missing entry or a value of another
     * type gives false.
     */
    public static boolean isFromHybridSdk(ScopeData scopeData) {
        Boolean expected = Boolean.TRUE;
        Object value;
        // Reads under the scopeData monitor, so the lookup does not interleave with other code
        // that locks the same object.
        synchronized (scopeData) {
            Class<Boolean> type = Boolean.class;
            value = scopeData.values.get("sentry:isFromHybridSdk");
            if (!type.isInstance(value)) {
                // A value of another type only counts when it matches the registered primitive type
                Class primitiveType = (Class) ScopeData.PRIMITIVE_TYPES.get(Boolean.class.getCanonicalName());
                if (!(value != null && Boolean.class.isPrimitive() && primitiveType != null && primitiveType.isInstance(value))) {
                    value = null;
                }
            }
        }
        return expected.equals(value);
    }

    public static Object getTypeCheckHint(ScopeData scopeData) {
        Object value;
        synchronized (scopeData) {
            value = scopeData.values.get("sentry:typeCheckHint");
        }
        return value;
    }

    public static boolean isValidTypeCheckHint(ScopeData scopeData) {
        // True unless the hint is a CachedEventHint that is not also a ScopeAppliedHint; a missing
        // or null hint gives true.
        return !CachedEventHint.class.isInstance(getTypeCheckHint(scopeData)) || ScopeAppliedHint.class.isInstance(getTypeCheckHint(scopeData));
    }

    /**
     * Builds a fresh ScopeData each time rather than changing an existing one.
     */
    public static ScopeData fromTypeCheckHint(Object obj) {
        ScopeData scopeData = new ScopeData();
        scopeData.put("sentry:typeCheckHint", obj);
        return scopeData;
    }
}
