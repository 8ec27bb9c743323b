package app.graphql;

import i.ResponseField;
import i.ResponseFieldMarshaller;
import i.ResponseWriter;

class ReminderInputMarshaller2  implements ResponseFieldMarshaller {
  ReminderInputMarshaller2(UserEventsQuery.DiaperChangeEvent reminder) {
    this.reminder = reminder;
  }

  final UserEventsQuery.DiaperChangeEvent reminder;

  /**
   * Writes DiaperChangeEvent fields by FIELDS index. activityType must be non-null or name()
   * throws NullPointerException, while diaperChangeType may be null and then writes null.
   */
  @Override public void a(ResponseWriter r_) {
    r_.f(UserEventsQuery.DiaperChangeEvent.FIELDS[0],reminder.typename);
    r_.c((ResponseField.CustomTypeField) UserEventsQuery.DiaperChangeEvent.FIELDS[1],reminder.id);
    r_.f(UserEventsQuery.DiaperChangeEvent.FIELDS[2],reminder.activityType.name());
    r_.c((ResponseField.CustomTypeField) UserEventsQuery.DiaperChangeEvent.FIELDS[3],reminder.eventTime);
    r_.f(UserEventsQuery.DiaperChangeEvent.FIELDS[4],reminder.reminderId);
    r_.f(UserEventsQuery.DiaperChangeEvent.FIELDS[5],reminder.diaperChangeType != null? reminder.diaperChangeType.name(): null);
    r_.f(UserEventsQuery.DiaperChangeEvent.FIELDS[6],reminder.notes);
  }
}
