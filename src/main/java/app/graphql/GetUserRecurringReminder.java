/*
 * Stands as a reminder model with no instance state: its static block creates descriptors for the
 * typename, id, activity type, recurring flag, set days, event time, start and end dates and note,
 * and its instance methods read no fields.
 */
package app.graphql;

import java.util.Collections;

import com.apollographql.apollo.api.ResponseField;
import app.model.CustomType;

public class GetUserRecurringReminder {
  /**
   * Caches the fixed toString text after the first call.
   */
  private volatile String $toString;

  // The field descriptions are built but not kept
  static {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList());
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList());
    ResponseField.forString("activityType", "activityType", null, true, Collections.<ResponseField.Condition>emptyList());
    ResponseField.forBoolean("recurring", "recurring", null, true, Collections.<ResponseField.Condition>emptyList());
    ResponseField.forList("setDays", "setDays", null, true, Collections.<ResponseField.Condition>emptyList());
    ResponseField.forString("eventTime", "eventTime", null, true, Collections.<ResponseField.Condition>emptyList());
    // startDate uses the AWSDATE custom type and is non-optional, while endDate is a plain
    // non-optional string.
    ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.<ResponseField.Condition>emptyList());
    ResponseField.forString("endDate", "endDate", null, false, Collections.<ResponseField.Condition>emptyList());
    ResponseField.forString("note", "note", null, true, Collections.<ResponseField.Condition>emptyList());
  }

  /**
   * There are no fields to compare, so any two instances of this class or of a subclass compare
   * equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetUserRecurringReminder) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    throw null;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // Every field prints as null because the class holds no values.
      $toString = "GetUserRecurringReminder{__typename=null, id=null, activityType=null, recurring=null, setDays=null, eventTime=null, startDate=null, endDate=null, note=null}";
    }
    return $toString;
  }
}
