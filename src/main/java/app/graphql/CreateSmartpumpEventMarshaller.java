package app.graphql;

import i.m_2;
import i.p_2;
import i.r_2;

class CreateSmartpumpEventMarshaller implements p_2 {
    final CreateSmartpumpMutation.CreateSmartpumpEvent event;

    CreateSmartpumpEventMarshaller(CreateSmartpumpMutation.CreateSmartpumpEvent event) {
        this.event = event;
    }

    /**
     * Fields are written by index in $responseFields order. activityType must be non-null and is
     * written as its constant name, which the mapper reads back with valueOf.
     */
    @Override
    public void a(r_2 writer) {
        m_2[] fields = CreateSmartpumpMutation.CreateSmartpumpEvent.$responseFields;
        writer.f(fields[0], event.typename);
        writer.c((m_2.c_2) fields[1], event.id);
        writer.f(fields[2], event.activityType.name());
        writer.c((m_2.c_2) fields[3], event.eventTime);
        writer.f(fields[4], event.reminderId);
        writer.d(fields[5], event.leftQuantity);
        writer.d(fields[6], event.rightQuantity);
        writer.d(fields[7], event.duration);
        writer.f(fields[8], event.notes);
        writer.g(fields[9], event.isPreviousSession);
    }
}
