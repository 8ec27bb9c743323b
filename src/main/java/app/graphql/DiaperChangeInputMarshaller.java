/*
 * Writes a BabyOverviewHistoryQuery.AsGrowthEvent into a ResponseWriter, pairing each value with
 * the entry at the same index of the statically imported AsGrowthEvent.RESPONSE_FIELDS.
 */
package app.graphql;

import static app.graphql.BabyOverviewHistoryQuery.AsGrowthEvent.RESPONSE_FIELDS;

import app.graphql.BabyOverviewHistoryQuery.AsGrowthEvent;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class DiaperChangeInputMarshaller implements ResponseFieldMarshaller {
  final AsGrowthEvent growthEvent;

  DiaperChangeInputMarshaller(AsGrowthEvent growthEvent) {
    this.growthEvent = growthEvent;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(RESPONSE_FIELDS[0], growthEvent.typename);
    // Indexes 1 and 3 are cast to CustomTypeField, so those entries must be custom-type fields, or
    // marshal throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], growthEvent.id);
    // A null activityType throws NullPointerException here, because name() is called without a
    // guard.
    writer.writeString(RESPONSE_FIELDS[2], growthEvent.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[3], growthEvent.eventTime);
    writer.writeString(RESPONSE_FIELDS[4], growthEvent.reminderId);
    // height, weight and headCircumference are written as doubles at indexes 5 to 7, followed by
    // notes at index 8.
    writer.writeDouble(RESPONSE_FIELDS[5], growthEvent.height);
    writer.writeDouble(RESPONSE_FIELDS[6], growthEvent.weight);
    writer.writeDouble(RESPONSE_FIELDS[7], growthEvent.headCircumference);
    writer.writeString(RESPONSE_FIELDS[8], growthEvent.notes);
  }
}
