/*
 * Chains several resource transformations into one, passing each result into the next in list
 * order and returning the final result. Intermediate resources are recycled once the step after
 * them has produced its output, while the caller's input is always left intact. Equality, hash and
 * cache digest all come from the ordered list, so the same transformations in a different order
 * form a different key.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

public final class MultiTransformation<T> implements ResourceTransformation<T> {
  public final List<? extends ResourceTransformation<T>> transformations;

  @SafeVarargs
  public MultiTransformation(ResourceTransformation<T>... transformations) {
    // An empty chain is rejected, so transform always runs at least one step.
    if (transformations.length == 0) {
      throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
    }
    // The list is a fixed-size view over the varargs array.
    this.transformations = Arrays.asList(transformations);
  }

  @Override
  public final Resource transform(com.bumptech.glide.SkGhdaWEKaWfcqtwESGtUicNna context, Resource resource,
                                  int outWidth, int outHeight) {
    Resource previous = resource;

    // Example with steps A then B on input r0: A returns r1 and r0 is kept because it is the
    // input; B returns r2 and r1 is recycled because it is neither r0 nor r2.
    for (final ResourceTransformation<T> transformation : transformations) {
      Resource transformed = transformation.transform(context, previous, outWidth, outHeight);

      // Recycle intermediate results, but never the input or the resource just produced
      if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
        previous.recycle();
      }

      // A step that returns its input unchanged leaves previous as the same object, so it is not
      // recycled.
      previous = transformed;
    }

    return previous;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof MultiTransformation) {
      MultiTransformation<?> other = (MultiTransformation) o;
      return transformations.equals(other.transformations);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return transformations.hashCode();
  }

  @Override
  public final void updateDigest(MessageDigest messageDigest) {
    // Each step adds to the digest in list order, so reordering changes the resulting key.
    for (ResourceTransformation<T> transformation : transformations) {
      transformation.updateDigest(messageDigest);
    }
  }
}
