/*
 * Writes one AsDiaperChangeEvent baby event: the shared event fields, then the diaper change type,
 * colour and texture, the image and the notes.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderOutputMarshaller implements ResponseFieldMarshaller {
  final GetBabyEventsQuery.AsDiaperChangeEvent asDiaperChangeEvent;

  ReminderOutputMarshaller(GetBabyEventsQuery.AsDiaperChangeEvent asDiaperChangeEvent) {
    this.asDiaperChangeEvent = asDiaperChangeEvent;
  }

  @Override public void marshal(ResponseWriter writer) {
    // Indexes 0 to 9 pair with AsDiaperChangeEvent.FIELDS; slots 1 and 3 are cast to custom-type
    // descriptors for writeCustom.
    ResponseField[] $responseFields = GetBabyEventsQuery.AsDiaperChangeEvent.FIELDS;
    writer.writeString($responseFields[0], asDiaperChangeEvent.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], asDiaperChangeEvent.id);
    // activityType has no null guard and must be set, unlike the three diaper enums that follow.
    writer.writeString($responseFields[2], asDiaperChangeEvent.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], asDiaperChangeEvent.eventTime);
    writer.writeString($responseFields[4], asDiaperChangeEvent.reminderId);
    // Each diaper enum is optional: null writes a null string, otherwise the constant name is
    // written. The same pattern repeats at indexes 5, 6 and 7.
    writer.writeString($responseFields[5], asDiaperChangeEvent.diaperChangeType != null ? asDiaperChangeEvent.diaperChangeType.name() : null);
    writer.writeString($responseFields[6], asDiaperChangeEvent.diaperColor != null ? asDiaperChangeEvent.diaperColor.name() : null);
    writer.writeString($responseFields[7], asDiaperChangeEvent.diaperTexture != null ? asDiaperChangeEvent.diaperTexture.name() : null);
    writer.writeString($responseFields[8], asDiaperChangeEvent.image);
    writer.writeString($responseFields[9], asDiaperChangeEvent.notes);
  }
}
