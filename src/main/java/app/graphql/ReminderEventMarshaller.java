/*
 * Writes one AsBreastFeedEvent baby event: the shared event fields, then the left and right
 * durations, notes, the previous-session flag and the starting side.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderEventMarshaller implements ResponseFieldMarshaller {
  final GetBabyEventsQuery.AsBreastFeedEvent asBreastFeedEvent;

  ReminderEventMarshaller(GetBabyEventsQuery.AsBreastFeedEvent asBreastFeedEvent) {
    this.asBreastFeedEvent = asBreastFeedEvent;
  }

  @Override public void marshal(ResponseWriter writer) {
    // Indexes 0 to 9 follow AsBreastFeedEvent.FIELDS, and slots 1 and 3 are cast to custom-type
    // descriptors for id and eventTime.
    ResponseField[] $responseFields = GetBabyEventsQuery.AsBreastFeedEvent.FIELDS;
    writer.writeString($responseFields[0], asBreastFeedEvent.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], asBreastFeedEvent.id);
    // activityType must be non-null here, because name() is called on it directly; the constant
    // name is written as the string value.
    writer.writeString($responseFields[2], asBreastFeedEvent.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], asBreastFeedEvent.eventTime);
    writer.writeString($responseFields[4], asBreastFeedEvent.reminderId);
    writer.writeDouble($responseFields[5], asBreastFeedEvent.leftDuration);
    writer.writeDouble($responseFields[6], asBreastFeedEvent.rightDuration);
    writer.writeString($responseFields[7], asBreastFeedEvent.notes);
    writer.writeBoolean($responseFields[8], asBreastFeedEvent.isPreviousSession);
    // startSide is optional: a null side writes a null string, otherwise its enum constant name is
    // written.
    writer.writeString($responseFields[9], asBreastFeedEvent.startSide != null ? asBreastFeedEvent.startSide.name() : null);
  }
}
