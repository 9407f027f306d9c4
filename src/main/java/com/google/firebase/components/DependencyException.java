package com.google.firebase.components;

/**
 * Thrown when a component's dependencies cannot be met.
 */
public class DependencyException extends RuntimeException {
  /**
   * Unchecked, so factories and container lookups can throw it without declaring it.
   */
  public DependencyException(String message) {
    super(message);
  }
}
