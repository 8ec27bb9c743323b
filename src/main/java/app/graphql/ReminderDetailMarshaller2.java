/*
 * Writes one AsDorteTixEvent baby event through a ResponseWriter. The common event fields come
 * first (type name, id, activity type, event time, reminder id), followed by left and right
 * quantity, duration, notes and the previous-session flag.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderDetailMarshaller2 implements ResponseFieldMarshaller {
  final GetBabyEventsQuery.AsDorteTixEvent asDorteTixEvent;

  ReminderDetailMarshaller2(GetBabyEventsQuery.AsDorteTixEvent asDorteTixEvent) {
    this.asDorteTixEvent = asDorteTixEvent;
  }

  /**
   * Writes the non-smartpump variant. Indexes 0 to 9 follow AsDorteTixEvent.$responseFields,
   * so a new field needs a matching slot there.
   */
  @Override public void marshal(ResponseWriter writer) {
    ResponseField[] $responseFields = GetBabyEventsQuery.AsDorteTixEvent.FIELDS;
    writer.writeString($responseFields[0], asDorteTixEvent.__typename);
    // id and eventTime go through writeCustom, so their descriptors at indexes 1 and 3 must be
    // custom-type fields, or the cast throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], asDorteTixEvent.id);
    // activityType is dereferenced without a null check, so it must be set; the enum's constant
    // name is what gets written.
    writer.writeString($responseFields[2], asDorteTixEvent.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], asDorteTixEvent.eventTime);
    writer.writeString($responseFields[4], asDorteTixEvent.reminderId);
    writer.writeDouble($responseFields[5], asDorteTixEvent.leftQuantity);
    writer.writeDouble($responseFields[6], asDorteTixEvent.rightQuantity);
    writer.writeDouble($responseFields[7], asDorteTixEvent.duration);
    writer.writeString($responseFields[8], asDorteTixEvent.notes);
    writer.writeBoolean($responseFields[9], asDorteTixEvent.isPreviousSession);
  }
}
