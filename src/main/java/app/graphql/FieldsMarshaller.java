package app.graphql;

/**
 * Index order must follow CreateWaterIntakeEvent.fields, since every slot is addressed by
 * position.
 */
class FieldsMarshaller implements i.p_2 {
    final CreateWaterIntakeMutation.CreateWaterIntakeEvent data;

    FieldsMarshaller(CreateWaterIntakeMutation.CreateWaterIntakeEvent createWaterIntakeEvent) {
        this.data = createWaterIntakeEvent;
    }

    @Override
    public void a(i.r_2 responseWriter) {
        i.m_2[] responseFieldArr = CreateWaterIntakeMutation.CreateWaterIntakeEvent.fields;
        responseWriter.f(responseFieldArr[0], this.data.typename);
        responseWriter.c((i.m_2.c_2) responseFieldArr[1], this.data.id);
        // activityType must be non-null here, because name() is called with no null check, unlike
        // the reminder marshallers.
        responseWriter.f(responseFieldArr[2], this.data.activityType.name());
        responseWriter.c((i.m_2.c_2) responseFieldArr[3], this.data.eventTime);
        responseWriter.d(responseFieldArr[4], this.data.volume);
        responseWriter.f(responseFieldArr[5], this.data.reminderId);
        responseWriter.f(responseFieldArr[6], this.data.notes);
        responseWriter.a(responseFieldArr[7], this.data.glassCount);
        responseWriter.a(responseFieldArr[8], this.data.bottleCount);
        responseWriter.a(responseFieldArr[9], this.data.sodaWaterCount);
        responseWriter.a(responseFieldArr[10], this.data.bottle1ltCount);
    }
}
