/*
 * Writes one GetHistory object back out through a ResponseWriter: its type name, the average, then
 * four history lists. Each list item is handed to the marshaller for its own type, and the writer
 * calls the list callbacks once per element.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ActivityListMarshaller implements ResponseFieldMarshaller {
  final GetHistoryQuery.GetHistory getHistory;

  ActivityListMarshaller(GetHistoryQuery.GetHistory getHistory) {
    this.getHistory = getHistory;
  }

  @Override public void marshal(ResponseWriter writer) {
    // Each index must match the position of that field in GetHistory.$fields; a shift would write
    // values under the wrong field names or with the wrong write type.
    ResponseField[] $responseFields = GetHistoryQuery.GetHistory.$fields;
    writer.writeString($responseFields[0], getHistory.__typename);
    writer.writeDouble($responseFields[1], getHistory.average);
    // The cast inside each callback assumes the list holds only the element type named there; any
    // other element throws ClassCastException partway through the write.
    writer.writeList($responseFields[2], getHistory.pumpHistory, new ResponseWriter.ListWriter() {
      @Override public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
        listItemWriter.writeObject(new ReminderListWriter((GetHistoryQuery.PumpHistory) value));
      }
    });
    writer.writeList($responseFields[3], getHistory.breastFeedHistory, new ResponseWriter.ListWriter() {
      @Override public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
        listItemWriter.writeObject(new ActivityMarshaller((GetHistoryQuery.BreastFeedHistory) value));
      }
    });
    writer.writeList($responseFields[4], getHistory.diaperChangeHistory, new ResponseWriter.ListWriter() {
      @Override public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
        listItemWriter.writeObject(new DetailMarshaller((GetHistoryQuery.DiaperChangeHistory) value));
      }
    });
    writer.writeList($responseFields[5], getHistory.garsaRexHistory, new ResponseWriter.ListWriter() {
      @Override public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
        listItemWriter.writeObject(new ReminderDetailsMarshaller((GetHistoryQuery.GarsaRexHistory) value));
      }
    });
  }
}
