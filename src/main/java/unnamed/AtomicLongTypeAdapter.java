/*
 * Lets AtomicLong values go through a numeric delegate adapter. read() wraps the delegate's Number
 * in a new AtomicLong, and write() unwraps it with get().
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongTypeAdapter extends TypeAdapter {
  public final TypeAdapter delegateAdapter;

  public AtomicLongTypeAdapter(TypeAdapter delegateAdapter) {
    this.delegateAdapter = delegateAdapter;
  }

  @Override
  public Object read(JsonReader2 in) throws IOException {
    final Number value = (Number) delegateAdapter.read(in);
    // longValue() truncates, so a decoded 2.7 becomes 2.
    return new AtomicLong(value.longValue());
  }

  @Override
  public void write(JsonWriter out, Object value) throws IOException {
    delegateAdapter.write(out, ((AtomicLong) value).get());
  }
}
