/*
 * Encoder of last resort: any input fails with an EncodingException naming its canonical class, so
 * input must be non-null.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

/** Fallback encoder which throws EncodingException. */
public final class FallbackEncoder implements ResultTransformer {
  @Override
  public final void encode(Object input, Object ctx) {
    throw new EncodingException(
        "Couldn't find encoder for type " + input.getClass().getCanonicalName());
  }
}
