/*
 * Wraps a Firebase Component's factory so that each creation shows up as a named section in
 * Android system traces.
 */
package unnamed;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

/**
 * Runs the delegate's factory inside a named trace section.
 */
public final class TracingWrapper implements Transformer2 {

  public final String traceName;
  public final Component delegate;

  public TracingWrapper(String traceName, Component delegate) {
    this.traceName = traceName;
    this.delegate = delegate;
  }

  @Override
  public final Object transform(ComponentContainer componentContainer) {
    String str = this.traceName;
    Component component = this.delegate;
    try {
      Trace.beginSection(str);
      return component.getFactory().create(componentContainer);
    } finally {
      // Closing the section in finally keeps begin and end paired on this thread even when the
      // factory throws.
      Trace.endSection();
    }
  }
}
