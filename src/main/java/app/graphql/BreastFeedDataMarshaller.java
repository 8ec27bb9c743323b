/*
 * Writes an AsDiaperChangeEvent from BabyOverviewHistoryQuery through an Apollo ResponseWriter,
 * making one write per entry of that type's RESPONSE_FIELDS in index order. The three diaper enums
 * go out as their constant names, or as null when unset.
 */
package app.graphql;

import app.model.DiaperChangeType;
import app.model.DiaperColor;
import app.model.DiaperTexture;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class BreastFeedDataMarshaller implements ResponseFieldMarshaller {
  final BabyOverviewHistoryQuery.AsDiaperChangeEvent data;

  BreastFeedDataMarshaller(BabyOverviewHistoryQuery.AsDiaperChangeEvent data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Each value is paired with a field by position, so these indexes must follow the order of
    // RESPONSE_FIELDS. Entries 1 and 3 are cast to CustomTypeField, and a reordered array would
    // throw ClassCastException here.
    ResponseField[] fields = BabyOverviewHistoryQuery.AsDiaperChangeEvent.RESPONSE_FIELDS;
    writer.writeString(fields[0], data.typename);
    writer.writeCustom((ResponseField.CustomTypeField) fields[1], data.id);
    // activityType has no null guard, unlike the diaper enums below, so a null value throws
    // NullPointerException partway through the write.
    writer.writeString(fields[2], data.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) fields[3], data.eventTime);
    writer.writeString(fields[4], data.reminderId);
    DiaperChangeType diaperChangeType = data.diaperChangeType;
    writer.writeString(fields[5], diaperChangeType != null ? diaperChangeType.name() : null);
    DiaperColor diaperColor = data.diaperColor;
    writer.writeString(fields[6], diaperColor != null ? diaperColor.name() : null);
    DiaperTexture diaperTexture = data.diaperTexture;
    writer.writeString(fields[7], diaperTexture != null ? diaperTexture.name() : null);
    writer.writeString(fields[8], data.image);
    writer.writeString(fields[9], data.notes);
  }
}
