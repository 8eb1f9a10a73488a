/*
 * Extends ComparisonParser with a stored builder, handing the features array, flag and code to the
 * parent constructor.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class FeatureResultHolder extends ComparisonParser {
    public final ComparisonParser.Builder result;

    public FeatureResultHolder(ComparisonParser.Builder result, Feature[] featureArr, boolean flag, int code) {
        super(featureArr, flag, code);
        this.result = result;
    }
}
