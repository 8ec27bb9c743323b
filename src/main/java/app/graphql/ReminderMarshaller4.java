/*
 * Writes a CreateBabyReminder back out field by field, in FIELDS index order 0 to 8.
 */
package app.graphql;

import app.model.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderMarshaller4 implements ResponseFieldMarshaller {
    final CreateBabyRemindersMutation.CreateBabyReminder reminder;

    ReminderMarshaller4(CreateBabyRemindersMutation.CreateBabyReminder reminder) {
        this.reminder = reminder;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(CreateBabyRemindersMutation.CreateBabyReminder.FIELDS[0], reminder.typename);
        writer.writeCustom((ResponseField.CustomTypeField) CreateBabyRemindersMutation.CreateBabyReminder.FIELDS[1], reminder.id);
        // The enum is written as its constant name, the form that valueOf can read back; a null
        // activityType is written as null.
        writer.writeString(CreateBabyRemindersMutation.CreateBabyReminder.FIELDS[2], reminder.activityType != null ? reminder.activityType.name() : null);
        writer.writeList(CreateBabyRemindersMutation.CreateBabyReminder.FIELDS[3], reminder.setDays, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                // Each day is written as its Weekday constant name; the cast assumes the list
                // holds only Weekday values.
                listItemWriter.writeString(((Weekday) item).name());
            }
        });
        writer.writeBoolean(CreateBabyRemindersMutation.CreateBabyReminder.FIELDS[4], reminder.recurring);
        writer.writeString(CreateBabyRemindersMutation.CreateBabyReminder.FIELDS[5], reminder.eventTime);
        // Like id, startDate is a custom-type field and goes through writeCustom, while endDate
        // and note are written as plain strings.
        writer.writeCustom((ResponseField.CustomTypeField) CreateBabyRemindersMutation.CreateBabyReminder.FIELDS[6], reminder.startDate);
        writer.writeString(CreateBabyRemindersMutation.CreateBabyReminder.FIELDS[7], reminder.endDate);
        writer.writeString(CreateBabyRemindersMutation.CreateBabyReminder.FIELDS[8], reminder.note);
    }
}
