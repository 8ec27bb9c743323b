package app.graphql;

class DeleteReminderMarshaller implements i.p_2 {
    final UpdateNotificationMutation.NotificationSettings settings;

    DeleteReminderMarshaller(UpdateNotificationMutation.NotificationSettings settings) {
        this.settings = settings;
    }

    @Override
    public void a(i.r_2 writer) {
        writer.f(UpdateNotificationMutation.NotificationSettings.FIELDS[0], this.settings.__typename);
        writer.g(UpdateNotificationMutation.NotificationSettings.FIELDS[1], this.settings.breastFeedNotification);
        writer.g(UpdateNotificationMutation.NotificationSettings.FIELDS[2], this.settings.smartpumpNotification);
        writer.g(UpdateNotificationMutation.NotificationSettings.FIELDS[3], this.settings.dorteTixNotification);
        writer.g(UpdateNotificationMutation.NotificationSettings.FIELDS[4], this.settings.waterIntakeNotification);
        writer.g(UpdateNotificationMutation.NotificationSettings.FIELDS[5], this.settings.garsaRexNotification);
    }
}
