/*
 * Writes a GetBabyFutureRemindersQuery.Reminder into a response with one call per entry of
 * Reminder.FIELDS, in index order. Enum values go out as their constant names, and the setDays
 * list is written item by item.
 */
package app.graphql;

import app.model.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class EventDataMarshaller implements ResponseFieldMarshaller {
    final GetBabyFutureRemindersQuery.Reminder value;

    EventDataMarshaller(GetBabyFutureRemindersQuery.Reminder value) {
        this.value = value;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetBabyFutureRemindersQuery.Reminder.FIELDS[0], this.value.typename);
        writer.writeCustom((ResponseField.CustomTypeField)GetBabyFutureRemindersQuery.Reminder.FIELDS[1], this.value.id);
        // activityType may be null here, so the guard writes null instead of calling name().
        writer.writeString(GetBabyFutureRemindersQuery.Reminder.FIELDS[2], this.value.activityType != null ? this.value.activityType.name() : null);
        writer.writeList(GetBabyFutureRemindersQuery.Reminder.FIELDS[3], this.value.setDays, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object listItem, ResponseWriter.ListItemWriter listItemWriter) {
                // Each item is cast to Weekday and written as its constant name; an item of
                // another type fails with ClassCastException.
                listItemWriter.writeString(((Weekday)listItem).name());
            }
        });
        writer.writeBoolean(GetBabyFutureRemindersQuery.Reminder.FIELDS[4], this.value.recurring);
        writer.writeString(GetBabyFutureRemindersQuery.Reminder.FIELDS[5], this.value.eventTime);
        writer.writeCustom((ResponseField.CustomTypeField)GetBabyFutureRemindersQuery.Reminder.FIELDS[6], this.value.startDate);
        writer.writeString(GetBabyFutureRemindersQuery.Reminder.FIELDS[7], this.value.endDate);
        writer.writeString(GetBabyFutureRemindersQuery.Reminder.FIELDS[8], this.value.note);
    }
}
