/*
 * Lists nine country codes the model accepts as enum constants.
 */
package app.model;

public enum Country {
  US,

  FR,

  CN,

  BE,

  NL,

  CA,

  UK,

  TR,

  ES
}
