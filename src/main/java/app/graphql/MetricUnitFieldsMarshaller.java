package app.graphql;

class MetricUnitFieldsMarshaller implements i.p_2 {
    final UpdateMetricUnitMutation.UpdateMetricUnit data;

    MetricUnitFieldsMarshaller(UpdateMetricUnitMutation.UpdateMetricUnit updateMetricUnit) {
        this.data = updateMetricUnit;
    }

    @Override
    public void a(i.r_2 responseWriter) {
        i.m_2[] responseFieldArr = UpdateMetricUnitMutation.UpdateMetricUnit.fields;
        responseWriter.f(responseFieldArr[0], this.data.typename);
        // Written by enum name so UpdateMetricUnit.Mapper can read it back with
        // VolumeUnit.valueOf. A null unit writes null.
        responseWriter.f(responseFieldArr[1], this.data.unit != null ? this.data.unit.name() : null);
    }
}
