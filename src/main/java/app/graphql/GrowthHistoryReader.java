package app.graphql;

/**
 * Adapter that reads each growthHistory list element as a nested object with the shared item
 * mapper.
 */
class GrowthHistoryReader implements i.q_2.d_2 {
	final GetGrowthHistoryQuery.GrowthHistory.GrowthHistoryMapper growthHistoryMapper;

	GrowthHistoryReader(GetGrowthHistoryQuery.GrowthHistory.GrowthHistoryMapper growthHistoryMapper) {
		this.growthHistoryMapper = growthHistoryMapper;
	}

	@Override
	public Object a(i.q_2 reader) {
		return growthHistoryMapper.a(reader);
	}
}
