package com.google.firebase.events;

/**
 * A payload published on the bus; handlers subscribe to its type.
 */
public class Event<T> {
  /**
   * Passed explicitly because the type argument T is erased at run time.
   */
  private final Class<T> type;
  private final T payload;

  public Event(Class<T> type, T payload) {
    this.type = type;
    this.payload = payload;
  }

  public Class<T> getType() {
    return type;
  }

  public T getPayload() {
    return payload;
  }
}
