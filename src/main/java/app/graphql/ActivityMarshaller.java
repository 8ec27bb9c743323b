/*
 * Writes one BreastFeedHistory entry: its type name, the event date as a string, then the left,
 * right and total values as doubles.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ActivityMarshaller implements ResponseFieldMarshaller {
  final GetHistoryQuery.BreastFeedHistory breastFeedHistory;

  ActivityMarshaller(GetHistoryQuery.BreastFeedHistory breastFeedHistory) {
    this.breastFeedHistory = breastFeedHistory;
  }

  @Override public void marshal(ResponseWriter writer) {
    // Indexes 0 to 4 pair each value with its descriptor in BreastFeedHistory.$fields, and the
    // write method used for each value has to agree with how that descriptor was declared.
    ResponseField[] $responseFields = GetHistoryQuery.BreastFeedHistory.$fields;
    writer.writeString($responseFields[0], breastFeedHistory.__typename);
    writer.writeString($responseFields[1], breastFeedHistory.eventDate);
    writer.writeDouble($responseFields[2], breastFeedHistory.leftValue);
    writer.writeDouble($responseFields[3], breastFeedHistory.rightValue);
    writer.writeDouble($responseFields[4], breastFeedHistory.total);
  }
}
