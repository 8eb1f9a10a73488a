package unnamed;

import com.google.firebase.encoders.EncodingException;

/**
 * Encoder that always throws an {@link EncodingException} naming the type of the given value.
 */
public final class ThrowingEncoder implements EncoderFunction {

  @Override
  public void encode(Object o, Object mappedResult) {
    // A null value throws NullPointerException here before the message is built.
    throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
  }
}
