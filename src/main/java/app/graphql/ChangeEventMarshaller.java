package app.graphql;

import static app.graphql.FeedingEventsQuery.AsBreastFeedEvent.FIELDS;

import app.graphql.FeedingEventsQuery.AsBreastFeedEvent;
import app.graphql.api.Marshaller;
import app.graphql.api.ResponseField;
import app.graphql.api.ResponseWriter;

/**
 * Writes an AsBreastFeedEvent by position in AsBreastFeedEvent.FIELDS, ten entries from 0 to 9.
 */
class ChangeEventMarshaller implements Marshaller {
  final AsBreastFeedEvent breastFeedEvent;

  ChangeEventMarshaller(AsBreastFeedEvent breastFeedEvent) {
    this.breastFeedEvent = breastFeedEvent;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(FIELDS[0], breastFeedEvent.typename);
    writer.writeCustomType((ResponseField.CustomTypeField) FIELDS[1], breastFeedEvent.id);
    // activityType is dereferenced without a null check, unlike startSide below.
    writer.writeString(FIELDS[2], breastFeedEvent.activityType.name());
    writer.writeCustomType((ResponseField.CustomTypeField) FIELDS[3], breastFeedEvent.eventTime);
    writer.writeString(FIELDS[4], breastFeedEvent.reminderId);
    writer.writeNumber(FIELDS[5], breastFeedEvent.leftDuration);
    writer.writeNumber(FIELDS[6], breastFeedEvent.rightDuration);
    writer.writeString(FIELDS[7], breastFeedEvent.notes);
    writer.writeBoolean(FIELDS[8], breastFeedEvent.isPreviousSession);
    // startSide is optional and written by constant name, or as null when unset.
    writer.writeString(FIELDS[9], breastFeedEvent.startSide != null ? breastFeedEvent.startSide.name() : null);
  }
}
