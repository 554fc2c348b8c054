/*
 * Gson adapter between JSON strings and URL objects.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URL;

public class UrlTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        // The literal string "null" is read as null too, like a JSON null token.
        if (nextString.equals("null")) {
            return null;
        }
        // A malformed string makes the URL constructor throw MalformedURLException, an
        // IOException.
        return new URL(nextString);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        URL url = (URL) value;
        // A null URL is written as JSON null.
        jsonWriter.value((url == null ? null : url.toExternalForm()));
    }
}
