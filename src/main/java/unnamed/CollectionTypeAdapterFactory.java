/*
 * Builds Gson type adapters for any Collection type, converting between JSON arrays and
 * collections element by element. create checks that the requested raw type is a Collection, works
 * out the element type, looks up the element adapter and the collection constructor, and bundles
 * them into an Adapter. Adapter.read builds a fresh collection and fills it from the array in
 * order. Adapter.write emits one array entry per element in the collection's iteration order. JSON
 * null and a null collection map to each other.
 */
package unnamed;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.bind.TypeAdapterRuntimeTypeWrapper;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
  public final ConstructorConstructor constructorConstructor;

  public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    Type type = typeToken.getType();

    Class<? super T> rawType = typeToken.getRawType();
    // Returning null tells Gson this factory does not handle the type, so other factories get a
    // chance at it.
    if (!Collection.class.isAssignableFrom(rawType)) {
      return null;
    }

    // resolve the element type; raw collections fall back to Object
    Type collectionType = $Gson$Types.A4nX1bliVOu5tt3JaUwef6k(type, rawType, Collection.class);
    // A wildcard such as Collection<? extends Number> is replaced by its first upper bound,
    // Number, before the element type is read.
    if (collectionType instanceof WildcardType) {
      collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
    }
    Type elementType;
    // For Collection<String> the first type argument, String, becomes the element type.
    if (collectionType instanceof ParameterizedType) {
      elementType = ((ParameterizedType) collectionType).getActualTypeArguments()[0];
    } else {
      elementType = Object.class;
    }
    // The element adapter is fetched once here and shared by every read and write done through the
    // returned Adapter.
    TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
    // The constructor comes from the full type token, so the concrete collection class created on
    // read follows the declared type.
    ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);

    @SuppressWarnings({"unchecked", "rawtypes"})
    // we don't define a type parameter for the delegate adapter
    TypeAdapter<T> result = new Adapter(gson, elementType, elementTypeAdapter, constructor);
    return result;
  }

  public static final class Adapter<E> extends TypeAdapter<Collection<E>> {
    public final TypeAdapterRuntimeTypeWrapper<E> elementTypeAdapter;
    public final ObjectConstructor<? extends Collection<E>> constructor;

    public Adapter(Gson context, Type elementType,
        TypeAdapter<E> elementTypeAdapter,
        ObjectConstructor<? extends Collection<E>> constructor) {
      // Wrapping the element adapter lets writes pick an adapter from each element's runtime class
      // instead of the declared element type.
      this.elementTypeAdapter =
          new TypeAdapterRuntimeTypeWrapper<>(context, elementTypeAdapter, elementType);
      this.constructor = constructor;
    }

    @Override
    public Collection<E> read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }

      // A new collection is built on every read, so results never share state between calls.
      Collection<E> collection = constructor.construct();
      in.beginArray();
      while (in.hasNext()) {
        // Elements are added in array order, including any nulls the element adapter returns.
        E instance = elementTypeAdapter.read(in);
        collection.add(instance);
      }
      in.endArray();
      return collection;
    }

    @Override
    public void write(JsonWriter out, Collection<E> collection) throws IOException {
      if (collection == null) {
        out.nullValue();
        return;
      }

      out.beginArray();
      for (E element : collection) {
        elementTypeAdapter.write(out, element);
      }
      out.endArray();
    }
  }
}
