/*
 * Value key that pairs an API key with a Play services Feature. Equality and the hash code both
 * come from the two fields together, and toString lists them by name.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import java.util.Arrays;

public final class FeatureKey {
    public final ApiKey<?> key;
    public final Feature feature;

    public FeatureKey(ApiKey apiKey, Feature feature) {
        this.key = apiKey;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null and objects of any other type compare unequal; otherwise both fields must match.
        if (obj != null && (obj instanceof FeatureKey)) {
            FeatureKey featureKey = (FeatureKey) obj;
            if (EqualityUtils.objectsEqual(this.key, featureKey.key) && EqualityUtils.objectsEqual(this.feature, featureKey.feature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes both fields together, so keys that are equal give equal hashes; a null field
        // counts as 0 in Arrays.hashCode.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        EqualityUtils.ToStringHelper toStringHelper = new EqualityUtils.ToStringHelper(this);
        toStringHelper.addValue("key", this.key);
        toStringHelper.addValue("feature", this.feature);
        return toStringHelper.toString();
    }
}
