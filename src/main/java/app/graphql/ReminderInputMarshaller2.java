/*
 * Writes one UserEventsQuery.DiaperChangeEvent to a ResponseWriter through FIELDS indexes 0 to 6
 * in order, with id and eventTime written as custom-type fields.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderInputMarshaller2  implements ResponseFieldMarshaller {
  ReminderInputMarshaller2(UserEventsQuery.DiaperChangeEvent reminder) {
    this.reminder = reminder;
  }

  final UserEventsQuery.DiaperChangeEvent reminder;

  @Override public void marshal(ResponseWriter r_) {
    r_.writeString(UserEventsQuery.DiaperChangeEvent.FIELDS[0],reminder.typename);
    r_.writeCustom((ResponseField.CustomTypeField) UserEventsQuery.DiaperChangeEvent.FIELDS[1],reminder.id);
    // activityType must be non-null, because name() is called on it without a check.
    r_.writeString(UserEventsQuery.DiaperChangeEvent.FIELDS[2],reminder.activityType.name());
    r_.writeCustom((ResponseField.CustomTypeField) UserEventsQuery.DiaperChangeEvent.FIELDS[3],reminder.eventTime);
    r_.writeString(UserEventsQuery.DiaperChangeEvent.FIELDS[4],reminder.reminderId);
    // When diaperChangeType is null, null is written; otherwise its enum constant name is written.
    r_.writeString(UserEventsQuery.DiaperChangeEvent.FIELDS[5],reminder.diaperChangeType != null? reminder.diaperChangeType.name(): null);
    r_.writeString(UserEventsQuery.DiaperChangeEvent.FIELDS[6],reminder.notes);
  }
}
