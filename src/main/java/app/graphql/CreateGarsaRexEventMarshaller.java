/*
 * Writes a CreateGarsaRexMutation.Asevents result back into a response with one writer call per
 * entry of Asevents.fields, in that index order, so each call's type must match the ResponseField
 * kind declared at that position.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class CreateGarsaRexEventMarshaller implements ResponseFieldMarshaller {
    final CreateGarsaRexMutation.Asevents value;

    CreateGarsaRexEventMarshaller(CreateGarsaRexMutation.Asevents value) {
        this.value = value;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(CreateGarsaRexMutation.Asevents.fields[0], this.value.__typename);
        // The Asevents constructor rejects a null id, so name() needs no guard here; the enum
        // constant's name is the string that gets written.
        writer.writeString(CreateGarsaRexMutation.Asevents.fields[1], this.value.id.name());
        writer.writeCustom((ResponseField.CustomTypeField)CreateGarsaRexMutation.Asevents.fields[2], this.value.eventTime);
        writer.writeDouble(CreateGarsaRexMutation.Asevents.fields[3], this.value.volume);
        writer.writeString(CreateGarsaRexMutation.Asevents.fields[4], this.value.notes);
        writer.writeString(CreateGarsaRexMutation.Asevents.fields[5], this.value.reminderId);
    }
}
