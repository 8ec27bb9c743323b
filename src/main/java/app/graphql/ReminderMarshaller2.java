/*
 * Writes a PumpOnboardingMutation.OnboardingResult through a ResponseWriter: first the __typename
 * as a string, then the id through writeCustom.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderMarshaller2 implements ResponseFieldMarshaller {
	final PumpOnboardingMutation.OnboardingResult reminder;
	ReminderMarshaller2(PumpOnboardingMutation.OnboardingResult reminder) {
		this.reminder = reminder;
	}
	
	@Override
	public void marshal(ResponseWriter writer) {
		writer.writeString(PumpOnboardingMutation.OnboardingResult.$responseFields[0], reminder.__typename);
		// The cast fails at runtime unless the second $responseFields entry is a CustomTypeField.
		writer.writeCustom((ResponseField.CustomTypeField) PumpOnboardingMutation.OnboardingResult.$responseFields[1], reminder.id);
	}
}
