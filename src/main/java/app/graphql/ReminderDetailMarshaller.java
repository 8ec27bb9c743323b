/*
 * Writes one UserEventsQuery.DorteTixEvent back to a ResponseWriter, one call per FIELDS entry in
 * index order, so it must stay in step with that array's order and field kinds. id and eventTime
 * are written through writeCustom as custom-type fields, and isPreviousSession is written with
 * writeBoolean.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderDetailMarshaller implements ResponseFieldMarshaller {
  ReminderDetailMarshaller(UserEventsQuery.DorteTixEvent reminder) {
    this.reminder = reminder;
  }

  final UserEventsQuery.DorteTixEvent reminder;

  /**
   * Indexes follow DorteTixEvent.FIELDS, ten entries from 0 to 9. activityType must be
   * non-null or name() throws NullPointerException, while the other fields are written as they
   * are.
   */
  @Override public void marshal(ResponseWriter r_) {
    r_.writeString(UserEventsQuery.DorteTixEvent.FIELDS[0],reminder.typename);
    r_.writeCustom((ResponseField.CustomTypeField) UserEventsQuery.DorteTixEvent.FIELDS[1],reminder.id);
    r_.writeString(UserEventsQuery.DorteTixEvent.FIELDS[2],reminder.activityType.name());
    r_.writeCustom((ResponseField.CustomTypeField) UserEventsQuery.DorteTixEvent.FIELDS[3],reminder.eventTime);
    r_.writeString(UserEventsQuery.DorteTixEvent.FIELDS[4],reminder.reminderId);
    // The three numeric values, leftQuantity, rightQuantity and duration, use writeDouble, so
    // FIELDS entries 5 to 7 must be double fields.
    r_.writeDouble(UserEventsQuery.DorteTixEvent.FIELDS[5],reminder.leftQuantity);
    r_.writeDouble(UserEventsQuery.DorteTixEvent.FIELDS[6],reminder.rightQuantity);
    r_.writeDouble(UserEventsQuery.DorteTixEvent.FIELDS[7],reminder.duration);
    r_.writeString(UserEventsQuery.DorteTixEvent.FIELDS[8],reminder.notes);
    r_.writeBoolean(UserEventsQuery.DorteTixEvent.FIELDS[9],reminder.isPreviousSession);
  }
}
