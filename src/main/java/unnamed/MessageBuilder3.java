/*
 * Calls copyOnWrite before each change to its message instance. It then appends either one Item or
 * a whole list by casting that instance to ItemsMessageBuilder.
 */
package unnamed;

import java.util.ArrayList;

public final class MessageBuilder3 extends ProtoBuilder implements ProtoMessageOwner {
    public void setItems(ArrayList value) {
        copyOnWrite();
        ((ItemsMessageBuilder) this.instance).addAllItems(value);
    }

    public void addItem(Item value) {
        copyOnWrite();
        ((ItemsMessageBuilder) this.instance).addItemValue(value);
    }

    public MessageBuilder3(com.google.protobuf.g defaultInstance) {
        super(defaultInstance);
    }
}
