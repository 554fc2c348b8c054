package unnamed;

/**
 * A screen that holds its dependency component.
 */
public interface GeneratedComponentManager {
    Object generatedComponent();
}
