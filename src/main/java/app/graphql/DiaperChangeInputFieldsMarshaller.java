/*
 * Writes a BabyOverviewHistoryQuery.AsDorteTixEvent into a ResponseWriter field by field. Each
 * value is paired with the entry at the same index of the statically imported
 * AsDorteTixEvent.RESPONSE_FIELDS, so the order of these calls must follow that array.
 */
package app.graphql;

import static app.graphql.BabyOverviewHistoryQuery.AsDorteTixEvent.RESPONSE_FIELDS;

import app.graphql.BabyOverviewHistoryQuery.AsDorteTixEvent;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes an AsDorteTixEvent by position in AsDorteTixEvent.RESPONSE_FIELDS. Index 9 must
 * be a boolean entry for isPreviousSession.
 */
class DiaperChangeInputFieldsMarshaller implements ResponseFieldMarshaller {
  final AsDorteTixEvent dorteTixEvent;

  DiaperChangeInputFieldsMarshaller(AsDorteTixEvent dorteTixEvent) {
    this.dorteTixEvent = dorteTixEvent;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(RESPONSE_FIELDS[0], dorteTixEvent.typename);
    // RESPONSE_FIELDS[1] and RESPONSE_FIELDS[3] are cast to CustomTypeField for id and eventTime,
    // so those entries must be custom-type fields, or marshal throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], dorteTixEvent.id);
    // activityType.name() is called without a null check, so the event must carry an activityType,
    // or marshal throws NullPointerException before any later field is written.
    writer.writeString(RESPONSE_FIELDS[2], dorteTixEvent.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[3], dorteTixEvent.eventTime);
    writer.writeString(RESPONSE_FIELDS[4], dorteTixEvent.reminderId);
    // Indexes 5 to 7 carry the three numeric values, written with writeDouble between the
    // reminderId and notes strings.
    writer.writeDouble(RESPONSE_FIELDS[5], dorteTixEvent.leftQuantity);
    writer.writeDouble(RESPONSE_FIELDS[6], dorteTixEvent.rightQuantity);
    writer.writeDouble(RESPONSE_FIELDS[7], dorteTixEvent.duration);
    writer.writeString(RESPONSE_FIELDS[8], dorteTixEvent.notes);
    writer.writeBoolean(RESPONSE_FIELDS[9], dorteTixEvent.isPreviousSession);
  }
}
