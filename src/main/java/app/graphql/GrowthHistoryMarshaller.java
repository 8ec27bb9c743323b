/*
 * Writes one growth history entry through a ResponseWriter: the __typename, the event date and the
 * three Double measurements. It uses the same FIELDS indices 0 to 4 that GrowthHistoryMapper
 * reads, so changing either side's order breaks the other.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class GrowthHistoryMarshaller implements ResponseFieldMarshaller {
	final GetGrowthHistoryQuery.GrowthHistory growthHistory;

	GrowthHistoryMarshaller(GetGrowthHistoryQuery.GrowthHistory growthHistory) {
		this.growthHistory = growthHistory;
	}

	@Override
	public void marshal(ResponseWriter writer) {
		writer.writeString(GetGrowthHistoryQuery.GrowthHistory.FIELDS[0], growthHistory.__typename);
		writer.writeString(GetGrowthHistoryQuery.GrowthHistory.FIELDS[1], growthHistory.eventDate);
		writer.writeDouble(GetGrowthHistoryQuery.GrowthHistory.FIELDS[2], growthHistory.weight);
		writer.writeDouble(GetGrowthHistoryQuery.GrowthHistory.FIELDS[3], growthHistory.height);
		writer.writeDouble(GetGrowthHistoryQuery.GrowthHistory.FIELDS[4], growthHistory.headCircumference);
	}
	
}
