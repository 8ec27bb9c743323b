/*
 * Two gender constants; Baby writes the chosen one by its name.
 */
package app.model;

public enum Gender {
  MALE,
  FEMALE,
  ;
}
