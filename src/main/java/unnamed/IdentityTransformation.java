/*
 * Resource transformation that leaves every resource untouched: transform returns its input
 * whatever the size arguments, and updateDigest adds nothing, so one shared INSTANCE serves all
 * types.
 */
package unnamed;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements ResourceTransformation<T> {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final uDGRM15rZJuDLarTNRjOTDiU2B6 transform(com.bumptech.glide.SkGhdaWEKaWfcqtwESGtUicNna glide, uDGRM15rZJuDLarTNRjOTDiU2B6 resource, int i, int i2) {
        return resource;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }
}
