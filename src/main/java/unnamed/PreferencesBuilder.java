package unnamed;

/**
 * Thin builder over the given datastore message. All behaviour comes from MessageBuilder2.
 */
public final class PreferencesBuilder extends MessageBuilder2 {
    public PreferencesBuilder(androidx.datastore.preferences.protobuf.e message) {
        super(message);
    }
}
