/*
 * Builder that keeps a protobuf default instance and a working instance started from its i().
 * buildPartial returns the working instance directly when g() is false, otherwise first runs the
 * schema's makeImmutable and h() on it. build adds the e.f check and throws
 * UninitializedMessageException when it fails.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.UninitializedMessageException;

public abstract class MessageBuilder2 implements Cloneable {
    public final androidx.datastore.preferences.protobuf.e defaultInstance;
    public androidx.datastore.preferences.protobuf.e instance;

    public MessageBuilder2(androidx.datastore.preferences.protobuf.e defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (defaultInstance.g()) {
            Logger2.fail("Default instance must be immutable.");
            // throw null raises NullPointerException if fail returns normally.
            throw null;
        }
        this.instance = defaultInstance.i();
    }

    public final androidx.datastore.preferences.protobuf.e build() {
        androidx.datastore.preferences.protobuf.e built = buildPartial();
        built.getClass();
        if (androidx.datastore.preferences.protobuf.e.f(built, true)) {
            return built;
        }
        throw new UninitializedMessageException();
    }

    public final androidx.datastore.preferences.protobuf.e buildPartial() {
        boolean mutable = this.instance.g();
        androidx.datastore.preferences.protobuf.e message = this.instance;
        if (!mutable) {
            return message;
        }
        message.getClass();
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        registry.getClass();
        registry.schemaFor(message.getClass()).makeImmutable(message);
        message.h();
        return this.instance;
    }

    public final void ensureMutable() {
        if (this.instance.g()) {
            return;
        }
        // When g() is false the working instance is replaced by a fresh i() copy of the default,
        // with the old contents merged in through its schema.
        androidx.datastore.preferences.protobuf.e fresh = this.defaultInstance.i();
        androidx.datastore.preferences.protobuf.e current = this.instance;
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        registry.getClass();
        registry.schemaFor(fresh.getClass()).mergeFrom(fresh, current);
        this.instance = fresh;
    }

    @Override
    public final Object clone() {
        MessageBuilder2 copy = (MessageBuilder2) this.defaultInstance.c(5);
        // The clone receives the result of buildPartial, so it shares the same message object as
        // this builder.
        copy.instance = buildPartial();
        return copy;
    }
}
