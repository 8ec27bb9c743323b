/*
 * Declares five task status constants with no fields or methods.
 */
package app.model;

public enum TaskStatus {
  NOT_REQUIRED,
  TODO,
  INPROGRESS,
  COMPLETED,
  REJECTED,
  ;
}
