/*
 * Writes a NotificationSettings value into a ResponseWriter: first its type name as a string, then
 * five boolean notification flags. Each value is paired with the FIELDS entry at the same index,
 * so these indices must stay aligned with the order of NotificationSettings.FIELDS.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class DeleteReminderMarshaller implements ResponseFieldMarshaller {
    /**
     * The object being written; it is read on every marshal() call and is never copied.
     */
    final UpdateNotificationMutation.NotificationSettings settings;

    DeleteReminderMarshaller(UpdateNotificationMutation.NotificationSettings settings) {
        this.settings = settings;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(UpdateNotificationMutation.NotificationSettings.FIELDS[0], this.settings.typename);
        // Indices 1 to 5 are all written with writeBoolean, so the matching FIELDS entries must
        // describe boolean fields.
        writer.writeBoolean(UpdateNotificationMutation.NotificationSettings.FIELDS[1], this.settings.breastFeedNotification);
        writer.writeBoolean(UpdateNotificationMutation.NotificationSettings.FIELDS[2], this.settings.smartpumpNotification);
        writer.writeBoolean(UpdateNotificationMutation.NotificationSettings.FIELDS[3], this.settings.dorteTixNotification);
        writer.writeBoolean(UpdateNotificationMutation.NotificationSettings.FIELDS[4], this.settings.waterIntakeNotification);
        writer.writeBoolean(UpdateNotificationMutation.NotificationSettings.FIELDS[5], this.settings.garsaRexNotification);
    }
}
