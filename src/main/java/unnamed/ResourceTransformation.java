/*
 * Contract for producing a transformed Resource for a target width and height.
 */
package unnamed;

import com.bumptech.glide.SkGhdaWEKaWfcqtwESGtUicNna;

public interface ResourceTransformation<T> extends DigestUpdatable {
    Resource transform(SkGhdaWEKaWfcqtwESGtUicNna context, Resource resource, int width, int height);
}
