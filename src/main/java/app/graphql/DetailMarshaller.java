/*
 * Writes one DiaperChangeHistory entry: the type name, the event date, then the pee, poo, both and
 * total counts as ints.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class DetailMarshaller implements ResponseFieldMarshaller {
  final GetHistoryQuery.DiaperChangeHistory diaperChangeHistory;

  DetailMarshaller(GetHistoryQuery.DiaperChangeHistory diaperChangeHistory) {
    this.diaperChangeHistory = diaperChangeHistory;
  }

  @Override public void marshal(ResponseWriter writer) {
    // Indexes 0 to 5 pair with DiaperChangeHistory.$fields; the four counts go through writeInt,
    // unlike the double totals written for the other history entries.
    ResponseField[] $responseFields = GetHistoryQuery.DiaperChangeHistory.$fields;
    writer.writeString($responseFields[0], diaperChangeHistory.__typename);
    writer.writeString($responseFields[1], diaperChangeHistory.eventDate);
    writer.writeInt($responseFields[2], diaperChangeHistory.peeValue);
    writer.writeInt($responseFields[3], diaperChangeHistory.pooValue);
    writer.writeInt($responseFields[4], diaperChangeHistory.bothValue);
    writer.writeInt($responseFields[5], diaperChangeHistory.total);
  }
}
