package unnamed;

import j$.util.DesugarTimeZone;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Registry of adapters and adapter factories keyed by class, with built-in adapters for String,
 * Boolean and Date values.
 */
public final class TypeAdapterRegistry implements AdapterRegistrar<TypeAdapterRegistry> {

  /**
   * Each class is kept in at most one of these two maps: putting it in one always removes it from
   * the other, so a factory and an adapter never both apply to the same class.
   */
  public final HashMap typeFactories = new HashMap<>();
  public final HashMap typeAdapters = new HashMap<>();
  public final FallbackEncoder fallbackAdapter;
  public boolean frozen = false;

  public static final FallbackEncoder objectAdapter = new FallbackEncoder();
  public static final StringValueAdapter stringAdapter = new StringValueAdapter();
  public static final BooleanValueAdapter booleanAdapter = new BooleanValueAdapter();
  public static final DateAdapter dateAdapter = new DateAdapter();

  /**
   * Every new registry starts with the built-in String, Boolean and Date adapters. The fallback is
   * always the shared objectAdapter instance.
   */
  public TypeAdapterRegistry() {
    fallbackAdapter = objectAdapter;

    typeAdapters.put(String.class, stringAdapter);
    typeFactories.remove(String.class);

    typeAdapters.put(Boolean.class, booleanAdapter);
    typeFactories.remove(Boolean.class);

    typeAdapters.put(Date.class, dateAdapter);
    typeFactories.remove(Date.class);
  }

  /**
   * Registers an adapter factory for a specific class, replacing any adapter registered for it.
   *
   * @param cls The class to register the adapter factory for
   * @param adapterFactory The adapter factory
   * @return This registry for chaining
   */
  public final AdapterRegistrar registerAdapter(Class cls, ResultTransformer adapterFactory) {

    // Registering a factory also drops any adapter for the same class, so the factory takes over
    // for it.
    this.typeFactories.put(cls, adapterFactory);
    typeAdapters.remove(cls);

    return this;
  }

  /**
   * Adapter for Date values.
   */
  public static final class DateAdapter implements TypedRequest {

    public static final SimpleDateFormat dateFormat;

    static {
      // The 'Z' is a literal character and not a zone pattern, so the format zone must be UTC (set
      // below) for the suffix to match the written time.
      dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      dateFormat.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void write(Object value, Object writer) throws IOException {
      // Dates are written as UTC timestamps with milliseconds
      Date date = (Date) value;
      ((StructuredWriter) writer).writeName(dateFormat.format(date));
    }
  }
}
