/*
 * ProtoBuilder over a protobuf message that also implements ProtoMessageOwner.
 */
package unnamed;

public final class ProtoMessageWrapper extends ProtoBuilder implements ProtoMessageOwner{
    public ProtoMessageWrapper(com.google.protobuf.g gVar) {
        super(gVar);
    }
}
