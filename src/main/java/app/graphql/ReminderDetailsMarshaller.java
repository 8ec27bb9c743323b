package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes one GarsaRexHistory entry. Indexes 0 to 2 must line up with
 * GarsaRexHistory.$responseFields, or values land under the wrong field names.
 */
class ReminderDetailsMarshaller implements ResponseFieldMarshaller {
  final GetHistoryQuery.GarsaRexHistory garsaRexHistory;

  ReminderDetailsMarshaller(GetHistoryQuery.GarsaRexHistory garsaRexHistory) {
    this.garsaRexHistory = garsaRexHistory;
  }

  @Override public void marshal(ResponseWriter writer) {
    ResponseField[] $responseFields = GetHistoryQuery.GarsaRexHistory.$fields;
    writer.writeString($responseFields[0], garsaRexHistory.__typename);
    writer.writeString($responseFields[1], garsaRexHistory.eventDate);
    writer.writeDouble($responseFields[2], garsaRexHistory.total);
  }
}
