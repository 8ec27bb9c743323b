/*
 * Writes a breast-feed event into a ResponseWriter as eleven values, paired by index with
 * AsBreastFeedEvent.FIELDS. The enum fields are written by name, the durations as doubles, and the
 * ID-like fields through the custom-scalar writer.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderInputMarshaller3 implements ResponseFieldMarshaller {
    final GetUserOverviewHistoryQuery.AsBreastFeedEvent event;

    ReminderInputMarshaller3(GetUserOverviewHistoryQuery.AsBreastFeedEvent event) {
        this.event = event;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[0], this.event.typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[1], this.event.id);
        // activityType is dereferenced without a null check, so a null activityType stops
        // marshal() with NullPointerException.
        writer.writeString(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[2], this.event.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[3], this.event.eventTime);
        writer.writeString(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[4], this.event.reminderId);
        // Both durations go through writeDouble, so the matching FIELDS entries at indices 5 and 6
        // must be double fields.
        writer.writeDouble(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[5], this.event.leftDuration);
        writer.writeDouble(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[6], this.event.rightDuration);
        writer.writeString(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[7], this.event.notes);
        writer.writeBoolean(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[8], this.event.isPreviousSession);
        // startSide may be null, in which case a null string is written instead of an enum name.
        writer.writeString(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[9], this.event.startSide != null ? this.event.startSide.name() : null);
        // babyId at index 10 is written as a custom scalar, so FIELDS[10] must be a
        // CustomTypeField.
        writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[10], this.event.babyId);
    }
}
