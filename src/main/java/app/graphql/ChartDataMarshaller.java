/*
 * Writes one user event from the overview history response back through a ResponseWriter. It first
 * writes the five shared fields in the order of GetUserEvent.FIELDS. It then writes the fields of
 * each typed variant that is present, each through its own marshaller on the same writer.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ChartDataMarshaller implements ResponseFieldMarshaller {
	final GetUserOverviewHistoryQuery.GetUserEvent chartData;
	ChartDataMarshaller(GetUserOverviewHistoryQuery.GetUserEvent chartData) {
		this.chartData = chartData;
	}

	@Override
	public void marshal(ResponseWriter writer) {
		writer.writeString(GetUserOverviewHistoryQuery.GetUserEvent.FIELDS[0], chartData.typename);
		writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.GetUserEvent.FIELDS[1], chartData.id);
		// activityType is dereferenced without a check, so it must be non-null here; the enum
		// constant's name is written as a string.
		writer.writeString(GetUserOverviewHistoryQuery.GetUserEvent.FIELDS[2], chartData.activityType.name());
		writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.GetUserEvent.FIELDS[3], chartData.eventTime);
		writer.writeString(GetUserOverviewHistoryQuery.GetUserEvent.FIELDS[4], chartData.reminderId);
		// Each variant check is independent, so if several variants were set, all of them would
		// write to the writer, in the order of these checks.
		if (chartData.asBreastFeedEvent != null) {
			new ReminderInputMarshaller3(chartData.asBreastFeedEvent).marshal(writer);
		}
		if (chartData.asDorteTixEvent != null) {
			new ReminderQueryMarshaller(chartData.asDorteTixEvent).marshal(writer);
		}
		if (chartData.asWaterIntakeEvent != null) {
			new GrowthChartMarshaller(chartData.asWaterIntakeEvent).marshal(writer);
		}
		if (chartData.asSmartpumpEvent != null) {
			new MutationInputMarshaller(chartData.asSmartpumpEvent).marshal(writer);
		}
		if (chartData.asDiaperChangeEvent != null) {
			new ReminderUpdateMarshaller(chartData.asDiaperChangeEvent).marshal(writer);
		}
		if (chartData.asGarsaRexEvent != null) {
			new GrowthEventMarshaller(chartData.asGarsaRexEvent).marshal(writer);
		}
	}
}
