package app.graphql;

class CreatedReminderMarshaller implements i.p_2 {

        final CreateUserReminderMutation.CreatedReminder createUserReminder;

        CreatedReminderMarshaller(CreateUserReminderMutation.CreatedReminder createUserReminder) {
            this.createUserReminder = createUserReminder;
        }

        @Override
        public void a(i.r_2 writer) {
            // Both fields are written by index in CreatedReminder.$responseFields order, so this
            // must stay aligned with that array.
            i.m_2[] $responseFields = CreateUserReminderMutation.CreatedReminder.$responseFields;
            writer.f($responseFields[0], createUserReminder.typename);
            writer.c((i.m_2.c_2) $responseFields[1], createUserReminder.id);
        }
    }
