/*
 * Depth-first topological sort: interfaces are mapped to their providers, then each component is
 * appended only after every component providing one of its dependencies.
 */
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Orders components so that each comes after the components providing its dependencies.
 */
final class ComponentSorter {
  private ComponentSorter() {}

  /**
   * Sorts the list in place; a dependency cycle throws DependencyException.
   */
  static void sort(List<Component<?>> components) {
    // One interface can have several providers, and a dependency visits every one.
    Map<Class<?>, List<Component<?>>> providersOf = new HashMap<>();
    for (Component<?> component : components) {
      for (Class<?> anInterface : component.getProvidedInterfaces()) {
        providersOf.computeIfAbsent(anInterface, key -> new ArrayList<>()).add(component);
      }
    }

    List<Component<?>> sorted = new ArrayList<>();
    Set<Component<?>> visiting = new HashSet<>();
    for (Component<?> component : components) {
      visit(component, providersOf, visiting, sorted);
    }
    // The caller's list is rewritten in place; if A depends on an interface B provides, the result
    // is [B, A].
    components.clear();
    components.addAll(sorted);
  }

  private static void visit(Component<?> component, Map<Class<?>, List<Component<?>>> providersOf,
      Set<Component<?>> visiting, List<Component<?>> sorted) {
    if (sorted.contains(component)) {
      return;
    }
    // visiting holds the current search path, so meeting a component already on it, as when A
    // needs B and B needs A, is a cycle.
    if (!visiting.add(component)) {
      throw new DependencyException("Dependency cycle through component " + component);
    }
    for (Dependency dependency : component.getDependencies()) {
      for (Component<?> provider :
          providersOf.getOrDefault(dependency.getInterface(), Collections.emptyList())) {
        visit(provider, providersOf, visiting, sorted);
      }
    }
    visiting.remove(component);
    sorted.add(component);
  }
}
