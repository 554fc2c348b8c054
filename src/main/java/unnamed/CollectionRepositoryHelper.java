/*
 * Sets a TextView's text from a format string and the first count of its arguments.
 */
package unnamed;

import android.widget.TextView;

import java.util.Arrays;

/** Kotlin's String.format(format, *args) written into a TextView. */
public final class CollectionRepositoryHelper {
    private CollectionRepositoryHelper() {
    }

    public static void formatInto(Object[] args, int count, String format, TextView view) {
        // copyOf pads with nulls when count is above args.length, and a negative count throws.
        view.setText(String.format(format, Arrays.copyOf(args, count)));
    }
}
