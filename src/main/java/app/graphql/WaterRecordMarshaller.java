/*
 * Writes the eleven values of a UserEventsQuery.WaterIntakeEvent into a ResponseWriter, each under
 * the FIELDS entry at the matching index.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes a WaterRecord by index. Indexes 0 to 10 must follow the order of
 * UserEventsQuery.WaterIntakeEvent.FIELDS.
 */
class WaterRecordMarshaller implements ResponseFieldMarshaller {
  final UserEventsQuery.WaterIntakeEvent input;

  WaterRecordMarshaller(UserEventsQuery.WaterIntakeEvent input) {
    this.input = input;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    ResponseField[] fields = UserEventsQuery.WaterIntakeEvent.FIELDS;
    writer.writeString(fields[0], input.typename);
    // Indexes 1 and 3 are cast to CustomTypeField, so those positions must remain custom-type
    // fields.
    writer.writeCustom((ResponseField.CustomTypeField) fields[1], input.id);
    // activityType is written by name(), so a null activityType throws NullPointerException here.
    writer.writeString(fields[2], input.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) fields[3], input.eventTime);
    writer.writeString(fields[4], input.reminderId);
    writer.writeDouble(fields[5], input.volume);
    writer.writeString(fields[6], input.notes);
    // The four counts are written with writeInt in the order of FIELDS indexes 7 through 10.
    writer.writeInt(fields[7], input.glassCount);
    writer.writeInt(fields[8], input.bottleCount);
    writer.writeInt(fields[9], input.sodaWaterCount);
    writer.writeInt(fields[10], input.bottle1ltCount);
  }
}
