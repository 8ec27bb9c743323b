/*
 * Writes one GetUserReminder back into response form through its ten FIELDS slots, including the
 * list of set weekdays.
 */
package app.graphql;

import app.model.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class EventListWriter implements ResponseFieldMarshaller {
    final GetUserRemindersQuery.GetUserReminder event;

    EventListWriter(GetUserRemindersQuery.GetUserReminder event) {
        this.event = event;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetUserRemindersQuery.GetUserReminder.FIELDS[0], event.typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserRemindersQuery.GetUserReminder.FIELDS[1], event.id);
        // activityType may be null and is then written as null; reminder values other than
        // activityType are passed through unchecked.
        writer.writeString(GetUserRemindersQuery.GetUserReminder.FIELDS[2], (event.activityType != null) ? event.activityType.name() : null);
        writer.writeBoolean(GetUserRemindersQuery.GetUserReminder.FIELDS[3], event.recurring);
        // Each list element is cast to Weekday and written by its constant name, so the list must
        // hold only Weekday values or the cast throws ClassCastException.
        writer.writeList(GetUserRemindersQuery.GetUserReminder.FIELDS[4], event.setDays, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object items, ResponseWriter.ListItemWriter listItem) {
                listItem.writeString(((Weekday) items).name());
            }
        });
        // eventTime and endDate are written as plain strings, while startDate and babyId go
        // through writeCustom, each following the kind declared at its slot.
        writer.writeString(GetUserRemindersQuery.GetUserReminder.FIELDS[5], event.eventTime);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserRemindersQuery.GetUserReminder.FIELDS[6], event.startDate);
        writer.writeString(GetUserRemindersQuery.GetUserReminder.FIELDS[7], event.endDate);
        writer.writeString(GetUserRemindersQuery.GetUserReminder.FIELDS[8], event.note);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserRemindersQuery.GetUserReminder.FIELDS[9], event.babyId);
    }
}
