/*
 * Lists the activity kinds; event inputs send the chosen one by its constant name.
 */
package app.model;

public enum ActivityType {
  GARSAREX,
  BREASTFEED,
  SMARTPUMP,
  NON_SMARTPUMP,
  DIAPER_CHANGE,
  WATER_INTAKE,
  REMINDER,
  GROWTH,
  ;
}
