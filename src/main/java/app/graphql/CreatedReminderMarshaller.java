/*
 * Writes one CreateUserReminderMutation.CreatedReminder back through a ResponseWriter, using the
 * positions in that class's shared $responseFields array.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class CreatedReminderMarshaller implements ResponseFieldMarshaller {

        final CreateUserReminderMutation.CreatedReminder createUserReminder;

        CreatedReminderMarshaller(CreateUserReminderMutation.CreatedReminder createUserReminder) {
            this.createUserReminder = createUserReminder;
        }

        @Override
        public void marshal(ResponseWriter writer) {
            // Index 0 is __typename and index 1 is id. Both are non-null, because the
            // CreatedReminder constructor enforces it.
            ResponseField[] $responseFields = CreateUserReminderMutation.CreatedReminder.$responseFields;
            writer.writeString($responseFields[0], createUserReminder.typename);
            writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], createUserReminder.id);
        }
    }
