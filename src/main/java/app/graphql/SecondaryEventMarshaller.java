/*
 * Writes a GetUserRemindersByDateQuery.Reminders1 reminder through an Apollo ResponseWriter, one
 * write per Reminders1.FIELDS entry in index order; the writes are the same as EventMarshaller2's,
 * applied to a different type.
 */
package app.graphql;

import app.model.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class SecondaryEventMarshaller implements ResponseFieldMarshaller {
  final GetUserRemindersByDateQuery.Reminders1 event;

  SecondaryEventMarshaller(GetUserRemindersByDateQuery.Reminders1 event) {
    this.event = event;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    ResponseField[] fields = GetUserRemindersByDateQuery.Reminders1.FIELDS;
    writer.writeString(fields[0], event.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) fields[1], event.id);
    // A missing activityType is written as null rather than dereferenced.
    writer.writeString(fields[2], event.activityType != null ? event.activityType.name() : null);
    writer.writeBoolean(fields[3], event.recurring);
    // The list writer receives untyped elements and casts each one to Weekday before writing its
    // name. A null element throws NullPointerException, and any other type throws
    // ClassCastException.
    writer.writeList(fields[4], event.setDays, new ResponseWriter.ListWriter() {
      @Override
      public void write(Object o, ResponseWriter.ListItemWriter listItem) {
        listItem.writeString(((Weekday) o).name());
      }
    });
    // Only indexes 1 and 6, id and startDate, use writeCustom; eventTime and endDate stay plain
    // strings.
    writer.writeString(fields[5], event.eventTime);
    writer.writeCustom((ResponseField.CustomTypeField) fields[6], event.startDate);
    writer.writeString(fields[7], event.endDate);
    writer.writeString(fields[8], event.note);
  }
}
