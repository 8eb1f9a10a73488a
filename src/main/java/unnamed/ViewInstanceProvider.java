package unnamed;

/**
 * Provider whose get builds a new ComponentBoundView inner instance bound to the held component.
 */
public final class ViewInstanceProvider implements Provider2 {
    public final AppComponent component;

    public ViewInstanceProvider(AppComponent component) {
        this.component = component;
    }

   @Override
   public final Object get() {
        return this.component.new ComponentBoundView();
    }
}
