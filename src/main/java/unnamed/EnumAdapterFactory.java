package unnamed;

import com.google.gson.reflect.TypeToken;

public class EnumAdapterFactory implements AdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        Class rawType = type.rawType;
        // Excludes Enum itself. Returning null lets Gson fall through to other factories.
        if (Enum.class.isAssignableFrom(rawType) && rawType != Enum.class) {
            // Enum constants with bodies are anonymous subclasses of the enum type
            Class enumType = !rawType.isEnum() ? rawType.getSuperclass() : rawType;
            return new EnumTypeAdapter(enumType);
        }
        return null;
    }
}
