/*
 * Declares three resource type constants with no fields or methods.
 */
package app.model;

public enum ResourceType {
  PUMP,
  TUTORIAL,
  RESOURCE,
  ;
}
