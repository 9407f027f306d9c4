package com.google.firebase.components;

/**
 * An interface that a component needs from the container; a required one must be provided by a
 * single (eager) component.
 */
public final class Dependency {
  private final Class<?> anInterface;
  private final boolean required;

  /**
   * With required false the interface may go unprovided; the runtime test builds such a component
   * without error.
   */
  public Dependency(Class<?> anInterface, boolean required) {
    this.anInterface = anInterface;
    this.required = required;
  }

  public Class<?> getInterface() {
    return anInterface;
  }

  public boolean isRequired() {
    return required;
  }
}
