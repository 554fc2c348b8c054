package unnamed;

public abstract class ProtobufClassHolder
{
    public static final Class extensionRegistryClass;

    /**
     * Looked up once when this class is initialised; forName also initialises the found class.
     */
    static
    {
        Class registryClass = null;
        try
        {
            registryClass = Class.forName("com.google.protobuf.ExtensionRegistry");
        }
        catch (ClassNotFoundException e)
        {
            // The class is optional; it stays null when absent.
        }
        extensionRegistryClass = registryClass;
    }
}
