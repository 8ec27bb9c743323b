package app.graphql;

import java.util.Objects;

class ReminderInputMarshaller22 implements i.p_2 {
    final UpdateNotificationMutation.UpdateNotificationSetting setting;

    ReminderInputMarshaller22(UpdateNotificationMutation.UpdateNotificationSetting setting) {
        this.setting = setting;
    }

    @Override
    public void a(i.r_2 writer) {
        writer.f(UpdateNotificationMutation.UpdateNotificationSetting.FIELDS[0], this.setting.__typename);
        writer.c((i.m_2.c_2) UpdateNotificationMutation.UpdateNotificationSetting.FIELDS[1], this.setting.id);
        writer.f(UpdateNotificationMutation.UpdateNotificationSetting.FIELDS[2], this.setting.firstName);
        writer.f(UpdateNotificationMutation.UpdateNotificationSetting.FIELDS[3], this.setting.lastName);
        writer.c((i.m_2.c_2) UpdateNotificationMutation.UpdateNotificationSetting.FIELDS[4], this.setting.email);
        // notificationSettings is optional. When it is null, FIELDS[5] gets a null marshaller.
        // Otherwise the nested settings are written through DeleteReminderMarshaller.
        i.m_2 responseField = UpdateNotificationMutation.UpdateNotificationSetting.FIELDS[5];
        UpdateNotificationMutation.NotificationSettings notificationSettings = this.setting.notificationSettings;
        DeleteReminderMarshaller marshaller = null;
        if (notificationSettings != null) {
            Objects.requireNonNull(notificationSettings);
            marshaller = new DeleteReminderMarshaller(notificationSettings);
        }
        writer.e(responseField, marshaller);
    }
}
