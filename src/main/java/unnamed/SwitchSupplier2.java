/*
 * Provider that builds one of four objects, chosen by a kind code fixed at construction, from one
 * untyped source. Kind 0 wraps the ABTestingProvider obtained from a Provider3 source; kinds 1, 2
 * and any other value only cast the source and create a fresh object without using it. Each get
 * call returns a new instance.
 */
package unnamed;

import ru.syrivel.lk.ab.ABTestingProvider;
import ru.syrivel.lk.common.di.data.NetworkModule;

public final class SwitchSupplier2 implements Provider {
   public SwitchSupplier2(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      Object source = this.source;
      // The source must match the kind, e.g. kind 1 needs a FormatHelper, or the cast throws
      // ClassCastException; a null source throws NullPointerException in every branch.
      switch(kind) {
      case 0:
         return new WishMessageHolder((ABTestingProvider)((Provider3)source).get());
      case 1:
         ((FormatHelper)source).getClass();
         return new DateFormatResolver();
      case 2:
         ((ProgressDialogHelper)source).getClass();
         return new NoOpMarker();
      default:
         ((NetworkModule)source).getClass();
         return new NavControllerHolder();
      }
   }

   public final int kind;
   public final Object source;
}
