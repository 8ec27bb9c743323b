/*
 * Names the two breast sides a feeding session can start on.
 */
package app.model;

public enum BreastSide {
  LEFT,

  RIGHT
}
