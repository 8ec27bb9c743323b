/*
 * Writes one AsGrowthEvent baby event: the shared event fields, then height, weight and head
 * circumference as doubles, and the notes.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderSummaryMarshaller implements ResponseFieldMarshaller {
  final GetBabyEventsQuery.AsGrowthEvent asGrowthEvent;

  ReminderSummaryMarshaller(GetBabyEventsQuery.AsGrowthEvent asGrowthEvent) {
    this.asGrowthEvent = asGrowthEvent;
  }

  @Override public void marshal(ResponseWriter writer) {
    // Indexes 0 to 8 follow AsGrowthEvent.FIELDS; slots 0 to 4 hold the same event fields, in the
    // same order, as the other event variants.
    ResponseField[] $responseFields = GetBabyEventsQuery.AsGrowthEvent.FIELDS;
    writer.writeString($responseFields[0], asGrowthEvent.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], asGrowthEvent.id);
    // A null activityType throws NullPointerException partway through the write, after the type
    // name and id have been written.
    writer.writeString($responseFields[2], asGrowthEvent.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], asGrowthEvent.eventTime);
    writer.writeString($responseFields[4], asGrowthEvent.reminderId);
    writer.writeDouble($responseFields[5], asGrowthEvent.height);
    writer.writeDouble($responseFields[6], asGrowthEvent.weight);
    writer.writeDouble($responseFields[7], asGrowthEvent.headCircumference);
    writer.writeString($responseFields[8], asGrowthEvent.notes);
  }
}
