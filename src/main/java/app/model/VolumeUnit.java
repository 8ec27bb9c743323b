/*
 * Declares two volume unit constants, ML and OZ, with no behavior.
 */
package app.model;

public enum VolumeUnit {
  ML,
  OZ,
  ;
}
