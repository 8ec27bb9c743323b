/*
 * Writes a GetUserEventsOnDateQuery.AsGarsaRexEvent to a ResponseWriter, matching each value to
 * the same-index entry of the statically imported AsGarsaRexEvent.FIELDS.
 */
package app.graphql;

import static app.graphql.GetUserEventsOnDateQuery.AsGarsaRexEvent.FIELDS;

import app.graphql.GetUserEventsOnDateQuery.AsGarsaRexEvent;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes an AsGarsaRexEvent by position in AsGarsaRexEvent.FIELDS. Index 1 and index 3 must be
 * custom-type entries for the casts to hold.
 */
class InputFieldsMarshaller implements ResponseFieldMarshaller {
  final AsGarsaRexEvent garsaRexEvent;

  InputFieldsMarshaller(AsGarsaRexEvent garsaRexEvent) {
    this.garsaRexEvent = garsaRexEvent;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(FIELDS[0], garsaRexEvent.typename);
    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], garsaRexEvent.id);
    // name() is called on activityType without a guard, so a null activityType throws
    // NullPointerException before the later fields are written.
    writer.writeString(FIELDS[2], garsaRexEvent.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], garsaRexEvent.eventTime);
    writer.writeString(FIELDS[4], garsaRexEvent.reminderId);
    // volume is the only numeric field, written as a double at index 5 between reminderId and
    // notes.
    writer.writeDouble(FIELDS[5], garsaRexEvent.volume);
    writer.writeString(FIELDS[6], garsaRexEvent.notes);
  }
}
