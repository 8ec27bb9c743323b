/*
 * Serializes a CreateDiaperMutation.CreateDiaperChangeEvent into a ResponseWriter, writing each
 * value against the entry at the same index of CreateDiaperChangeEvent.FIELDS.
 * CreateDiaperMutation.Data's marshaller builds one of these for its single child object and
 * writes null instead when that child is null.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class CreateDiaperChangeEventMarshaller implements ResponseFieldMarshaller {
  final CreateDiaperMutation.CreateDiaperChangeEvent createDiaperChangeEvent;

  CreateDiaperChangeEventMarshaller(CreateDiaperMutation.CreateDiaperChangeEvent createDiaperChangeEvent) {
    this.createDiaperChangeEvent = createDiaperChangeEvent;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[0], createDiaperChangeEvent.typename);
    // FIELDS[1] and FIELDS[3] are declared with forCustomType (ID and AWSDATETIME), which is what
    // makes these casts hold.
    writer.writeCustom((ResponseField.CustomTypeField) CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[1], createDiaperChangeEvent.id);
    // activityType needs no null check here because the CreateDiaperChangeEvent constructor
    // rejects a null one. Enums are written as their name() strings, the same form the Mapper
    // converts back with valueOf.
    writer.writeString(CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[2], createDiaperChangeEvent.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[3], createDiaperChangeEvent.eventTime);
    writer.writeString(CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[4], createDiaperChangeEvent.reminderId);
    // The three optional enums are null-guarded: a missing diaperChangeType, diaperColor or
    // diaperTexture is written as a null string instead of throwing.
    writer.writeString(CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[5], createDiaperChangeEvent.diaperChangeType != null ? createDiaperChangeEvent.diaperChangeType.name() : null);
    writer.writeString(CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[6], createDiaperChangeEvent.diaperColor != null ? createDiaperChangeEvent.diaperColor.name() : null);
    writer.writeString(CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[7], createDiaperChangeEvent.diaperTexture != null ? createDiaperChangeEvent.diaperTexture.name() : null);
    writer.writeString(CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[8], createDiaperChangeEvent.image);
    writer.writeString(CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[9], createDiaperChangeEvent.notes);
  }
}
