/*
 * Writes a GetUserOverviewHistoryQuery.AsSmartpumpEvent to a ResponseWriter, pairing each value
 * with the entry at the same index of AsSmartpumpEvent.FIELDS, indices 0 to 9, so that array's
 * order must match these calls.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class MutationInputMarshaller implements ResponseFieldMarshaller {

  final GetUserOverviewHistoryQuery.AsSmartpumpEvent source;

  MutationInputMarshaller(GetUserOverviewHistoryQuery.AsSmartpumpEvent source) {
    this.source = source;
  }

  public void marshal(ResponseWriter writer) {
    ResponseField[] fields = GetUserOverviewHistoryQuery.AsSmartpumpEvent.FIELDS;
    writer.writeString(fields[0], source.typename);
    writer.writeCustom((ResponseField.CustomTypeField) fields[1], source.id);
    // activityType is dereferenced without a null check, so it must be set or name() throws a
    // NullPointerException.
    writer.writeString(fields[2], source.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) fields[3], source.eventTime);
    writer.writeString(fields[4], source.reminderId);
    writer.writeDouble(fields[5], source.leftQuantity);
    writer.writeDouble(fields[6], source.rightQuantity);
    writer.writeDouble(fields[7], source.duration);
    writer.writeString(fields[8], source.notes);
    writer.writeBoolean(fields[9], source.isPreviousSession);
  }
}
