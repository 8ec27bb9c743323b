/*
 * Writes a DeleteUserMutation.DeleteUserResult back through a ResponseWriter: its __typename,
 * integer code and message. They go to positions 0 to 2 of the result's $responseFields, so that
 * order must match the field declarations.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderFieldMarshaller implements ResponseFieldMarshaller {
	final DeleteUserMutation.DeleteUserResult reminder;
	ReminderFieldMarshaller(DeleteUserMutation.DeleteUserResult reminder) {
		this.reminder = reminder;
	}
	@Override
	public void marshal(ResponseWriter writer) {
		writer.writeString(DeleteUserMutation.DeleteUserResult.$responseFields[0], reminder.__typename);
		writer.writeInt(DeleteUserMutation.DeleteUserResult.$responseFields[1], reminder.code);
		writer.writeString(DeleteUserMutation.DeleteUserResult.$responseFields[2], reminder.message);
	}
}
