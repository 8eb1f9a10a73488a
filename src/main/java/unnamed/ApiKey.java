/*
 * Identifies an API client by its Api, options and tag, so that two keys built from equal triples
 * compare equal and hash alike, which lets them serve as map or set keys.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class ApiKey<O extends Api.ApiOptions> {
    public final Api<O> api;
    public final O options;
    public final String tag;
    public final int hash;

    public ApiKey(Api<O> api, O options, String tag) {
        this.api = api;
        this.options = options;
        this.tag = tag;
        // The hash is computed once here, and because the three fields are final it stays
        // consistent with equals, which compares the same three values.
        this.hash = Arrays.hashCode(new Object[]{api, options, tag});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey<?> other = (ApiKey<?>) obj;
        return EqualityUtils.objectsEqual(this.api, other.api) &&
                EqualityUtils.objectsEqual(this.options, other.options) &&
                EqualityUtils.objectsEqual(this.tag, other.tag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
