/*
 * Writes one AsGarsaRexEvent baby event: the shared event fields, followed by the volume as a
 * double and the notes.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderInputMarshaller4 implements ResponseFieldMarshaller {
  final GetBabyEventsQuery.AsGarsaRexEvent asGarsaRexEvent;

  ReminderInputMarshaller4(GetBabyEventsQuery.AsGarsaRexEvent asGarsaRexEvent) {
    this.asGarsaRexEvent = asGarsaRexEvent;
  }

  /**
   * Writes the bottle-feed variant of a baby event. Indexes 0 to 6 follow
   * AsGarsaRexEvent.$responseFields.
   */
  @Override public void marshal(ResponseWriter writer) {
    // The array comes from FIELDS on AsGarsaRexEvent. id at index 1 and eventTime at index 3 are
    // cast to CustomTypeField for writeCustom, so those descriptors must be custom-type ones.
    ResponseField[] $responseFields = GetBabyEventsQuery.AsGarsaRexEvent.FIELDS;
    writer.writeString($responseFields[0], asGarsaRexEvent.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], asGarsaRexEvent.id);
    // activityType is called without a null check, so a null value throws NullPointerException
    // mid-write, after fields 0 and 1 have already been written.
    writer.writeString($responseFields[2], asGarsaRexEvent.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], asGarsaRexEvent.eventTime);
    writer.writeString($responseFields[4], asGarsaRexEvent.reminderId);
    writer.writeDouble($responseFields[5], asGarsaRexEvent.volume);
    writer.writeString($responseFields[6], asGarsaRexEvent.notes);
  }
}
