/*
 * Supplies one Gson TypeAdapter for exactly one class. Gson asks each registered factory in turn,
 * and this factory answers only when the requested raw type is that same Class.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ExactTypeAdapterFactory
  implements TypeAdapterFactory
{
  public final Class type;
  public final TypeAdapter typeAdapter;
  
  public ExactTypeAdapterFactory(Class type, TypeAdapter typeAdapter)
  {
    this.type = type;
    this.typeAdapter = typeAdapter;
  }
  
  @Override
  public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken)
  {
    // The comparison is by identity, so subclasses and other types get null and Gson moves on to
    // the next factory.
    return typeToken.getRawType() == this.type ? this.typeAdapter : null;
  }
  
  @Override
  public final String toString()
  {
    return "Factory[type=" + this.type.getName() + ",adapter=" + this.typeAdapter + "]";
  }
}
