/*
 * Pairs an Android Context with an optional HermeticFileOverridesSupplier and hands both out
 * through the ContextProvider accessors. equals and hashCode compare by content over both values.
 * A null overrides supplier counts as a value of its own: it equals only another null, and it
 * hashes to 0.
 */
package unnamed;

import android.content.Context;

import javax.annotation.Nullable;

public final class FlagsContextValue extends ContextProvider {

    public final Context context;
    @Nullable public final HermeticFileOverridesSupplier hermeticFileOverrides;

    public FlagsContextValue(Context context, @Nullable HermeticFileOverridesSupplier hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    @Nullable
    public final HermeticFileOverridesSupplier getNullableResult() {
        return hermeticFileOverrides;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final String toString() {
        return "FlagsContext{"
            + "context=" + context.toString() + ", "
            + "hermeticFileOverrides=" + hermeticFileOverrides
            + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ContextProvider, not just this class, and reads the other side through
        // getContext and getNullableResult instead of its fields.
        if (o instanceof ContextProvider) {
            ContextProvider that = (ContextProvider) o;
            // Context equality goes through Context.equals, so two wrappers of the same context
            // instance match, while distinct contexts follow whatever equals that Context class
            // defines.
            return this.context.equals(that.getContext())
                && (this.hermeticFileOverrides == null ? that.getNullableResult() == null : this.hermeticFileOverrides.equals(that.getNullableResult()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 1 and, for each field in turn, multiplies by 1000003 and XORs in that
        // field's hash, so both the context and the overrides affect the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= context.hashCode();
        h$ *= 1000003;
        h$ ^= (hermeticFileOverrides == null) ? 0 : hermeticFileOverrides.hashCode();
        return h$;
    }

}
