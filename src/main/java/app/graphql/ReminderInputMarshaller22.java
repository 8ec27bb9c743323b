/*
 * Writes an UpdateNotificationSetting value into a ResponseWriter. The order is: type name, ID,
 * first and last name, email, then the nested notification settings object, which is written by a
 * DeleteReminderMarshaller. Each value uses the FIELDS entry at the matching index of
 * UpdateNotificationSetting.
 */
package app.graphql;

import java.util.Objects;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderInputMarshaller22 implements ResponseFieldMarshaller {
    final UpdateNotificationMutation.UpdateNotificationSetting setting;

    ReminderInputMarshaller22(UpdateNotificationMutation.UpdateNotificationSetting setting) {
        this.setting = setting;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(UpdateNotificationMutation.UpdateNotificationSetting.FIELDS[0], this.setting.typename);
        // id and email (index 4) are written with writeCustom, so those FIELDS entries must be
        // CustomTypeField instances or the cast fails.
        writer.writeCustom((ResponseField.CustomTypeField) UpdateNotificationMutation.UpdateNotificationSetting.FIELDS[1], this.setting.id);
        writer.writeString(UpdateNotificationMutation.UpdateNotificationSetting.FIELDS[2], this.setting.firstName);
        writer.writeString(UpdateNotificationMutation.UpdateNotificationSetting.FIELDS[3], this.setting.lastName);
        writer.writeCustom((ResponseField.CustomTypeField) UpdateNotificationMutation.UpdateNotificationSetting.FIELDS[4], this.setting.email);
        ResponseField responseField = UpdateNotificationMutation.UpdateNotificationSetting.FIELDS[5];
        UpdateNotificationMutation.NotificationSettings notificationSettings = this.setting.notificationSettings;
        // Stays null when the setting has no notification settings, and writeObject then receives
        // a null marshaller for that field.
        DeleteReminderMarshaller marshaller = null;
        if (notificationSettings != null) {
            Objects.requireNonNull(notificationSettings);
            // Writes the nested object's typename and five flags through DeleteReminderMarshaller.
            marshaller = new DeleteReminderMarshaller(notificationSettings);
        }
        writer.writeObject(responseField, marshaller);
    }
}
