package app.graphql;

/**
 * Reads a nested object by delegating to the enclosing Data mapper's notificationSettingsMapper,
 * so that one instance is reused.
 */
class NestedReminderMapper implements i.q_2.d_2 {
    final UpdateNotificationMutation.Data.Mapper mapper;

    NestedReminderMapper(UpdateNotificationMutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(i.q_2 reader) {
        return this.mapper.notificationSettingsMapper.a(reader);
    }
}
