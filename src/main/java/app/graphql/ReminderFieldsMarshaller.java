package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes a GarsaRexEvent; indexes 1 and 3 are cast to m_2.c_2, so those FIELDS entries must be
 * of that type.
 */
class ReminderFieldsMarshaller implements ResponseFieldMarshaller {
    final UserEventsQuery.GarsaRexEvent reminder;

    ReminderFieldsMarshaller(UserEventsQuery.GarsaRexEvent garsaRexEvent) {
        reminder = garsaRexEvent;
    }

    // Writes the event's fields in the order of its FIELDS.
    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(UserEventsQuery.GarsaRexEvent.FIELDS[0], reminder.typename);
        writer.writeCustom((ResponseField.CustomTypeField) UserEventsQuery.GarsaRexEvent.FIELDS[1], reminder.id);
        // activityType must not be null; name() is called on it without a guard.
        writer.writeString(UserEventsQuery.GarsaRexEvent.FIELDS[2], reminder.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) UserEventsQuery.GarsaRexEvent.FIELDS[3], reminder.eventTime);
        writer.writeString(UserEventsQuery.GarsaRexEvent.FIELDS[4], reminder.reminderId);
        writer.writeDouble(UserEventsQuery.GarsaRexEvent.FIELDS[5], reminder.volume);
        writer.writeString(UserEventsQuery.GarsaRexEvent.FIELDS[6], reminder.notes);
    }
}
