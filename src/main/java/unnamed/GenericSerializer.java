/*
 * Serializer that also exposes the serializers for its children and its type parameters.
 */
package unnamed;

public interface GenericSerializer extends Serializer {

    Serializer[] childSerializers();

    Serializer[] typeParametersSerializers();

}
