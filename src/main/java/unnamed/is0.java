/*
 * A TypeAdapter that either ignores values or forwards them to a delegate adapter. The delegate
 * comes from d.c(f, e) on first use and is cached in the volatile field a, shared by read and
 * write. When b is set, read skips the JSON value and returns null; when c is set, write emits a
 * JSON null instead of the value.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class is0 extends TypeAdapter {
  public volatile TypeAdapter a;
  public final boolean b;
  public final boolean c;
  public final Gson d;
  public final js0 f;
  public final TypeToken e;

  public is0(js0 typeFactory, boolean skipNulls, boolean nullSafe, Gson gson, TypeToken typeToken) {
    this.f = typeFactory;
    this.b = skipNulls;
    this.c = nullSafe;
    this.d = gson;
    this.e = typeToken;
  }

  @Override
  public final Object read(JsonReader reader) throws IOException {
    // b is checked before any delegate is resolved, so a skipping adapter never calls d.c for
    // reading.
    if (this.b) {
      reader.skipValue();
      return null;
    } else {
      // Delegate adapter is resolved lazily
      TypeAdapter adapter = this.a;
      if (adapter == null) {
        adapter = this.d.c(this.f, this.e);
        this.a = adapter;
      }
      return adapter.read(reader);
    }
  }

  @Override
  public final void write(JsonWriter writer, Object value) throws IOException {
    if (this.c) {
      writer.nullValue();
    } else {
      // Resolution is the same as in read, so whichever of read or write runs first fills a for
      // both.
      TypeAdapter adapter = this.a;
      if (adapter == null) {
        adapter = this.d.c(this.f, this.e);
        this.a = adapter;
      }
      adapter.write(writer, value);
    }
  }
}
