package com.google.firebase.components;

import java.util.List;

/**
 * Registers a library's components with the container.
 */
public interface ComponentRegistrar {
  /**
   * Order does not matter: the runtime test lists a String component before the Integer it needs.
   */
  List<Component<?>> getComponents();
}
