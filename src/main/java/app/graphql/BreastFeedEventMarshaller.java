/*
 * Writes an AsBreastFeedEvent from BabyOverviewHistoryQuery through an Apollo ResponseWriter,
 * pairing each value with the RESPONSE_FIELDS entry at the same index.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class BreastFeedEventMarshaller implements ResponseFieldMarshaller {
  final BabyOverviewHistoryQuery.AsBreastFeedEvent event;

  BreastFeedEventMarshaller(BabyOverviewHistoryQuery.AsBreastFeedEvent event) {
    this.event = event;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    ResponseField[] fields = BabyOverviewHistoryQuery.AsBreastFeedEvent.RESPONSE_FIELDS;
    writer.writeString(fields[0], event.typename);
    writer.writeCustom((ResponseField.CustomTypeField) fields[1], event.id);
    // activityType is dereferenced without a check, so a null value throws NullPointerException
    // before the later fields are written.
    writer.writeString(fields[2], event.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) fields[3], event.eventTime);
    writer.writeString(fields[4], event.reminderId);
    // The two durations are written with writeDouble and isPreviousSession with writeBoolean. The
    // entries at 5, 6 and 8 are the only non-string, non-custom fields here.
    writer.writeDouble(fields[5], event.leftDuration);
    writer.writeDouble(fields[6], event.rightDuration);
    writer.writeString(fields[7], event.notes);
    writer.writeBoolean(fields[8], event.isPreviousSession);
  }
}
