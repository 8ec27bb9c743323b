/*
 * Writes a water intake event back through a ResponseWriter. It first writes the five fields
 * shared by every user event, then the volume, notes and four count fields, each at its index in
 * AsWaterIntakeEvent.FIELDS.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class GrowthChartMarshaller implements ResponseFieldMarshaller {
	final GetUserOverviewHistoryQuery.AsWaterIntakeEvent chart;
	GrowthChartMarshaller(GetUserOverviewHistoryQuery.AsWaterIntakeEvent chart) {
		this.chart = chart;
	}
	
	@Override
	public void marshal(ResponseWriter writer) {
		writer.writeString(GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[0], chart.typename);
		writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[1], chart.id);
		// activityType is dereferenced without a check, so it must be non-null; its constant name
		// is written as a string.
		writer.writeString(GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[2], chart.activityType.name());
		writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[3], chart.eventTime);
		writer.writeString(GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[4], chart.reminderId);
		// Indexes 5 to 10 must line up with the entries of AsWaterIntakeEvent.FIELDS, and each
		// write method must match the type declared for its entry.
		writer.writeDouble(GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[5], chart.volume);
		writer.writeString(GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[6], chart.notes);
		writer.writeInt(GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[7], chart.glassCount);
		writer.writeInt(GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[8], chart.bottleCount);
		writer.writeInt(GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[9], chart.sodaWaterCount);
		writer.writeInt(GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[10], chart.bottle1ltCount);
	}

}
