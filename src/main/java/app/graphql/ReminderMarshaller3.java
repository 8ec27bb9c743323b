/*
 * Writes a GetUser profile object back out: the identity and name fields, the email through the
 * custom-type path, the unit, the baby list, activity and locale strings, the connected-pump list,
 * the active pump serial, and two optional nested objects. Nested objects and list items are
 * handed to EventMarshaller, TimeMarshaller and ScheduleMarshaller, so the whole profile tree is
 * written depth-first from here.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderMarshaller3 implements ResponseFieldMarshaller {
  final GetUserProfileQuery.GetUser getUser;

  ReminderMarshaller3(GetUserProfileQuery.GetUser getUser) {
    this.getUser = getUser;
  }

  @Override public void marshal(ResponseWriter writer) {
    ResponseField[] $responseFields = GetUserProfileQuery.GetUser.FIELDS;
    writer.writeString($responseFields[0], getUser.typename);
    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], getUser.id);
    writer.writeString($responseFields[2], getUser.firstName);
    writer.writeString($responseFields[3], getUser.lastName);
    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], getUser.email);
    // unit is optional: a null unit writes a null string, otherwise its enum constant name is
    // written.
    writer.writeString($responseFields[5], getUser.unit != null ? getUser.unit.name() : null);
    writer.writeList($responseFields[6], getUser.baby, new ResponseWriter.ListWriter() {
      @Override public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
        // Each baby entry is cast to GetUserProfileQuery.Baby; any other element type throws
        // ClassCastException.
        listItemWriter.writeObject(new EventMarshaller((GetUserProfileQuery.Baby) value));
      }
    });
    writer.writeString($responseFields[7], getUser.lastActivity);
    writer.writeString($responseFields[8], getUser.country);
    writer.writeString($responseFields[9], getUser.timezone);
    writer.writeList($responseFields[10], getUser.connectedPumps, new ResponseWriter.ListWriter() {
      @Override public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
        // Pump entries are written as plain strings, with no per-item marshaller.
        listItemWriter.writeString(value);
      }
    });
    writer.writeString($responseFields[11], getUser.activePumpSlNo);
    // A null settings or migration object is written as a null object field; only a non-null one
    // gets a nested marshaller.
    writer.writeObject($responseFields[12], getUser.notificationSettings != null ? new TimeMarshaller(getUser.notificationSettings) : null);
    writer.writeObject($responseFields[13], getUser.migrationStatus != null ? new ScheduleMarshaller(getUser.migrationStatus) : null);
  }
}
