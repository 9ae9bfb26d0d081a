package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link ComponentRegistrarProcessor} that wraps every named {@link Component} with {@link TracedComponent}.
 */
public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
    List<Component<?>> result = new ArrayList<>();

    for (Component<?> component : componentRegistrar.getComponents()) {
      String componentName = component.getName();
      // Unnamed components pass through unchanged. Named ones are rebuilt with every other field
      // kept and the factory replaced by a wrapper that delegates to the original.
      if (componentName != null) {
        component = component.withFactory(new TracedComponent(componentName, component));
      }
      // Input order is kept, one output per input component.
      result.add(component);
    }

    return result;
  }
}
