/*
 * Lists the seven stool textures a diaper change event can record.
 */
package app.model;

public enum DiaperTexture {
  SEEDY,

  WATERY,

  PEBBLE,

  SLIMEY_MUCUS,

  FORMED,

  CHUNKY,

  FROTHY
}
