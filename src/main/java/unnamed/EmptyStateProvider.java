/*
 * Gives back a new EmptyStateFactory, built as an inner object of the owning AppComponent, on each
 * get call.
 */
package unnamed;

public final class EmptyStateProvider implements Provider2 {

   public final AppComponent owner;

   public EmptyStateProvider(AppComponent owner) {
      this.owner = owner;
   }

   @Override
   public final Object get() {
      return this.owner.new EmptyStateFactory();
   }
}
