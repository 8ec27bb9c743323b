/*
 * Adapts GrowthHistoryMapper to an ObjectReader, so GetGrowthHistoryMapper can read each growth
 * history list item through the one item mapper it shares across items.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class GrowthHistoryReader implements ResponseReader.ObjectReader {
	final GetGrowthHistoryQuery.GrowthHistory.GrowthHistoryMapper growthHistoryMapper;

	GrowthHistoryReader(GetGrowthHistoryQuery.GrowthHistory.GrowthHistoryMapper growthHistoryMapper) {
		this.growthHistoryMapper = growthHistoryMapper;
	}

	@Override
	public Object read(ResponseReader reader) {
		return growthHistoryMapper.map(reader);
	}
}
