/*
 * Writes a GetBabyRemindersQuery.GetBabyReminder to a ResponseWriter, pairing each value with the
 * entry at the same index of GetBabyReminder.$responseFields, indices 0 to 8, so that array's
 * order must match these calls. Enum values are written as their name() strings.
 */
package app.graphql;

import app.model.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class EventInputMarshaller implements ResponseFieldMarshaller {

  final GetBabyRemindersQuery.GetBabyReminder input;

  EventInputMarshaller(GetBabyRemindersQuery.GetBabyReminder input) {
    this.input = input;
  }

  public void marshal(ResponseWriter writer) {
    ResponseField[] fields = GetBabyRemindersQuery.GetBabyReminder.$responseFields;
    writer.writeString(fields[0], input.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) fields[1], input.id);
    // A null activityType is written as null instead of calling name().
    writer.writeString(fields[2], input.activityType != null ? input.activityType.name() : null);
    writer.writeBoolean(fields[3], input.recurring);
    writer.writeList(fields[4], input.setDays, new ResponseWriter.ListWriter() {
      @Override public void write(Object listItem, ResponseWriter.ListItemWriter listItemWriter) {
        // Each setDays item is cast to Weekday and written by its name.
        listItemWriter.writeString(((Weekday) listItem).name());
      }
    });
    writer.writeString(fields[5], input.eventTime);
    writer.writeCustom((ResponseField.CustomTypeField) fields[6], input.startDate);
    writer.writeString(fields[7], input.endDate);
    writer.writeString(fields[8], input.note);
  }
}
