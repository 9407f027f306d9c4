package com.google.firebase.components;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A registered component: the interfaces it provides, its dependencies and its factory. A value
 * component is a single one, reached through getProvider; the others are set members, reached
 * through getSetProvider. isAlwaysEager and isEagerInDefaultApp decide whether
 * initializeEagerComponents creates it.
 */
public final class Component<T> {
  private final ComponentFactory<T> factory;
  private final List<Dependency> dependencies;
  private final boolean value;
  private final boolean alwaysEager;
  private final boolean eagerInDefaultApp;
  private final Set<Class<? super T>> providedInterfaces;

  @SafeVarargs
  public Component(ComponentFactory<T> factory, List<Dependency> dependencies, boolean value,
      boolean alwaysEager, boolean eagerInDefaultApp, Class<? super T>... providedInterfaces) {
    this.factory = factory;
    this.dependencies = dependencies;
    this.value = value;
    this.alwaysEager = alwaysEager;
    this.eagerInDefaultApp = eagerInDefaultApp;
    // Repeated interfaces collapse into one entry, and the order they were given in is not kept.
    this.providedInterfaces = new HashSet<>(Arrays.asList(providedInterfaces));
  }

  /**
   * A single component that hands out the given instance.
   */
  @SafeVarargs
  public static <T> Component<T> of(
      T instance, Class<? super T> anInterface, Class<? super T>... additionalInterfaces) {
    // The first interface goes last: of(x, A, B, C) builds [B, C, A]. Order does not matter once
    // the set is built.
    Class<? super T>[] interfaces = Arrays.copyOf(additionalInterfaces, additionalInterfaces.length + 1);
    interfaces[additionalInterfaces.length] = anInterface;
    // No dependencies and never eager; the factory returns the same instance every time it runs.
    return new Component<>(container -> instance, Collections.emptyList(), true, false, false, interfaces);
  }

  public ComponentFactory<T> getFactory() {
    return factory;
  }

  public Set<Class<? super T>> getProvidedInterfaces() {
    return providedInterfaces;
  }

  public List<Dependency> getDependencies() {
    return dependencies;
  }

  public boolean isValue() {
    return value;
  }

  public boolean isAlwaysEager() {
    return alwaysEager;
  }

  public boolean isEagerInDefaultApp() {
    return eagerInDefaultApp;
  }

  @Override
  public String toString() {
    // Lists the provided interfaces, e.g. "Component[class java.lang.String]"; dependency error
    // messages use it.
    return "Component" + providedInterfaces;
  }
}
