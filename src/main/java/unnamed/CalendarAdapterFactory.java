/*
 * Returns one stored adapter based on the kind byte. Kind 0 serves only the raw type Number. Any
 * other kind serves Calendar and GregorianCalendar. Every other requested raw type gets null.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarAdapterFactory implements AdapterFactory {
    public final byte kind;
    public final TypeAdapter adapter;

    public CalendarAdapterFactory(TypeAdapter adapter, byte b) {
        this.kind = b;
        this.adapter = adapter;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        TypeAdapter adapter = this.adapter;
        Class cls = typeToken.rawType;
        switch (kind) {
            case 0:
                if (cls == Number.class) {
                    // The cast requires that a kind 0 factory was built with a NumberAdapter, or
                    // this throws ClassCastException.
                    return (NumberAdapter) adapter;
                }
                return null;
            default:
                if (cls == Calendar.class || cls == GregorianCalendar.class) {
                    return (CalendarAdapter) adapter;
                }
                return null;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // Only kind 1 gets this descriptive text. Kind 0 and any other value fall back to
                // the default Object form, even for factories that serve calendars.
                return "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName() + ",adapter=" + ((CalendarAdapter) adapter) + "]";
            default:
                return super.toString();
        }
    }
}
