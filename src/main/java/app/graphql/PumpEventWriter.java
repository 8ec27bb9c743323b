package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes a PumpEventRecord by index into FIELDS. The indexes must follow the array's order, not
 * the field names.
 */
class PumpEventWriter implements ResponseFieldMarshaller {
    final EventRecords.PumpEventRecord record;

    PumpEventWriter(EventRecords.PumpEventRecord record) {
        this.record = record;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(EventRecords.PumpEventRecord.FIELDS[0], record.typename);
        writer.writeCustom((ResponseField.CustomTypeField) EventRecords.PumpEventRecord.FIELDS[1], record.id);
        // activityType must be non-null, because name() is called without a check.
        writer.writeString(EventRecords.PumpEventRecord.FIELDS[2], record.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) EventRecords.PumpEventRecord.FIELDS[3], record.eventTime);
        writer.writeString(EventRecords.PumpEventRecord.FIELDS[4], record.reminderId);
        writer.writeDouble(EventRecords.PumpEventRecord.FIELDS[5], record.leftQuantity);
        writer.writeDouble(EventRecords.PumpEventRecord.FIELDS[6], record.rightQuantity);
        writer.writeDouble(EventRecords.PumpEventRecord.FIELDS[7], record.duration);
        writer.writeString(EventRecords.PumpEventRecord.FIELDS[8], record.notes);
        writer.writeBoolean(EventRecords.PumpEventRecord.FIELDS[9], record.isPreviousSession);
    }
}
