/*
 * Writes the createBabyReminder result back out: its type name as a string, then its id through
 * the custom-scalar path.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class CreateBabyReminderMarshaller implements ResponseFieldMarshaller {
  final CreateBabyReminderMutation.CreateBabyReminder createBabyReminder;

  CreateBabyReminderMarshaller(CreateBabyReminderMutation.CreateBabyReminder createBabyReminder) {
    this.createBabyReminder = createBabyReminder;
  }

  @Override public void marshal(ResponseWriter writer) {
    ResponseField[] $responseFields = CreateBabyReminderMutation.CreateBabyReminder.$responseFields;
    writer.writeString($responseFields[0], createBabyReminder.typename);
    // The cast is needed because writeCustom takes a CustomTypeField; it holds because index 1 of
    // the array is built with forCustomType.
    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], createBabyReminder.id);
  }
}
