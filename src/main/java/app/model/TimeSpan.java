/*
 * Three time ranges, declared shortest first: WEEK, MONTH, THREE_MONTHS.
 */
package app.model;

/**
 * Declaration order fixes ordinal() and values(), so reordering constants changes both.
 */
public enum TimeSpan {
  WEEK,

  MONTH,

  THREE_MONTHS
}
