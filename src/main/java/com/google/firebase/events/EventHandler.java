package com.google.firebase.events;

/**
 * Receives the events of the type it was subscribed to.
 */
public interface EventHandler<T> {
  /**
   * Runs on the executor given at subscribe time, or on the default one.
   */
  void handle(Event<T> event);
}
