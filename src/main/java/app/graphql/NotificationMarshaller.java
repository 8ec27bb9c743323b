/*
 * Passes the four GetLinksByCode fields to the writer in FIELDS order 0 to 3. typename goes as is.
 * pump and resource are wrapped in ItemMarshaller and TwoFieldMarshaller, or passed as null when
 * absent. tutorials go with a callback that wraps each item, cast to Tutorial, in a
 * FourFieldMarshaller.
 */
package app.graphql;

class NotificationMarshaller implements i.p_2 {
    final LinksByCodeQuery.GetLinksByCode notification;

    NotificationMarshaller(LinksByCodeQuery.GetLinksByCode notification) {
        this.notification = notification;
    }

    @Override
    public void a(i.r_2 writer) {
        writer.f(LinksByCodeQuery.GetLinksByCode.FIELDS[0], notification.typename);
        writer.e(LinksByCodeQuery.GetLinksByCode.FIELDS[1], notification.pump != null ? new ItemMarshaller(notification.pump) : null);
        writer.b(LinksByCodeQuery.GetLinksByCode.FIELDS[2], notification.tutorials, new i.r_2.b_2() {
            @Override
            public void a(Object item, i.r_2.a listItemWriter) {
                listItemWriter.b(new FourFieldMarshaller((LinksByCodeQuery.Tutorial) item));
            }
        });
        writer.e(LinksByCodeQuery.GetLinksByCode.FIELDS[3], notification.resource != null ? new TwoFieldMarshaller(notification.resource) : null);
    }
}
