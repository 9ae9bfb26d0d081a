/*
 * Wraps a Firebase component's factory so that each creation runs inside an Android trace section
 * named after the component.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/** {@link Component} decorator that adds calls to android.os.Trace in appropriate places. */
public final class TracedComponent implements ComponentFactory {
  public final String sectionName;
  public final Component component;

  public TracedComponent(String sectionName, Component component) {
    this.sectionName = sectionName;
    this.component = component;
  }

  @Override
  public Object create(ComponentContainer container) {
    try {
      Trace.beginSection(sectionName);
      return component.getFactory().create(container);
    } finally {
      // Ending the section in finally keeps begin and end paired on the thread even when the
      // factory throws.
      Trace.endSection();
    }
  }
}
