/*
 * Reads a nested object by passing the ResponseReader to the createUserReminderFieldMapper held by
 * the CreateUserReminderDataMapper it was built with.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class NestedObjectReader implements ResponseReader.ObjectReader {
    final CreateUserReminderMutation.CreateUserReminderData.CreateUserReminderDataMapper reader;

    NestedObjectReader(CreateUserReminderMutation.CreateUserReminderData.CreateUserReminderDataMapper reader) {
        this.reader = reader;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return reader.createUserReminderFieldMapper.map(responseReader);
    }
}
