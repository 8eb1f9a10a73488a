/*
 * Null-safe equality, plus a helper that collects name=value pairs and renders them later as
 * SimpleName{a=1, b=2}.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Helpers for null-safe equality checks and for building {@link #toString} output.
 */
public final class EqualityUtils {

  public static boolean objectsEqual(Object a, Object b) {
    // The identity check makes two nulls equal; otherwise a non-null a decides through its equals,
    // and a null a with a non-null b gives false.
    return a == b || (a != null && a.equals(b));
  }

  public static final class ToStringHelper {
    public final Object instance;
    public final ArrayList entries;

    public ToStringHelper(Object instance) {
      RtFSvfE27JJYKzA6nnCEib6K.EfcVhBKTa1o48OMCgwn4(instance);
      this.instance = instance;
      this.entries = new ArrayList();
    }

    public final void addValue(String name, Object value) {
      // Concatenation turns a null value into "null"; duplicate names are kept, in insertion
      // order.
      this.entries.add(name + "=" + value);
    }

    @Override
    public final String toString() {
      StringBuilder builder = new StringBuilder(100).append(this.instance.getClass().getSimpleName()).append('{');

      ArrayList entries = this.entries;
      int size = entries.size();
      for (int i = 0; i < size; i++) {
        builder.append((String) entries.get(i));
        // The separator goes only between entries, so an empty helper prints Name{} and a single
        // entry prints Name{x=1}.
        if (i < size - 1)
          builder.append(", ");
      }

      builder.append('}');
      return builder.toString();
    }
  }
}
