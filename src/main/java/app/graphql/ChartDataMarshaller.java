package app.graphql;

class ChartDataMarshaller implements i.p_2 {
	final GetUserEventQuery.GetUserEvent chartData;
	ChartDataMarshaller(GetUserEventQuery.GetUserEvent chartData) {
		this.chartData = chartData;
	}

	@Override
	public void a(i.r_2 writer) {
		writer.f(GetUserEventQuery.GetUserEvent.FIELDS[0], chartData.typename);
		writer.c((i.m_2.c_2) GetUserEventQuery.GetUserEvent.FIELDS[1], chartData.id);
		writer.f(GetUserEventQuery.GetUserEvent.FIELDS[2], chartData.activityType.name());
		writer.c((i.m_2.c_2) GetUserEventQuery.GetUserEvent.FIELDS[3], chartData.eventTime);
		writer.f(GetUserEventQuery.GetUserEvent.FIELDS[4], chartData.reminderId);
		// The fragment checks are independent, so more than one fragment marshaller runs if more
		// than one fragment is set.
		if (chartData.asBreastFeedEvent != null) {
			new ReminderInputMarshaller3(chartData.asBreastFeedEvent).a(writer);
		}
		if (chartData.asDorteTixEvent != null) {
			new ReminderQueryMarshaller(chartData.asDorteTixEvent).a(writer);
		}
		if (chartData.asWaterIntakeEvent != null) {
			new GrowthChartMarshaller(chartData.asWaterIntakeEvent).a(writer);
		}
		if (chartData.asSmartpumpEvent != null) {
			new MutationInputMarshaller(chartData.asSmartpumpEvent).a(writer);
		}
		if (chartData.asDiaperChangeEvent != null) {
			new ReminderUpdateMarshaller(chartData.asDiaperChangeEvent).a(writer);
		}
		if (chartData.asGarsaRexEvent != null) {
			new GrowthEventMarshaller(chartData.asGarsaRexEvent).a(writer);
		}
	}
}
