/*
 * Writes one GetBabyRemindersOnDate reminder back into a response writer, pairing each value with
 * the descriptor at the same index of that type's fields array. Besides scalar and custom-type
 * values, it writes the setDays collection as a list of strings, one per Weekday name. Write order
 * follows the descriptor array, so the two must change together.
 */
package app.graphql;

import app.model.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class DataMarshaller implements ResponseFieldMarshaller {
    final GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate data;

    DataMarshaller(GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate.fields[0], data.typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate.fields[1], data.id);
        // activityType is null-guarded, so a reminder without one is written with a null value
        // instead of failing.
        writer.writeString(GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate.fields[2], data.activityType != null ? data.activityType.name() : null);
        writer.writeList(GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate.fields[3], data.setDays, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object listItem, ResponseWriter.ListItemWriter listItemWriter) {
                // Each list element must be a Weekday; any other type throws ClassCastException at
                // this cast.
                listItemWriter.writeString(((Weekday) listItem).name());
            }
        });
        writer.writeBoolean(GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate.fields[4], data.recurring);
        writer.writeString(GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate.fields[5], data.eventTime);
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate.fields[6], data.startDate);
        writer.writeString(GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate.fields[7], data.endDate);
        writer.writeString(GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate.fields[8], data.note);
    }
}
