/*
 * Builds an ExchangeMessage; each setter first calls copyOnWrite() and then writes the request or
 * response onto the held instance.
 */
package unnamed;

public final class ExchangeMessageBuilder extends ProtoBuilder implements ProtoMessageOwner {
    public final void setRequest(ExchangeRequest value) {
        copyOnWrite();
        ((ExchangeMessage) this.instance).setRequest(value);
    }

    public final void setResponse(ExchangeResponse value) {
        copyOnWrite();
        ((ExchangeMessage) this.instance).setResponse(value);
    }

    public ExchangeMessageBuilder(com.google.protobuf.g defaultInstance) {
        super(defaultInstance);
    }
}
