package app.graphql;

import static app.graphql.FeedingEventsQuery.AsGarsaRexEvent.FIELDS;

import app.graphql.FeedingEventsQuery.AsGarsaRexEvent;
import app.graphql.api.Marshaller;
import app.graphql.api.ResponseField;
import app.graphql.api.ResponseWriter;

/**
 * Writes an AsGarsaRexEvent by position in AsGarsaRexEvent.FIELDS. Index 1 and index 3 must be
 * custom-type entries for the casts to hold.
 */
class InputFieldsMarshaller implements Marshaller {
  final AsGarsaRexEvent garsaRexEvent;

  InputFieldsMarshaller(AsGarsaRexEvent garsaRexEvent) {
    this.garsaRexEvent = garsaRexEvent;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(FIELDS[0], garsaRexEvent.typename);
    writer.writeCustomType((ResponseField.CustomTypeField) FIELDS[1], garsaRexEvent.id);
    // activityType.name() has no null guard, so a bottle-feed event with no activity type cannot
    // be marshalled.
    writer.writeString(FIELDS[2], garsaRexEvent.activityType.name());
    writer.writeCustomType((ResponseField.CustomTypeField) FIELDS[3], garsaRexEvent.eventTime);
    writer.writeString(FIELDS[4], garsaRexEvent.reminderId);
    writer.writeNumber(FIELDS[5], garsaRexEvent.volume);
    writer.writeString(FIELDS[6], garsaRexEvent.notes);
  }
}
