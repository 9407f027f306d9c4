/*
 * Delivers published events to handlers registered per event class, each handler running on the
 * executor it subscribed with. Until drainPendingEvents is first called, publish only queues
 * events. The drain then replays them in order and switches publish to immediate delivery. The
 * per-type handler maps are ConcurrentHashMaps, so delivery can iterate them while subscribe adds
 * entries.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * An event bus that can publish and subscribe to {@link Event} instances.
 */
class EventBus implements Subscriber, Publisher {
  /**
   * Keyed by the exact event type from getType(), so a handler subscribed to a superclass does not
   * receive subclass events.
   */
  private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> subscribers =
      new HashMap<>();
  private final Executor executor;

  // Events published before the first drain are queued here; null once drained.
  private Queue<Event<?>> pendingEvents = new ArrayDeque<>();

  EventBus(Executor executor) {
    this.executor = executor;
  }

  @SuppressWarnings("unchecked")
  private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getSubscribers(Event<?> event) {
    ConcurrentHashMap<EventHandler<Object>, Executor> handlers =
        subscribers.get(event.getType());

    if (handlers == null) {
      return Collections.emptySet();
    }

    return handlers.entrySet();
  }

  /**
   * Drains all pending events.
   */
  void drainPendingEvents() {
    Queue<Event<?>> localPendingEvents = null;
    synchronized (this) {
      if (pendingEvents != null) {
        localPendingEvents = pendingEvents;
        // Swapping the queue out under the lock means only one caller ever receives it, and every
        // later publish sees null and delivers directly.
        pendingEvents = null;
      }
    }

    if (localPendingEvents != null) {
      for (Event<?> event : localPendingEvents) {
        // Replay runs outside the lock; each replayed event passes the now-null queue check and
        // goes straight to its handlers.
        publish(event);
      }
    }
  }

  @SuppressWarnings("unchecked")
  public void publish(Event<?> event) {
    Preconditions.checkNotNull(event);

    synchronized (this) {
      if (pendingEvents != null) {
        pendingEvents.add(event);
        return;
      }
    }

    for (Map.Entry<EventHandler<Object>, Executor> entry : getSubscribers(event)) {
      // Each handler runs on its own executor, so the order in which handlers finish depends on
      // those executors, not on this loop.
      entry.getValue().execute(() -> entry.getKey().handle((Event<Object>) event));
    }
  }

  @Override
  public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
    // Uses the executor given to the constructor.
    subscribe(type, executor, handler);
  }

  @SuppressWarnings("unchecked")
  @Override
  public synchronized <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);
    Preconditions.checkNotNull(executor);

    if (!subscribers.containsKey(type)) {
      subscribers.put(type, new ConcurrentHashMap<EventHandler<Object>, Executor>());
    }

    // Subscribing the same handler to a type again replaces its executor instead of adding a
    // second entry.
    subscribers.get(type).put((EventHandler<Object>) handler, executor);
  }
}
