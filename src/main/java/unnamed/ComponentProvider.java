/*
 * Provider whose get creates a new SubcomponentFactory inner instance bound to the held
 * ApplicationComponent.
 */
package unnamed;

public final class ComponentProvider implements Provider2 {
   public final ApplicationComponent component;

   public ComponentProvider(ApplicationComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      return this.component.new SubcomponentFactory();
   }
}
