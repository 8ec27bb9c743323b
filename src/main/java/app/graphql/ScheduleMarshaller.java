/*
 * Writes a MigrationStatus object: the type name, then the nested overall status through
 * RepeatMarshaller.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ScheduleMarshaller implements ResponseFieldMarshaller {
  final GetUserProfileQuery.MigrationStatus migrationStatus;

  ScheduleMarshaller(GetUserProfileQuery.MigrationStatus migrationStatus) {
    this.migrationStatus = migrationStatus;
  }

  @Override public void marshal(ResponseWriter writer) {
    ResponseField[] $responseFields = GetUserProfileQuery.MigrationStatus.FIELDS;
    writer.writeString($responseFields[0], migrationStatus.typename);
    // A null overall status is written as a null object; otherwise RepeatMarshaller writes it, so
    // the status is written in two nested levels.
    writer.writeObject($responseFields[1], migrationStatus.overallStatus != null ? new RepeatMarshaller(migrationStatus.overallStatus) : null);
  }
}
