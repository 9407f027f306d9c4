/*
 * Wraps the real container for one component's factory and forwards each provider or set-provider
 * request only after checking that the interface is among that component's declared dependencies;
 * any other request throws DependencyException.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.HashSet;
import java.util.Set;

/**
 * The container as a component's factory sees it: only the interfaces that the component declares
 * as dependencies can be reached.
 */
final class RestrictedComponentContainer extends ComponentContainer {
  private final Set<Class<?>> allowedInterfaces = new HashSet<>();
  private final Component<?> component;
  private final ComponentContainer delegate;

  RestrictedComponentContainer(Component<?> component, ComponentContainer delegate) {
    // Required and optional dependencies are both allowed; only the interface class is kept.
    for (Dependency dependency : component.getDependencies()) {
      allowedInterfaces.add(dependency.getInterface());
    }
    this.component = component;
    this.delegate = delegate;
  }

  @Override
  public <T> Provider<T> getProvider(Class<T> anInterface) {
    checkDeclared(anInterface);
    return delegate.getProvider(anInterface);
  }

  @Override
  public <T> Provider<Set<T>> getSetProvider(Class<T> anInterface) {
    checkDeclared(anInterface);
    return delegate.getSetProvider(anInterface);
  }

  private void checkDeclared(Class<?> anInterface) {
    // The check is by exact class, so a supertype or subtype of a declared interface is refused.
    if (!allowedInterfaces.contains(anInterface)) {
      throw new DependencyException(String.format(
          "Component %s requested an undeclared dependency: %s", component, anInterface));
    }
  }
}
