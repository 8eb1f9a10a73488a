/*
 * Stores the given ActivityResultHandler in a final field typed as GoogleMapWrapper.Listener.
 */
package unnamed;

public final class ComponentHolder extends BaseHolder {
  public final GoogleMapWrapper.Listener listener;

  public ComponentHolder(ActivityResultHandler module) {
      this.listener = module;
  }

}
