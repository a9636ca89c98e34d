/*
 * Supplies JSON adapters for Collection types. create declines any other raw type. For a
 * collection it resolves the element type, fetches that type's adapter from the mapper and a
 * constructor from the cache, and wraps them in CollectionAdapter. CollectionAdapter reads a JSON
 * array into a freshly constructed collection one element at a time and writes a collection back
 * as an array. JSON null maps to a Java null in both directions.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Adapt a homogeneous collection of objects.
 * 具体负责解析集合中的数据
 */
public final class TypeAdapterProvider implements AdapterFactory {
    private final ObjectConstructorProvider typeAdapterCache;

    public TypeAdapterProvider(ObjectConstructorProvider typeAdapterCache) {
        this.typeAdapterCache = typeAdapterCache;
    }

    @Override
    public <T> ValueAdapter<T> create(JsonMapper gson, TypeToken typeToken) {
        Type type = typeToken.getType();

        // 判断是否为集合
        Class typeClass = Collection.class;
        Class rawType = typeToken.getRawType();
        if (!typeClass.isAssignableFrom(rawType)) {
            // Non-collection types, including Map and String, get null here rather than an
            // adapter.
            return null;
        }

        // 获取集合中元素的类型
        Type elementType = TypeResolver.getCollectionElementType(type, rawType);
        // 获取集合中元素的解析器
        ValueAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
        // 获取集合的构造函数
        InstanceFactory<T> constructor = (InstanceFactory<T>) typeAdapterCache.get(typeToken);

        return (ValueAdapter<T>) new CollectionAdapter(gson, elementType, elementTypeAdapter, constructor);
    }

    private static final class CollectionAdapter<E> extends ValueAdapter<Collection<E>> {
        private final ValueAdapter<E> elementAdapter;
        private final InstanceFactory<? extends Collection<E>> collectionConstructor;

        public CollectionAdapter(JsonMapper context, Type elementType,
                                 ValueAdapter<E> elementTypeAdapter,
                                 InstanceFactory<? extends Collection<E>> collectionConstructor) {
            // Each element is read and written through TypeAdapterRuntime, which receives the
            // declared element type together with the mapper's element adapter.
            this.elementAdapter =
                    new TypeAdapterRuntime<E>(context, elementTypeAdapter, elementType);
            this.collectionConstructor = collectionConstructor;
        }

        @Override
        public void write(JsonStreamWriter out, Object o) throws IOException {
            Collection<E> value = (Collection<E>) o;
            writeCollection(out, value);
        }

        @Override
        public Collection<E> read(JsonStreamReader reader) throws IOException {
            if (reader.peek() == JsonTokenType.NULL) {
                // The null token is consumed so the reader is positioned past it before returning.
                reader.nextNull();
                return null;
            }

            // A new collection is built on every read; an empty array [] yields an empty
            // collection, not null.
            Collection<E> collection = collectionConstructor.construct();
            reader.beginArray();
            while (reader.hasNext()) {
                E instance = elementAdapter.read(reader);
                collection.add(instance);
            }
            reader.endArray();
            return collection;
        }

        public void writeCollection(JsonStreamWriter out, Collection<E> value) throws IOException {
            // A null collection is written as JSON null instead of an empty array.
            if (value == null) {
                out.nullValue();
                return;
            }

            out.beginArray();
            for (E element : value) {
                elementAdapter.write(out, element);
            }
            out.endArray();
        }
    }
}
