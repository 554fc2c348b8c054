/*
 * Component object that holds the application component it was built from and a final reference to
 * itself.
 */
package unnamed;

public final class HiltComponentImpl {
    public final HiltComponentImpl self = this;
    public final AppComponent singletonComponent;

    public HiltComponentImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
