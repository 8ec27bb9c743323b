/*
 * Registers the schema's custom scalars with Apollo. typeName() returns the name as written in the
 * schema, so AWSDATE reports "AWSDate".
 */
package app.model;

import com.apollographql.apollo.api.ScalarType;

/**
 * The schema's custom scalars; each is carried as a String.
 */
public enum CustomType implements ScalarType {
  ID("ID"),

  AWSDATE("AWSDate"),

  AWSDATETIME("AWSDateTime"),

  AWSEMAIL("AWSEmail");

  private final String typeName;

  CustomType(String typeName) {
    this.typeName = typeName;
  }

  @Override
  public String typeName() {
    return typeName;
  }

  @Override
  public Class javaType() {
    return String.class;
  }
}
