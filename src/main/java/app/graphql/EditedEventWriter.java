package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes an EditedEventRecord in FIELDS order; the eleven indexes must match that array.
 */
class EditedEventWriter implements ResponseFieldMarshaller {
    final EventRecords.EditedEventRecord record;

    EditedEventWriter(EventRecords.EditedEventRecord record) {
        this.record = record;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(EventRecords.EditedEventRecord.FIELDS[0], record.typename);
        writer.writeCustom((ResponseField.CustomTypeField) EventRecords.EditedEventRecord.FIELDS[1], record.id);
        // activityType is dereferenced directly and must be non-null.
        writer.writeString(EventRecords.EditedEventRecord.FIELDS[2], record.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) EventRecords.EditedEventRecord.FIELDS[3], record.eventTime);
        writer.writeString(EventRecords.EditedEventRecord.FIELDS[4], record.reminderId);
        writer.writeDouble(EventRecords.EditedEventRecord.FIELDS[5], record.volume);
        writer.writeString(EventRecords.EditedEventRecord.FIELDS[6], record.notes);
        writer.a(EventRecords.EditedEventRecord.FIELDS[7], record.glassCount);
        writer.a(EventRecords.EditedEventRecord.FIELDS[8], record.bottleCount);
        writer.a(EventRecords.EditedEventRecord.FIELDS[9], record.sodaWaterCount);
        writer.a(EventRecords.EditedEventRecord.FIELDS[10], record.bottle1ltCount);
    }
}
