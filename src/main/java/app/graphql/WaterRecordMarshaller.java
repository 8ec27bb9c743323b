package app.graphql;

import api.Marshaller;
import api.ResponseField;
import api.ResponseWriter;

/**
 * Writes a WaterRecord by index. Indexes 0 to 10 must follow the order of
 * ActivityEvents.WaterRecord.FIELDS.
 */
class WaterRecordMarshaller implements Marshaller {
  final ActivityEvents.WaterRecord input;

  WaterRecordMarshaller(ActivityEvents.WaterRecord input) {
    this.input = input;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    ResponseField[] fields = ActivityEvents.WaterRecord.FIELDS;
    writer.writeString(fields[0], input.typename);
    writer.writeCustom((ResponseField.CustomTypeField) fields[1], input.id);
    // activityType must not be null. name() gives the constant name that valueOf accepts.
    writer.writeString(fields[2], input.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) fields[3], input.eventTime);
    writer.writeString(fields[4], input.reminderId);
    writer.writeDouble(fields[5], input.volume);
    writer.writeString(fields[6], input.notes);
    writer.writeInt(fields[7], input.glassCount);
    writer.writeInt(fields[8], input.bottleCount);
    writer.writeInt(fields[9], input.sodaWaterCount);
    writer.writeInt(fields[10], input.bottle1ltCount);
  }
}
