/*
 * Lists the two chart kinds the model distinguishes by constant.
 */
package app.model;

public enum ChartType {
  NORMAL_CHART,

  FENTON_CHART
}
