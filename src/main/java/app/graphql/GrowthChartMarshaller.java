package app.graphql;

/**
 * Writes an AsWaterIntakeEvent fragment field by field, in FIELDS index order 0 to 10.
 */
class GrowthChartMarshaller implements i.p_2 {
	final GetUserEventQuery.AsWaterIntakeEvent chart;
	GrowthChartMarshaller(GetUserEventQuery.AsWaterIntakeEvent chart) {
		this.chart = chart;
	}
	
	@Override
	public void a(i.r_2 writer) {
		writer.f(GetUserEventQuery.AsWaterIntakeEvent.FIELDS[0], chart.typename);
		writer.c((i.m_2.c_2) GetUserEventQuery.AsWaterIntakeEvent.FIELDS[1], chart.id);
		// activityType is dereferenced without a null check, so it must be set before marshalling.
		writer.f(GetUserEventQuery.AsWaterIntakeEvent.FIELDS[2], chart.activityType.name());
		writer.c((i.m_2.c_2) GetUserEventQuery.AsWaterIntakeEvent.FIELDS[3], chart.eventTime);
		writer.f(GetUserEventQuery.AsWaterIntakeEvent.FIELDS[4], chart.reminderId);
		writer.d(GetUserEventQuery.AsWaterIntakeEvent.FIELDS[5], chart.volume);
		writer.f(GetUserEventQuery.AsWaterIntakeEvent.FIELDS[6], chart.notes);
		writer.a(GetUserEventQuery.AsWaterIntakeEvent.FIELDS[7], chart.glassCount);
		writer.a(GetUserEventQuery.AsWaterIntakeEvent.FIELDS[8], chart.bottleCount);
		writer.a(GetUserEventQuery.AsWaterIntakeEvent.FIELDS[9], chart.sodaWaterCount);
		writer.a(GetUserEventQuery.AsWaterIntakeEvent.FIELDS[10], chart.bottle1ltCount);
	}

}
