package unnamed;

/** An Android component that hands out the application's DI component (Hilt's GeneratedComponentManager). */
public interface ComponentOwner {
    Object generatedComponent();
}
