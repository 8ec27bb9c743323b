/*
 * Writes one CreateSmartpumpEvent through an Apollo ResponseWriter, field by field. It takes each
 * ResponseField by its index in CreateSmartpumpEvent.$responseFields, so the indices used here and
 * the order of that array must change together.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class CreateSmartpumpEventMarshaller implements ResponseFieldMarshaller {
    final CreateSmartpumpMutation.CreateSmartpumpEvent event;

    CreateSmartpumpEventMarshaller(CreateSmartpumpMutation.CreateSmartpumpEvent event) {
        this.event = event;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseField[] fields = CreateSmartpumpMutation.CreateSmartpumpEvent.$responseFields;
        writer.writeString(fields[0], event.typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], event.id);
        // The enum is written as its constant name, which is the form CreateSmartpumpEventMapper
        // turns back with ActivityType.valueOf. activityType cannot be null here because the
        // event's constructor checks it.
        writer.writeString(fields[2], event.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) fields[3], event.eventTime);
        writer.writeString(fields[4], event.reminderId);
        writer.writeDouble(fields[5], event.leftQuantity);
        writer.writeDouble(fields[6], event.rightQuantity);
        writer.writeDouble(fields[7], event.duration);
        writer.writeString(fields[8], event.notes);
        writer.writeBoolean(fields[9], event.isPreviousSession);
    }
}
