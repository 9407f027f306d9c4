package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

/**
 * Hands out components by the interfaces they provide.
 */
public abstract class ComponentContainer {
  public abstract <T> Provider<T> getProvider(Class<T> anInterface);

  /**
   * An interface that no component provides gives an empty set, as the runtime test shows.
   */
  public abstract <T> Provider<Set<T>> getSetProvider(Class<T> anInterface);
}
