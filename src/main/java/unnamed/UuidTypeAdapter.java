/*
 * Gson adapter that writes a UUID as its string form and reads it back with UUID.fromString. JSON
 * null maps to and from a null UUID. A malformed string raises JsonSyntaxException carrying the
 * bad text and the reader's previous path, with the parse error as its cause.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.UUID;

public class UuidTypeAdapter extends rz3 {
    @Override
    public final void c(JsonWriter jsonWriter, Object obj) throws IOException {
        UUID uuid = (UUID) obj;
        jsonWriter.value(uuid == null ? null : uuid.toString());
    }

    @Override
    public final Object b(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() != JsonToken.NULL) {
            String nextString = jsonReader.nextString();
            try {
                return UUID.fromString(nextString);
            } catch (IllegalArgumentException e) {
                // The message is built before rethrowing, so it names the text that failed, and
                // getPreviousPath points at the value just consumed.
                StringBuilder builder = Collections2.q("Failed parsing '", nextString, "' as UUID; at path ");
                builder.append(jsonReader.getPreviousPath());
                throw new JsonSyntaxException(builder.toString(), e);
            }
        }
        // nextNull consumes the null token, so the reader advances past it before null is
        // returned.
        jsonReader.nextNull();
        return null;
    }
}
