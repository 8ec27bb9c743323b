/*
 * Writes an AsGarsaRexEvent from BabyOverviewHistoryQuery through an Apollo ResponseWriter, seven
 * values in the order of that type's RESPONSE_FIELDS.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class BreastFeedInputMarshaller implements ResponseFieldMarshaller {
  final BabyOverviewHistoryQuery.AsGarsaRexEvent input;

  BreastFeedInputMarshaller(BabyOverviewHistoryQuery.AsGarsaRexEvent input) {
    this.input = input;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Writes by index into AsGarsaRexEvent.RESPONSE_FIELDS. activityType is dereferenced
    // unguarded and must be non-null.
    ResponseField[] fields = BabyOverviewHistoryQuery.AsGarsaRexEvent.RESPONSE_FIELDS;
    writer.writeString(fields[0], input.typename);
    // id and eventTime go through writeCustom, using entries 1 and 3 as CustomTypeField. All the
    // other values except volume are written as plain strings.
    writer.writeCustom((ResponseField.CustomTypeField) fields[1], input.id);
    writer.writeString(fields[2], input.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) fields[3], input.eventTime);
    writer.writeString(fields[4], input.reminderId);
    // volume is the one numeric value in this event and is the only one written with writeDouble.
    writer.writeDouble(fields[5], input.volume);
    writer.writeString(fields[6], input.notes);
  }
}
