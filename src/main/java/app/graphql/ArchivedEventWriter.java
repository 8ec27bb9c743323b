package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes an ArchivedEventRecord by index into FIELDS; keep each index in step with that array's
 * order.
 */
class ArchivedEventWriter implements ResponseFieldMarshaller {
    final EventRecords.ArchivedEventRecord record;

    ArchivedEventWriter(EventRecords.ArchivedEventRecord record) {
        this.record = record;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(EventRecords.ArchivedEventRecord.FIELDS[0], record.typename);
        writer.writeCustom((ResponseField.CustomTypeField) EventRecords.ArchivedEventRecord.FIELDS[1], record.id);
        // name() is called without a null check, so activityType must be set.
        writer.writeString(EventRecords.ArchivedEventRecord.FIELDS[2], record.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) EventRecords.ArchivedEventRecord.FIELDS[3], record.eventTime);
        writer.writeString(EventRecords.ArchivedEventRecord.FIELDS[4], record.reminderId);
        writer.writeDouble(EventRecords.ArchivedEventRecord.FIELDS[5], record.leftQuantity);
        writer.writeDouble(EventRecords.ArchivedEventRecord.FIELDS[6], record.rightQuantity);
        writer.writeDouble(EventRecords.ArchivedEventRecord.FIELDS[7], record.duration);
        writer.writeString(EventRecords.ArchivedEventRecord.FIELDS[8], record.notes);
        writer.writeBoolean(EventRecords.ArchivedEventRecord.FIELDS[9], record.isPreviousSession);
    }
}
