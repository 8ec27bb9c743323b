package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes one DiaperChangeHistory entry: the type name and event date, then the pee, poo, both and
 * total values at indexes 2 to 5 of DiaperChangeHistory.$responseFields, in that order.
 */
class DetailMarshaller implements ResponseFieldMarshaller {
  final GetHistoryQuery.DiaperChangeHistory diaperChangeHistory;

  DetailMarshaller(GetHistoryQuery.DiaperChangeHistory diaperChangeHistory) {
    this.diaperChangeHistory = diaperChangeHistory;
  }

  @Override public void marshal(ResponseWriter writer) {
    ResponseField[] $responseFields = GetHistoryQuery.DiaperChangeHistory.$responseFields;
    writer.writeString($responseFields[0], diaperChangeHistory.typename);
    writer.writeString($responseFields[1], diaperChangeHistory.eventDate);
    writer.a($responseFields[2], diaperChangeHistory.peeValue);
    writer.a($responseFields[3], diaperChangeHistory.pooValue);
    writer.a($responseFields[4], diaperChangeHistory.bothValue);
    writer.a($responseFields[5], diaperChangeHistory.total);
  }
}
