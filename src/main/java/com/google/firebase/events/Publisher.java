package com.google.firebase.events;

/**
 * Delivers an event to the handlers subscribed to its type.
 */
public interface Publisher {
  /**
   * Events published before the runtime's first eager initialization wait until then, as the
   * runtime test shows.
   */
  void publish(Event<?> event);
}
