/*
 * Wraps an instance made by a static factory, passes it to the base constructor, and reads one
 * string from it through the inherited instance field; both constructors pass the same factory
 * result.
 */
package unnamed;

public final class ConfigStringHolder extends MeasurementServiceBase implements MeasurementBinderInterface {
   public final String getConfigString() {
      return ((com.google.android.gms.internal.measurement.gJcG0y6TAd5mC)this.instance).qx4bPtDWsiJ4bEaAtS();
   }

   public ConfigStringHolder() {
      super(com.google.android.gms.internal.measurement.gJcG0y6TAd5mC.YGrmlw8EP2RkMqduGsSae());
   }

   public ConfigStringHolder(int ignored) {
      super(com.google.android.gms.internal.measurement.gJcG0y6TAd5mC.YGrmlw8EP2RkMqduGsSae());
   }
}
