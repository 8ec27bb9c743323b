package app.graphql;

/**
 * Writes typename and id of an OnboardingResult, in fields index order.
 */
class ReminderMarshaller2 implements i.p_2 {
	final OnboardingMutation.OnboardingResult reminder;
	ReminderMarshaller2(OnboardingMutation.OnboardingResult reminder) {
		this.reminder = reminder;
	}
	
	@Override
	public void a(i.r_2 writer) {
		writer.f(OnboardingMutation.OnboardingResult.fields[0], reminder.typename);
		writer.c((i.m_2.c_2) OnboardingMutation.OnboardingResult.fields[1], reminder.id);
	}
}
