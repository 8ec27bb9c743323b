package app.graphql;

class GetGrowthHistoryMarshaller implements i.p_2 {
	final GetGrowthHistoryQuery.GetGrowthHistory growthHistory;

	GetGrowthHistoryMarshaller(GetGrowthHistoryQuery.GetGrowthHistory growthHistory) {
		this.growthHistory = growthHistory;
	}

	@Override
	public void a(i.r_2 writer) {
		writer.f(GetGrowthHistoryQuery.GetGrowthHistory.FIELDS[0], growthHistory.__typename);
		// A null chartType is written as null. Otherwise the constant name is written, the same
		// text the mapper parses back with valueOf.
		writer.f(GetGrowthHistoryQuery.GetGrowthHistory.FIELDS[1], growthHistory.chartType != null ? growthHistory.chartType.name() : null);
		writer.a(GetGrowthHistoryQuery.GetGrowthHistory.FIELDS[2], growthHistory.chartDifference);
		writer.b(GetGrowthHistoryQuery.GetGrowthHistory.FIELDS[3], growthHistory.growthHistory, new i.r_2.b_2() {
			@Override
			public void a(Object value, i.r_2.a listItemWriter) {
				// Every list element must be a GrowthHistory. Anything else throws
				// ClassCastException here.
				listItemWriter.b(new GrowthHistoryMarshaller((GetGrowthHistoryQuery.GrowthHistory) value));
			}
		});
	}
}
