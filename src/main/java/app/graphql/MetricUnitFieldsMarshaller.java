/*
 * Writes an UpdateMetricUnit object into a response writer: its typename under descriptor index 0
 * of UpdateMetricUnit.fields and its unit under index 1.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class MetricUnitFieldsMarshaller implements ResponseFieldMarshaller {
    final UpdateMetricUnitMutation.UpdateMetricUnit data;

    MetricUnitFieldsMarshaller(UpdateMetricUnitMutation.UpdateMetricUnit updateMetricUnit) {
        this.data = updateMetricUnit;
    }

    @Override
    public void marshal(ResponseWriter responseWriter) {
        ResponseField[] responseFieldArr = UpdateMetricUnitMutation.UpdateMetricUnit.fields;
        responseWriter.writeString(responseFieldArr[0], this.data.typename);
        // A null unit is written as a null string; otherwise the enum constant's name is written,
        // which the Mapper turns back into a VolumeUnit with valueOf.
        responseWriter.writeString(responseFieldArr[1], this.data.unit != null ? this.data.unit.name() : null);
    }
}
