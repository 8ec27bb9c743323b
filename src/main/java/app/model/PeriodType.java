package app.model;

/**
 * Declaration order fixes ordinal() and values(), so reordering constants changes both.
 */
public enum PeriodType {
  WEEK,

  MONTH,

  THREE_MONTHS
}
