package app.graphql;

import i.q_2;

/**
 * Delegates to the outer mapper's createUserReminderMapper, so every nested read shares that one
 * mapper.
 */
class NestedObjectReader implements q_2.d_2 {
    final CreateUserReminderMutation.CreateUserReminderData.CreateUserReminderDataMapper reader;

    NestedObjectReader(CreateUserReminderMutation.CreateUserReminderData.CreateUserReminderDataMapper reader) {
        this.reader = reader;
    }

    @Override
    public Object a(q_2 responseReader) {
        return reader.createUserReminderMapper.a(responseReader);
    }
}
