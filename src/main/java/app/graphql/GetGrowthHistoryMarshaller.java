package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class GetGrowthHistoryMarshaller implements ResponseFieldMarshaller {
	final GetGrowthHistoryQuery.GetGrowthHistory growthHistory;

	GetGrowthHistoryMarshaller(GetGrowthHistoryQuery.GetGrowthHistory growthHistory) {
		this.growthHistory = growthHistory;
	}

	@Override
	public void marshal(ResponseWriter writer) {
		writer.writeString(GetGrowthHistoryQuery.GetGrowthHistory.FIELDS[0], growthHistory.__typename);
		// A null chartType is written as null. Otherwise the constant name is written, the same
		// text the mapper parses back with valueOf.
		writer.writeString(GetGrowthHistoryQuery.GetGrowthHistory.FIELDS[1], growthHistory.chartType != null ? growthHistory.chartType.name() : null);
		writer.writeInt(GetGrowthHistoryQuery.GetGrowthHistory.FIELDS[2], growthHistory.chartDifference);
		writer.writeList(GetGrowthHistoryQuery.GetGrowthHistory.FIELDS[3], growthHistory.growthHistory, new ResponseWriter.ListWriter() {
			@Override
			public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
				// Every list element must be a GrowthHistory. Anything else throws
				// ClassCastException here.
				listItemWriter.writeObject(new GrowthHistoryMarshaller((GetGrowthHistoryQuery.GrowthHistory) value));
			}
		});
	}
}
