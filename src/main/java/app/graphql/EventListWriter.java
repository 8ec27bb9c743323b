package app.graphql;

import app.model.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes an EnumEvent, including its recurring weekdays as a list of enum names.
 */
class EventListWriter implements ResponseFieldMarshaller {
    final EventsResult.EnumEvent event;

    EventListWriter(EventsResult.EnumEvent event) {
        this.event = event;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(EventsResult.EnumEvent.fields[0], event.typename);
        writer.writeCustom((ResponseField.CustomTypeField) EventsResult.EnumEvent.fields[1], event.babyId);
        // activityType may be null here and is then written as a null string.
        writer.writeString(EventsResult.EnumEvent.fields[2], (event.activityType != null) ? event.activityType.name() : null);
        writer.writeBoolean(EventsResult.EnumEvent.fields[3], event.eventTime);
        writer.writeList(EventsResult.EnumEvent.fields[4], event.recurring, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object items, ResponseWriter.ListItemWriter listItem) {
                // Every list element must be a Weekday; a null or any other element throws during
                // the cast or name().
                listItem.writeString(((Weekday) items).name());
            }
        });
        writer.writeString(EventsResult.EnumEvent.fields[5], event.note);
        writer.writeCustom((ResponseField.CustomTypeField) EventsResult.EnumEvent.fields[6], event.endDate);
        writer.writeString(EventsResult.EnumEvent.fields[7], event.startDate);
        writer.writeString(EventsResult.EnumEvent.fields[8], event.reminderId);
        writer.writeCustom((ResponseField.CustomTypeField) EventsResult.EnumEvent.fields[9], event.id);
    }
}
