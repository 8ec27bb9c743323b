package app.graphql;

/**
 * Writes one growth entry in GrowthHistory.FIELDS order. eventDate, weight, height and
 * headCircumference may each be null and are passed through unchanged.
 */
class GrowthHistoryMarshaller implements i.p_2 {
	final GetGrowthHistoryQuery.GrowthHistory growthHistory;

	GrowthHistoryMarshaller(GetGrowthHistoryQuery.GrowthHistory growthHistory) {
		this.growthHistory = growthHistory;
	}

	@Override
	public void a(i.r_2 writer) {
		writer.f(GetGrowthHistoryQuery.GrowthHistory.FIELDS[0], growthHistory.__typename);
		writer.f(GetGrowthHistoryQuery.GrowthHistory.FIELDS[1], growthHistory.eventDate);
		writer.d(GetGrowthHistoryQuery.GrowthHistory.FIELDS[2], growthHistory.weight);
		writer.d(GetGrowthHistoryQuery.GrowthHistory.FIELDS[3], growthHistory.height);
		writer.d(GetGrowthHistoryQuery.GrowthHistory.FIELDS[4], growthHistory.headCircumference);
	}
	
}
