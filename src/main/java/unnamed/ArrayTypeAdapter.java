/*
 * Serializes Java arrays, plain or generic, as JSON arrays with Gson. The factory accepts only
 * array types, gets an adapter for the component type, and builds an adapter that reads elements
 * into a list and then copies them into an array of the raw component class. Writing walks the
 * array reflectively and passes each element to the same element adapter. Nested arrays such as
 * String[][] recurse through a second instance of this adapter.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapterRuntimeTypeWrapper;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class ArrayTypeAdapter extends TypeAdapter {
  public static final TypeAdapterFactory TYPE_FACTORY =
      new TypeAdapterFactory() {
        @Override
        public  TypeAdapter create(Gson gson, TypeToken type) {
          Type t = type.getType();
          // Returning null for a type that is not an array tells Gson to try its other factories.
          if (!(t instanceof GenericArrayType || t instanceof Class && ((Class<?>) t).isArray())) {
            return null;
          }

          Type componentType = $Gson$Types.getArrayComponentType(t);
          TypeAdapter componentTypeAdapter = gson.getAdapter(TypeToken.get(componentType));
          return new ArrayTypeAdapter(
              gson, componentTypeAdapter, $Gson$Types.getRawType(componentType));
        }
      };

  private final Class componentType;
  private final TypeAdapter elementAdapter;

  public ArrayTypeAdapter(
      Gson context, TypeAdapter componentTypeAdapter, Class componentType) {
    // The wrapper lets a written element whose runtime class is more specific than the declared
    // component type use its own adapter.
    this.elementAdapter =
        new TypeAdapterRuntimeTypeWrapper(context, componentTypeAdapter, componentType);
    this.componentType = componentType;
  }

  @Override
  public Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    List list = new ArrayList();
    in.beginArray();
    while (in.hasNext()) {
      Object instance = elementAdapter.read(in);
      list.add(instance);
    }
    in.endArray();

    int size = list.size();
    // List.toArray cannot fill a primitive array, so int[] and similar arrays are filled one slot
    // at a time, with Array.set unboxing each element.
    if (this.componentType.isPrimitive()) {
      Object array = Array.newInstance(this.componentType, size);
      for (int i = 0; i < size; i++) {
        Array.set(array, i, list.get(i));
      }
      return array;
    } else {
      return list.toArray((Object[]) Array.newInstance(this.componentType, size));
    }
  }

  @Override
  public void write(JsonWriter out, Object array) throws IOException {
    if (array == null) {
      out.nullValue();
      return;
    }

    out.beginArray();
    // Array.get boxes primitive elements, so one loop serves both int[] and Object[].
    int length = Array.getLength(array);
    for (int i = 0; i < length; i++) {
      Object value = Array.get(array, i);
      elementAdapter.write(out, value);
    }
    out.endArray();
  }
}
