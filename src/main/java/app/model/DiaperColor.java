/*
 * Lists the seven diaper colours a diaper change can record.
 */
package app.model;

public enum DiaperColor {
  BROWN,

  GREEN,

  YELLOW,

  BLACK,

  ORANGE,

  RED,

  WHITE
}
