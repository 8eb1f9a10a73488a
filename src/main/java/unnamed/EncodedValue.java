/*
 * Wraps a text value as a cache key whose byte form is the text's bytes behind a one-byte prefix.
 */
package unnamed;

public final class EncodedValue implements CacheKey3 {
  public final String text;
  public final AnxietyTestDataModule codec;

  public EncodedValue(String value, ModuleSource source) {
    this.text = value;
    this.codec = source.module;
  }

  @Override
  public final Object getValue() {
    return this.text;
  }

  @Override
  public final byte[] toBytes() {
    AnxietyTestDataModule codec = this.codec;
    // Throws NullPointerException if the source gave no module.
    codec.getClass();
    // Uses the platform default charset.
    byte[] bytes = this.text.getBytes();
    byte[] textBytes = new byte[bytes.length + 1];
    // Example: text "ab" gives three bytes, the -2 prefix followed by the two encoded characters.
    textBytes[0] = -2;
    System.arraycopy(bytes, 0, textBytes, 1, bytes.length);
    return textBytes;
  }
}
