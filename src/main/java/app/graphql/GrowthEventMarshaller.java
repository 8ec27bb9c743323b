/*
 * Writes one event variant of the user overview history result through a ResponseWriter, seven
 * values in all. id and eventTime go through the custom-type writer, volume as a double, and the
 * rest as strings.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes an AsGarsaRexEvent in FIELDS index order, matching the order of that type's field
 * array.
 */
class GrowthEventMarshaller implements ResponseFieldMarshaller {
    final GetUserOverviewHistoryQuery.AsGarsaRexEvent data;

    GrowthEventMarshaller(GetUserOverviewHistoryQuery.AsGarsaRexEvent data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetUserOverviewHistoryQuery.AsGarsaRexEvent.FIELDS[0], data.typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsGarsaRexEvent.FIELDS[1], data.id);
        // data.activityType must be non-null here, because name() is called on it without a check;
        // a null value throws NullPointerException before the remaining fields are written.
        writer.writeString(GetUserOverviewHistoryQuery.AsGarsaRexEvent.FIELDS[2], data.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsGarsaRexEvent.FIELDS[3], data.eventTime);
        writer.writeString(GetUserOverviewHistoryQuery.AsGarsaRexEvent.FIELDS[4], data.reminderId);
        writer.writeDouble(GetUserOverviewHistoryQuery.AsGarsaRexEvent.FIELDS[5], data.volume);
        writer.writeString(GetUserOverviewHistoryQuery.AsGarsaRexEvent.FIELDS[6], data.notes);    }
}
