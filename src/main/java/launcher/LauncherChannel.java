package launcher;

import android.content.ContentValues;
import android.content.Intent;
import android.media.tv.TvContract;

/** A channel row of the TV home screen's provider (TvContract.Channels), built from its fields. */
public final class LauncherChannel {
    private final ContentValues values;

    private LauncherChannel(ContentValues values) {
        this.values = values;
    }

    public ContentValues toContentValues() {
        return new ContentValues(values);
    }

    public static final class Builder {
        private final ContentValues values = new ContentValues();

        public Builder setType(String type) {
            values.put(TvContract.Channels.COLUMN_TYPE, type);
            return this;
        }

        public Builder setName(String name) {
            values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, name);
            return this;
        }

        public Builder setIntent(Intent intent) {
            values.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, intent.toUri(Intent.URI_INTENT_SCHEME));
            return this;
        }

        public LauncherChannel build() {
            return new LauncherChannel(values);
        }
    }
}
