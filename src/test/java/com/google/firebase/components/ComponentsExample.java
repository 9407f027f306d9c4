package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.Arrays;
import java.util.Collections;

/**
 * Builds a container from one registrar: a greeting that depends on a name, two set members, and
 * an event handled through the bus. See the README for its command.
 */
public class ComponentsExample {
  public static void main(String[] args) {
    ComponentRegistrar registrar = () -> Arrays.<Component<?>>asList(
        Component.of("world", CharSequence.class),
        new Component<>(container -> "Hello, " + container.getProvider(CharSequence.class).get(),
            Arrays.asList(new Dependency(CharSequence.class, true)), true, false, false, String.class),
        new Component<>(container -> 1, Collections.emptyList(), false, false, false, Number.class),
        new Component<>(container -> 2.5, Collections.emptyList(), false, false, false, Number.class));
    // Runnable::run runs each task inline on the calling thread.
    ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.singletonList(registrar));

    // The greeting is built from the CharSequence value, so this prints "Hello, world".
    System.out.println("getProvider(String): " + runtime.getProvider(String.class).get());
    // Both Number components are set members: 1 and 2.5.
    System.out.println("getSetProvider(Number): " + runtime.getSetProvider(Number.class).get());

    // Subscribes first so the handler is registered when the event is published.
    runtime.getProvider(Subscriber.class).get().subscribe(
        String.class, event -> System.out.println("handled event: " + event.getPayload()));
    runtime.initializeEagerComponents(true);
    runtime.getProvider(Publisher.class).get().publish(new Event<>(String.class, "stickers ready"));
  }
}
