/*
 * Seven weekday constants, SUN to SAT, which RecurringEvent writes by name.
 */
package app.model;

public enum Weekday {
  SUN,
  MON,
  TUE,
  WED,
  THU,
  FRI,
  SAT,
  ;
}
