/*
 * Writes one GetBabyReminderById reminder into an Apollo response writer using the nine
 * descriptors, indexes 0 to 8, of that type's FIELDS array, one per reminder field in array order.
 */
package app.graphql;

import app.model.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderFieldsMarshaller2 implements ResponseFieldMarshaller {
    final GetBabyReminderByIdQuery.GetBabyReminderById reminder;

    ReminderFieldsMarshaller2(GetBabyReminderByIdQuery.GetBabyReminderById getBabyReminderById) {
        this.reminder = getBabyReminderById;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseField[] responseFieldArr = GetBabyReminderByIdQuery.GetBabyReminderById.FIELDS;
        writer.writeString(responseFieldArr[0], this.reminder.typename);
        // id at index 1 and startDate at index 6 go through writeCustom, so those two descriptors
        // must be CustomTypeField instances or the casts fail.
        writer.writeCustom((ResponseField.CustomTypeField) responseFieldArr[1], this.reminder.id);
        // A null activityType is written as null; otherwise its enum constant name is written.
        writer.writeString(responseFieldArr[2], this.reminder.activityType != null ? this.reminder.activityType.name() : null);
        // Each weekday in setDays is written as its enum constant name. The list writer receives
        // items as Object, so each one is cast back to Weekday.
        writer.writeList(responseFieldArr[3], this.reminder.setDays, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object obj, ResponseWriter.ListItemWriter responseWriterListItem) {
                responseWriterListItem.writeString(((Weekday) obj).name());
            }
        });
        writer.writeBoolean(responseFieldArr[4], this.reminder.recurring);
        writer.writeString(responseFieldArr[5], this.reminder.eventTime);
        writer.writeCustom((ResponseField.CustomTypeField) responseFieldArr[6], this.reminder.startDate);
        writer.writeString(responseFieldArr[7], this.reminder.endDate);
        writer.writeString(responseFieldArr[8], this.reminder.note);
    }
}
