/*
 * Builds an rz3 for a type whose class carries JsonAdapterAnnotation. It instantiates the
 * annotation's value class through the SupportDatabase and adapts that instance. create checks for
 * the annotation and hands off to bindAdapter. bindAdapter uses an rz3 instance as it is, asks an
 * AdapterFactory to create one, or wraps a JsonSerializerLike in a JsonSerializerAdapter.
 * Factories bound from class annotations are kept per raw class in adapterCache and shared across
 * calls.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

public final class AnnotationAdapterFactory implements AdapterFactory {

    public static final AdapterFactoryMode registerFactory = new AdapterFactoryMode(0);
    public static final AdapterFactoryMode lookupFactory = new AdapterFactoryMode(0);

    public final SupportDatabase constructorConstructor;
    /**
     * Maps a raw class to the first AdapterFactory bound for it; putIfAbsent keeps that first
     * entry, so later factory instances for the same class are not stored.
     */
    public final ConcurrentHashMap adapterCache = new ConcurrentHashMap();

    public AnnotationAdapterFactory(SupportDatabase ctor) {
        this.constructorConstructor = ctor;
    }

    @Override
    public final rz3 create(w71 gson, TypeToken token) {
        JsonAdapterAnnotation annotation = (JsonAdapterAnnotation) token.a.getAnnotation(JsonAdapterAnnotation.class);
        // Without the annotation this factory yields null.
        if (annotation == null) {
            return null;
        }
        return bindAdapter(this.constructorConstructor, gson, token, annotation, true);
    }

    public final rz3 bindAdapter(
            SupportDatabase constructorConstructor, w71 gson, TypeToken type, JsonAdapterAnnotation annotation, boolean isClassAnnotation) {
        Class<?> value = annotation.value();
        TypeToken<?> argType = new TypeToken<>(value);
        rz3 adapter;
        // The value class is instantiated on every call, so a fresh instance is built even when a
        // cached factory is used below instead of it.
        Object instance = constructorConstructor.constructorFor(argType, true).construct();
        boolean nullSafe = annotation.nullSafe();
        if (instance instanceof rz3) {
            adapter = (rz3) instance;
        } else if (instance instanceof AdapterFactory) {
            AdapterFactory wrappingFactory = (AdapterFactory) instance;
            if (isClassAnnotation) {
                Class rawType = type.a;
                // putIfAbsent returns the earlier value, or null when this call inserted the
                // entry, hence the fallback to the fresh instance.
                wrappingFactory = (AdapterFactory) this.adapterCache.putIfAbsent(rawType, wrappingFactory);
                if (wrappingFactory == null) {
                    wrappingFactory = (AdapterFactory) instance;
                }
            }
            adapter = wrappingFactory.create(gson, type);
        } else {
            if (instance instanceof JsonSerializerLike) {
                JsonSerializerLike s = (JsonSerializerLike) instance;
                AdapterFactoryMode adapterFactoryMode;
                if (isClassAnnotation) {
                    // Class annotations pass registerFactory and other bindings pass
                    // lookupFactory; both are AdapterFactoryMode(0) but are distinct instances.
                    adapterFactoryMode = registerFactory;
                } else {
                    adapterFactoryMode = lookupFactory;
                }
                adapter = new JsonSerializerAdapter(s, gson, type, adapterFactoryMode, nullSafe);
                // The serializer adapter already receives nullSafe, so it is cleared here to avoid
                // a second null-safe wrapping below.
                nullSafe = false;
            } else {
                Mutability.fail("Invalid attempt to bind an instance of ", instance.getClass().getName(),
                        " as a @JsonAdapter for ", ActivityResult2.typeToString(type.b), ". @JsonAdapter value must be a TypeAdapter, "
                                + "TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
                return null;
            }
        }
        // adapter.a() is applied only when null safety is requested and a factory did not return
        // null.
        if (adapter != null && nullSafe) {
            adapter = adapter.a();
        }
        return adapter;
    }
}
