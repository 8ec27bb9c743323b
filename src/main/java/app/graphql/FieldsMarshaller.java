/*
 * Writes one CreateWaterIntakeEvent back into an Apollo response writer, field by field, using the
 * descriptors in that event's FIELDS array. Each index from 0 to 10 is paired with one event
 * field, so the array order and this write order must match.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class FieldsMarshaller implements ResponseFieldMarshaller {
    final CreateWaterIntakeMutation.CreateWaterIntakeEvent data;

    FieldsMarshaller(CreateWaterIntakeMutation.CreateWaterIntakeEvent createWaterIntakeEvent) {
        this.data = createWaterIntakeEvent;
    }

    @Override
    public void marshal(ResponseWriter responseWriter) {
        ResponseField[] responseFieldArr = CreateWaterIntakeMutation.CreateWaterIntakeEvent.FIELDS;
        responseWriter.writeString(responseFieldArr[0], this.data.typename);
        // id at index 1 and eventTime at index 3 go through writeCustom, so those two descriptors
        // must be CustomTypeField instances or the casts fail.
        responseWriter.writeCustom((ResponseField.CustomTypeField) responseFieldArr[1], this.data.id);
        // activityType must be non-null here, because its enum constant name is taken with no null
        // check.
        responseWriter.writeString(responseFieldArr[2], this.data.activityType.name());
        responseWriter.writeCustom((ResponseField.CustomTypeField) responseFieldArr[3], this.data.eventTime);
        responseWriter.writeDouble(responseFieldArr[4], this.data.volume);
        responseWriter.writeString(responseFieldArr[5], this.data.reminderId);
        responseWriter.writeString(responseFieldArr[6], this.data.notes);
        responseWriter.writeInt(responseFieldArr[7], this.data.glassCount);
        responseWriter.writeInt(responseFieldArr[8], this.data.bottleCount);
        responseWriter.writeInt(responseFieldArr[9], this.data.sodaWaterCount);
        responseWriter.writeInt(responseFieldArr[10], this.data.bottle1ltCount);
    }
}
