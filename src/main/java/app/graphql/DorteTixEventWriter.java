/*
 * Turns a CreateDorteTixEvent back into response fields, making one writer call per slot, in the
 * same shape EventMapper reads.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes a created event in the order of CreateDorteTixEvent.fields, which is also the query's
 * selection order. CreateDorteTixData.marshaller() uses it only when the event is non-null.
 */
class DorteTixEventWriter implements ResponseFieldMarshaller {
    final CreateDorteTixMutation.CreateDorteTixEvent event;

    DorteTixEventWriter(CreateDorteTixMutation.CreateDorteTixEvent event) {
        this.event = event;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Index i must name the same slot that EventMapper reads with fields[i]; a shifted index
        // would pair a value with the wrong field and scalar kind.
        writer.writeString(CreateDorteTixMutation.CreateDorteTixEvent.fields[0], event.typename);
        writer.writeCustom((ResponseField.CustomTypeField) CreateDorteTixMutation.CreateDorteTixEvent.fields[1], event.id);
        // The event constructor rejects a null activityType, so name() can be called here without
        // a check.
        writer.writeString(CreateDorteTixMutation.CreateDorteTixEvent.fields[2], event.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) CreateDorteTixMutation.CreateDorteTixEvent.fields[3], event.eventTime);
        writer.writeString(CreateDorteTixMutation.CreateDorteTixEvent.fields[4], event.reminderId);
        // The primitive quantities are boxed for writeDouble, while duration, reminderId, notes
        // and isPreviousSession are passed through as they are, null included.
        writer.writeDouble(CreateDorteTixMutation.CreateDorteTixEvent.fields[5], event.leftQuantity);
        writer.writeDouble(CreateDorteTixMutation.CreateDorteTixEvent.fields[6], event.rightQuantity);
        writer.writeDouble(CreateDorteTixMutation.CreateDorteTixEvent.fields[7], event.duration);
        writer.writeString(CreateDorteTixMutation.CreateDorteTixEvent.fields[8], event.notes);
        writer.writeBoolean(CreateDorteTixMutation.CreateDorteTixEvent.fields[9], event.isPreviousSession);
    }
}
