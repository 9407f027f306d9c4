/*
 * Tests of ComponentRuntime: single and set providers, refused dependency graphs, eager creation
 * and event delivery. Each logged factory appends its name to log when it runs, showing which
 * instances were created and in what order.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

public class ComponentRuntimeTest {
  private final List<String> log = new ArrayList<>();

  private static ComponentRuntime runtime(Component<?>... components) {
    // Runnable::run as the executor runs each task inline on the calling thread; no registrars are
    // passed.
    return new ComponentRuntime(Runnable::run, Collections.emptyList(), components);
  }

  private static Dependency required(Class<?> anInterface) {
    return new Dependency(anInterface, true);
  }

  private <T> Component<T> logged(String name, T instance, boolean value, boolean always, boolean inDefaultApp,
      List<Dependency> dependencies, Class<? super T> anInterface) {
    return new Component<>(container -> {
      log.add(name);
      return instance;
    }, dependencies, value, always, inDefaultApp, anInterface);
  }

  @Test
  public void providesSingleComponentsAndSetMembers() {
    ComponentRegistrar registrar = () -> Arrays.asList(
        new Component<>(c -> "answer " + c.getProvider(Integer.class).get(),
            Arrays.asList(required(Integer.class)), true, false, false, String.class),
        Component.of(42, Integer.class),
        logged("a", "a", false, false, false, Collections.emptyList(), CharSequence.class),
        logged("b", "b", false, false, false, Collections.emptyList(), CharSequence.class));
    ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Arrays.asList(registrar));

    // The String factory reaches Integer through its declared required dependency on the value
    // component made by Component.of.
    assertEquals("answer 42", runtime.getProvider(String.class).get());
    // An interface offered only by set members has no single provider, so getProvider returns
    // null, and no factory has run yet.
    assertNull(runtime.getProvider(CharSequence.class));
    assertTrue(log.isEmpty());
    assertEquals(new HashSet<>(Arrays.asList("a", "b")), runtime.getSetProvider(CharSequence.class).get());
    // A second get of the set must not run the factories again: the log still has two entries.
    runtime.getSetProvider(CharSequence.class).get();
    assertEquals(2, log.size());
    // An interface with no providers gives an empty set, not null.
    assertTrue(runtime.getSetProvider(Double.class).get().isEmpty());
  }

  @Test
  public void refusesUnsatisfiedUndeclaredAndCyclicDependencies() {
    // A missing required dependency fails when the runtime is built; an optional one does not.
    assertThrows(DependencyException.class, () -> runtime(
        logged("x", "x", true, false, false, Arrays.asList(required(Long.class)), String.class)));
    runtime(logged("x", "x", true, false, false, Arrays.asList(new Dependency(Long.class, false)), String.class));

    ComponentRuntime undeclared = runtime(Component.of(42, Integer.class),
        new Component<>(c -> "answer " + c.getProvider(Integer.class).get(),
            Collections.emptyList(), true, false, false, String.class));
    // A dependency not declared fails only when the factory runs and asks for it.
    assertThrows(DependencyException.class, () -> undeclared.getProvider(String.class).get());

    // Two components requiring each other form a cycle, refused at construction.
    assertThrows(DependencyException.class, () -> runtime(
        logged("x", "x", true, false, false, Arrays.asList(required(Integer.class)), String.class),
        logged("y", 1, true, false, false, Arrays.asList(required(String.class)), Integer.class)));
  }

  @Test
  public void initializeEagerComponentsCreatesTheEagerOnes() {
    ComponentRuntime runtime = runtime(
        logged("always", "a", true, true, false, Collections.emptyList(), String.class),
        logged("default", 1, true, false, true, Collections.emptyList(), Integer.class),
        logged("lazy", 2L, true, false, false, Collections.emptyList(), Long.class));
    // false creates only always-eager components; true adds the default-app ones, without creating
    // the always-eager one a second time; lazy ones are never created.
    runtime.initializeEagerComponents(false);
    assertEquals(Arrays.asList("always"), log);
    runtime.initializeEagerComponents(true);
    assertEquals(Arrays.asList("always", "default"), log);
  }

  @Test
  public void eventsWaitForTheFirstDrainThenGoToEachHandlerOnItsExecutor() {
    ComponentRuntime runtime = runtime();
    Subscriber subscriber = runtime.getProvider(Subscriber.class).get();
    Publisher publisher = runtime.getProvider(Publisher.class).get();
    Executor first = r -> { log.add("first executor"); r.run(); };
    Executor second = r -> { log.add("second executor"); r.run(); };
    EventHandler<String> handler = e -> log.add("got " + e.getPayload());
    subscriber.subscribe(String.class, first, handler);

    // An event published before the first initializeEagerComponents is held, then delivered once,
    // even though initialization runs twice.
    publisher.publish(new Event<>(String.class, "early"));
    assertTrue(log.isEmpty());
    runtime.initializeEagerComponents(true);
    runtime.initializeEagerComponents(true);
    assertEquals(Arrays.asList("first executor", "got early"), log);

    log.clear();
    // Subscribing the same handler again with another executor leaves only that executor in use,
    // as the log shows.
    subscriber.subscribe(String.class, second, handler);
    // The executor-less subscribe uses one that adds no log entry.
    subscriber.subscribe(Integer.class, e -> log.add("number " + e.getPayload()));
    publisher.publish(new Event<>(String.class, "late"));
    publisher.publish(new Event<>(Integer.class, 7));
    assertEquals(Arrays.asList("second executor", "got late", "number 7"), log);
  }
}
