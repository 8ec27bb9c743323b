package app.graphql;

import static app.graphql.ActivityEventsQuery.AsGrowthEvent.RESPONSE_FIELDS;

import app.graphql.ActivityEventsQuery.AsGrowthEvent;
import app.graphql.api.Marshaller;
import app.graphql.api.ResponseField;
import app.graphql.api.ResponseWriter;

/**
 * Writes an AsGrowthEvent by position in AsGrowthEvent.RESPONSE_FIELDS. Every index here must name
 * the same field as that array.
 */
class DiaperChangeInputMarshaller implements Marshaller {
  final AsGrowthEvent growthEvent;

  DiaperChangeInputMarshaller(AsGrowthEvent growthEvent) {
    this.growthEvent = growthEvent;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(RESPONSE_FIELDS[0], growthEvent.typename);
    writer.writeCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], growthEvent.id);
    // activityType is dereferenced without a null test, so it must be set on every growth event
    // written here.
    writer.writeString(RESPONSE_FIELDS[2], growthEvent.activityType.name());
    writer.writeCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[3], growthEvent.eventTime);
    writer.writeString(RESPONSE_FIELDS[4], growthEvent.reminderId);
    writer.writeNumber(RESPONSE_FIELDS[5], growthEvent.height);
    writer.writeNumber(RESPONSE_FIELDS[6], growthEvent.weight);
    writer.writeNumber(RESPONSE_FIELDS[7], growthEvent.headCircumference);
    writer.writeString(RESPONSE_FIELDS[8], growthEvent.notes);
  }
}
