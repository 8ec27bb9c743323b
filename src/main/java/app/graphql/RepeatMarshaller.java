/*
 * Writes an OverallStatus object: the type name, then the state enum as its constant name.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class RepeatMarshaller implements ResponseFieldMarshaller {
  final GetUserProfileQuery.OverallStatus overallStatus;

  RepeatMarshaller(GetUserProfileQuery.OverallStatus overallStatus) {
    this.overallStatus = overallStatus;
  }

  @Override public void marshal(ResponseWriter writer) {
    ResponseField[] $responseFields = GetUserProfileQuery.OverallStatus.FIELDS;
    writer.writeString($responseFields[0], overallStatus.typename);
    // state is optional; a null state writes a null string instead of calling name() on it.
    writer.writeString($responseFields[1], overallStatus.state != null ? overallStatus.state.name() : null);
  }
}
