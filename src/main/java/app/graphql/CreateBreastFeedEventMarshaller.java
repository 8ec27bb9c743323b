/*
 * Writes a CreateBreastFeedEvent, the object returned by the createBreastFeedEvent mutation,
 * through an Apollo ResponseWriter. Data.marshaller creates one only for a non-null result.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class CreateBreastFeedEventMarshaller implements ResponseFieldMarshaller {
  final CreateBreastFeedEventMutation.CreateBreastFeedEvent event;

  CreateBreastFeedEventMarshaller(CreateBreastFeedEventMutation.CreateBreastFeedEvent event) {
    this.event = event;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // The eight writes line up with CreateBreastFeedEvent.FIELDS by index. Entries 1 and 3 are the
    // ID and AWSDATETIME custom fields. activityType cannot be null here because the constructor
    // rejects it.
    ResponseField[] fields = CreateBreastFeedEventMutation.CreateBreastFeedEvent.FIELDS;
    writer.writeString(fields[0], event.typename);
    writer.writeCustom((ResponseField.CustomTypeField) fields[1], event.id);
    writer.writeString(fields[2], event.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) fields[3], event.eventTime);
    writer.writeString(fields[4], event.reminderId);
    writer.writeDouble(fields[5], event.leftDuration);
    writer.writeDouble(fields[6], event.rightDuration);
    writer.writeString(fields[7], event.notes);
  }
}
