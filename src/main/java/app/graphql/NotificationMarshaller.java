package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class NotificationMarshaller implements ResponseFieldMarshaller {
    final LinksByCodeQuery.GetLinksByCode notification;

    NotificationMarshaller(LinksByCodeQuery.GetLinksByCode notification) {
        this.notification = notification;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(LinksByCodeQuery.GetLinksByCode.FIELDS[0], notification.__typename);
        // A null pump or resource is written as a null object instead of being marshalled.
        writer.writeObject(LinksByCodeQuery.GetLinksByCode.FIELDS[1], notification.pump != null ? new ItemMarshaller(notification.pump) : null);
        writer.b(LinksByCodeQuery.GetLinksByCode.FIELDS[2], notification.tutorials, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                // Every tutorial item must be a LinksByCodeQuery.Tutorial, or the cast throws.
                listItemWriter.writeObject(new FourFieldMarshaller((LinksByCodeQuery.Tutorial) item));
            }
        });
        writer.writeObject(LinksByCodeQuery.GetLinksByCode.FIELDS[3], notification.resource != null ? new TwoFieldMarshaller(notification.resource) : null);
    }
}
