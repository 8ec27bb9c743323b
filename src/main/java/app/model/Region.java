/*
 * Declares the region constants as a plain enum with no behavior.
 */
package app.model;

public enum Region {
  US,
  FRENCH,
  CHINA,
  UK,
  TURKEY,
  SPAIN,
  ;
}
