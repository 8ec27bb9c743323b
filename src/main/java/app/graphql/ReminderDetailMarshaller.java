package app.graphql;

import i.ResponseField;
import i.ResponseFieldMarshaller;
import i.ResponseWriter;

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
  @Override public void a(ResponseWriter r_) {
    r_.f(UserEventsQuery.DorteTixEvent.FIELDS[0],reminder.typename);
    r_.c((ResponseField.CustomTypeField) UserEventsQuery.DorteTixEvent.FIELDS[1],reminder.id);
    r_.f(UserEventsQuery.DorteTixEvent.FIELDS[2],reminder.activityType.name());
    r_.c((ResponseField.CustomTypeField) UserEventsQuery.DorteTixEvent.FIELDS[3],reminder.eventTime);
    r_.f(UserEventsQuery.DorteTixEvent.FIELDS[4],reminder.reminderId);
    r_.d(UserEventsQuery.DorteTixEvent.FIELDS[5],reminder.leftQuantity);
    r_.d(UserEventsQuery.DorteTixEvent.FIELDS[6],reminder.rightQuantity);
    r_.d(UserEventsQuery.DorteTixEvent.FIELDS[7],reminder.duration);
    r_.f(UserEventsQuery.DorteTixEvent.FIELDS[8],reminder.notes);
    r_.g(UserEventsQuery.DorteTixEvent.FIELDS[9],reminder.isPreviousSession);
  }
}
