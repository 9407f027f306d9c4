package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/**
 * Creates its value through the given provider once, on the first get, and keeps it.
 */
class Lazy<T> implements Provider<T> {
  private Provider<T> provider;
  private T instance;

  Lazy(Provider<T> provider) {
    this.provider = provider;
  }

  @Override
  public synchronized T get() {
    // Clearing the provider marks the value as made, so even a null result is kept and never
    // created again.
    if (provider != null) {
      instance = provider.get();
      provider = null;
    }
    return instance;
  }
}
