/*
 * Writes a UserEventsQuery.BreastFeedEvent out as response fields, one writer call per FIELDS
 * entry from index 0 to 10.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderInputMarshaller implements ResponseFieldMarshaller {
    final UserEventsQuery.BreastFeedEvent reminder;

    ReminderInputMarshaller(UserEventsQuery.BreastFeedEvent breastfeedEventRecordInput) {
        reminder = breastfeedEventRecordInput;
    }

    // Writes the record's fields in the order of its FIELDS.
    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(UserEventsQuery.BreastFeedEvent.FIELDS[0], reminder.typename);
        // Entries 1, 3 and 10 are cast to ResponseField.CustomTypeField, so those FIELDS entries
        // must be custom-type fields or the cast throws ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) UserEventsQuery.BreastFeedEvent.FIELDS[1], reminder.id);
        // activityType must be non-null here because its enum name is taken directly; startSide
        // below may be null and is then written as null.
        writer.writeString(UserEventsQuery.BreastFeedEvent.FIELDS[2], reminder.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) UserEventsQuery.BreastFeedEvent.FIELDS[3], reminder.eventTime);
        writer.writeString(UserEventsQuery.BreastFeedEvent.FIELDS[4], reminder.reminderId);
        writer.writeDouble(UserEventsQuery.BreastFeedEvent.FIELDS[5], reminder.leftDuration);
        writer.writeDouble(UserEventsQuery.BreastFeedEvent.FIELDS[6], reminder.rightDuration);
        writer.writeString(UserEventsQuery.BreastFeedEvent.FIELDS[7], reminder.notes);
        writer.writeBoolean(UserEventsQuery.BreastFeedEvent.FIELDS[8], reminder.isPreviousSession);
        writer.writeString(UserEventsQuery.BreastFeedEvent.FIELDS[9], reminder.startSide != null? reminder.startSide.name() : null);
        writer.writeCustom((ResponseField.CustomTypeField) UserEventsQuery.BreastFeedEvent.FIELDS[10], reminder.babyId);
    }
}
