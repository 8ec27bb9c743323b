/*
 * Writes the ten values of a UserEventsQuery.SmartpumpEvent into a ResponseWriter, each under the
 * FIELDS entry at the matching index.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes a FeedingEvent by index. Each index must match its position in
 * UserEventsQuery.SmartpumpEvent.FIELDS.
 */
class FeedingEventMarshaller implements ResponseFieldMarshaller {
  final UserEventsQuery.SmartpumpEvent input;

  FeedingEventMarshaller(UserEventsQuery.SmartpumpEvent input) {
    this.input = input;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    ResponseField[] fields = UserEventsQuery.SmartpumpEvent.FIELDS;
    writer.writeString(fields[0], input.typename);
    // fields[1] and fields[3] are cast to CustomTypeField, so those positions in
    // SmartpumpEvent.FIELDS must remain custom-type fields or the cast throws.
    writer.writeCustom((ResponseField.CustomTypeField) fields[1], input.id);
    // activityType is written by its name(), so a null activityType throws NullPointerException at
    // this point.
    writer.writeString(fields[2], input.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) fields[3], input.eventTime);
    writer.writeString(fields[4], input.reminderId);
    writer.writeDouble(fields[5], input.leftQuantity);
    writer.writeDouble(fields[6], input.rightQuantity);
    writer.writeDouble(fields[7], input.duration);
    writer.writeString(fields[8], input.notes);
    writer.writeBoolean(fields[9], input.isPreviousSession);
  }
}
