/*
 * Immutable holder that groups one primary, one secondary and one tertiary component, assigned in
 * constructor parameter order.
 */
package unnamed;

public final class ComponentSet {
    public final PrimaryComponent primary;
    public final SecondaryComponent secondary;
    public final TertiaryComponent tertiary;

    public ComponentSet(PrimaryComponent navigationInputComp, SecondaryComponent uiStateComp, TertiaryComponent eventStreamComp) {
        this.primary = navigationInputComp;
        this.secondary = uiStateComp;
        this.tertiary = eventStreamComp;
    }
}
