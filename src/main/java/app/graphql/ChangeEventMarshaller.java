/*
 * Writes a GetUserEventsOnDateQuery.AsBreastFeedEvent to an Apollo ResponseWriter. It makes one
 * call for each entry of AsBreastFeedEvent.FIELDS, in index order, so the calls must stay aligned
 * with that array's layout.
 */
package app.graphql;

import static app.graphql.GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS;

import app.graphql.GetUserEventsOnDateQuery.AsBreastFeedEvent;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ChangeEventMarshaller implements ResponseFieldMarshaller {
  final AsBreastFeedEvent breastFeedEvent;

  ChangeEventMarshaller(AsBreastFeedEvent breastFeedEvent) {
    this.breastFeedEvent = breastFeedEvent;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(FIELDS[0], breastFeedEvent.typename);
    // FIELDS[1] and FIELDS[3] are cast to CustomTypeField, so those entries must be custom-type
    // fields, or marshal throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], breastFeedEvent.id);
    // activityType.name() is called without a null check, so a null activityType throws
    // NullPointerException. On the last line, startSide is null-checked first and is written as a
    // null string when absent.
    writer.writeString(FIELDS[2], breastFeedEvent.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], breastFeedEvent.eventTime);
    writer.writeString(FIELDS[4], breastFeedEvent.reminderId);
    writer.writeDouble(FIELDS[5], breastFeedEvent.leftDuration);
    writer.writeDouble(FIELDS[6], breastFeedEvent.rightDuration);
    writer.writeString(FIELDS[7], breastFeedEvent.notes);
    writer.writeBoolean(FIELDS[8], breastFeedEvent.isPreviousSession);
    writer.writeString(FIELDS[9], breastFeedEvent.startSide != null ? breastFeedEvent.startSide.name() : null);
  }
}
