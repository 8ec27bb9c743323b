/*
 * Writes a GetUserReminderByIdQuery.Reminder back through a ResponseWriter, the reverse of
 * Reminder.ReminderMapper: each field goes to the ResponseField at the same index the mapper reads
 * from. The marshaller of GetUserReminderByIdQuery.Data creates it only for a non-null reminder.
 */
package app.graphql;

import app.model.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderObjectWriter implements ResponseFieldMarshaller {
    final GetUserReminderByIdQuery.Reminder source;

    ReminderObjectWriter(GetUserReminderByIdQuery.Reminder source) {
        this.source = source;
    }

    @Override
    public void marshal(final ResponseWriter writer) {
        final ResponseField[] FIELDS = GetUserReminderByIdQuery.Reminder.FIELDS;
        writer.writeString(FIELDS[0], this.source.typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], this.source.id);
        // Each setDays item is cast to Weekday and written as its name(), the form ReminderMapper
        // turns back with Weekday.valueOf.
        writer.writeList(FIELDS[2], this.source.setDays, new ResponseWriter.ListWriter() {
            @Override
            public void write(final Object item, final ResponseWriter.ListItemWriter listItemWriter) {
                listItemWriter.writeString(((Weekday) item).name());
            }
        });
        writer.writeBoolean(FIELDS[3], this.source.recurring);
        writer.writeString(FIELDS[4], this.source.eventTime);
        // startDate is written as a custom scalar while endDate is written as a plain string,
        // matching FIELDS[5] and FIELDS[6].
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], this.source.startDate);
        writer.writeString(FIELDS[6], this.source.endDate);
        writer.writeString(FIELDS[7], this.source.note);
    }
}
