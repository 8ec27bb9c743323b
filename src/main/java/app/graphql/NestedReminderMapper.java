package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Reads a nested object by delegating to the enclosing Data mapper's updateNotificationSettingFieldMapper,
 * so that one instance is reused.
 */
class NestedReminderMapper implements ResponseReader.ObjectReader {
    final UpdateNotificationMutation.Data.Mapper mapper;

    NestedReminderMapper(UpdateNotificationMutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        return this.mapper.updateNotificationSettingFieldMapper.map(reader);
    }
}
