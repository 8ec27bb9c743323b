package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes a SessionEventRecord field by field, by index into FIELDS, in that array's order.
 */
class SessionEventWriter implements ResponseFieldMarshaller {
    final EventRecords.SessionEventRecord record;

    SessionEventWriter(EventRecords.SessionEventRecord record) {
        this.record = record;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(EventRecords.SessionEventRecord.FIELDS[0], record.typename);
        writer.writeCustom((ResponseField.CustomTypeField) EventRecords.SessionEventRecord.FIELDS[1], record.id);
        writer.writeString(EventRecords.SessionEventRecord.FIELDS[2], record.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) EventRecords.SessionEventRecord.FIELDS[3], record.eventTime);
        writer.writeString(EventRecords.SessionEventRecord.FIELDS[4], record.reminderId);
        // Unlike activityType above, diaperChangeType may be null and is then written as a null
        // string.
        writer.writeString(EventRecords.SessionEventRecord.FIELDS[5], (record.diaperChangeType != null) ? record.diaperChangeType.name() : null);
        writer.writeString(EventRecords.SessionEventRecord.FIELDS[6], record.notes);
    }
}
