/*
 * Writes a CreateGrowthEvent back into a response writer, one write per entry of that type's
 * FIELDS array, pairing each value with the descriptor at the same index. The calls follow FIELDS
 * order, so adding or reordering a selection means changing both places together.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class CreateGrowthEventMarshaller implements ResponseFieldMarshaller {
    final CreateGrowthEventMutation.CreateGrowthEvent data;

    CreateGrowthEventMarshaller(CreateGrowthEventMutation.CreateGrowthEvent data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(CreateGrowthEventMutation.CreateGrowthEvent.FIELDS[0], data.typename);
        writer.writeCustom((ResponseField.CustomTypeField) CreateGrowthEventMutation.CreateGrowthEvent.FIELDS[1], data.id);
        // activityType needs no null guard because the CreateGrowthEvent constructor rejects a
        // null one; the enum goes out as its constant name.
        writer.writeString(CreateGrowthEventMutation.CreateGrowthEvent.FIELDS[2], data.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) CreateGrowthEventMutation.CreateGrowthEvent.FIELDS[3], data.eventTime);
        // weight, height and headCircumference are boxed Doubles matching the nullable descriptors
        // at indexes 4 to 6, so each may be null here.
        writer.writeDouble(CreateGrowthEventMutation.CreateGrowthEvent.FIELDS[4], data.weight);
        writer.writeDouble(CreateGrowthEventMutation.CreateGrowthEvent.FIELDS[5], data.height);
        writer.writeDouble(CreateGrowthEventMutation.CreateGrowthEvent.FIELDS[6], data.headCircumference);
        writer.writeString(CreateGrowthEventMutation.CreateGrowthEvent.FIELDS[7], data.notes);
    }
}
