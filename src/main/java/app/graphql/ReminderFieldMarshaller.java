package app.graphql;

/**
 * Writes a DeleteUserResult as typename, code and message, in fields index order 0 to 2.
 */
class ReminderFieldMarshaller implements i.p_2 {
	final DeleteUserMutation.DeleteUserResult reminder;
	ReminderFieldMarshaller(DeleteUserMutation.DeleteUserResult reminder) {
		this.reminder = reminder;
	}
	@Override
	public void a(i.r_2 writer) {
		writer.f(DeleteUserMutation.DeleteUserResult.fields[0], reminder.typename);
		writer.a(DeleteUserMutation.DeleteUserResult.fields[1], reminder.code);
		writer.f(DeleteUserMutation.DeleteUserResult.fields[2], reminder.message);
	}
}
