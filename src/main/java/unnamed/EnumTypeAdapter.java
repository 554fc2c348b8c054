/*
 * Converts enum constants to and from JSON strings for Gson. The constructor reflects over the
 * enum's constant fields once and fills three maps: serialized names (including alternates from a
 * JsonName annotation) to constants, toString text to constants, and constants back to their
 * primary serialized name. read looks in the name map first and falls back to toString text, and
 * write always emits the primary name.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

public final class EnumTypeAdapter extends TypeAdapter {
    public static final EnumAdapterFactory FACTORY = new EnumAdapterFactory();
    public final HashMap constantsByName;
    public final HashMap constantsByToString;
    public final HashMap nameByConstant;

    public EnumTypeAdapter(Class cls) {
        try {
            Field[] declaredFields = cls.getDeclaredFields();
            int i = 0;
            // Packs the enum-constant fields into the front of the same array in place, with i
            // counting them, and copyOf then drops the leftover tail.
            for (Field field : declaredFields) {
                if (field.isEnumConstant()) {
                    declaredFields[i] = field;
                    i++;
                }
            }
            Field[] constantFields = Arrays.copyOf(declaredFields, i);
            // Sizes the maps to hold every constant without rehashing at the default 0.75 load
            // factor, so 5 constants give ceil(6.67) = 7.
            int capacity = (int) Math.ceil(i / 0.75f);
            this.constantsByName = new HashMap(capacity);
            this.constantsByToString = new HashMap(capacity);
            this.nameByConstant = new HashMap(capacity);
            // Access is enabled first so each field can be read statically with get(null), even
            // when the enum is not public.
            AccessibleObject.setAccessible(constantFields, true);
            for (Field field2 : constantFields) {
                Enum constant = (Enum) field2.get(null);
                String strName = constant.name();
                String string = constant.toString();
                JsonName annotation = field2.getAnnotation(JsonName.class);
                if (annotation != null) {
                    String strValue = annotation.value();
                    // Alternates go only into the map used for reading and are never written back
                    // out, and since put overwrites, a later constant reusing a name takes it
                    // over.
                    for (String str : annotation.alternate()) {
                        this.constantsByName.put(str, constant);
                    }
                    strName = strValue;
                }
                // With an annotation the primary name replaces name(), so the plain constant name
                // matches on read only if it also equals toString.
                this.constantsByName.put(strName, constant);
                this.constantsByToString.put(string, constant);
                this.nameByConstant.put(constant, strName);
            }
        } catch (IllegalAccessException e) {
            Logger2.reportUnexpected(e);
            throw null;
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String strNextString = jsonReader.nextString();
        Enum constant = (Enum) this.constantsByName.get(strNextString);
        // A string found in neither map gives null rather than an error.
        return constant == null ? (Enum) this.constantsByToString.get(strNextString) : constant;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Enum constant = (Enum) obj;
        // A null constant is written as JSON null.
        jsonWriter.value(constant == null ? null : (String) this.nameByConstant.get(constant));
    }
}
