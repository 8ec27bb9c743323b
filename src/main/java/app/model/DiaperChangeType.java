/*
 * Says whether a diaper change involved pee, poo, or both.
 */
package app.model;

public enum DiaperChangeType {
  PEE,

  POO,

  BOTH
}
