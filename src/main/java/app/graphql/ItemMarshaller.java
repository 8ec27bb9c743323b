/*
 * Writes a PumpQuery.Pump back into response form as its five link fields, each a string.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ItemMarshaller implements ResponseFieldMarshaller {

		ItemMarshaller(PumpQuery.Pump reminder) {
			this.reminder = reminder;
		}

final PumpQuery.Pump reminder;

@Override public void marshal(ResponseWriter responseWriter) {
// Each write pairs a Pump.FIELDS index with one link, so this order has to follow Pump.FIELDS.
responseWriter.writeString(PumpQuery.Pump.FIELDS[0], this.reminder.amazonLink);
responseWriter.writeString(PumpQuery.Pump.FIELDS[1], this.reminder.insuranceLink);
responseWriter.writeString(PumpQuery.Pump.FIELDS[2], this.reminder.webLink1);
responseWriter.writeString(PumpQuery.Pump.FIELDS[3], this.reminder.webLink2);
responseWriter.writeString(PumpQuery.Pump.FIELDS[4], this.reminder.webLink3);
}
}
