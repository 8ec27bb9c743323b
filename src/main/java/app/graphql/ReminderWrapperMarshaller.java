/*
 * Writes the app configuration object: its type name and, when it is present, the Android section
 * through ReminderFieldsMarshaller3.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderWrapperMarshaller implements ResponseFieldMarshaller {
  final GetAppConfigurationQuery.AppConfiguration appConfiguration;

  ReminderWrapperMarshaller(GetAppConfigurationQuery.AppConfiguration appConfiguration) {
    this.appConfiguration = appConfiguration;
  }

  @Override public void marshal(ResponseWriter writer) {
    ResponseField[] $responseFields = GetAppConfigurationQuery.AppConfiguration.FIELDS;
    writer.writeString($responseFields[0], appConfiguration.typename);
    // A null android section is written as a null object, so ReminderFieldsMarshaller3 only ever
    // receives a non-null config.
    writer.writeObject($responseFields[1], appConfiguration.android != null ? new ReminderFieldsMarshaller3(appConfiguration.android) : null);
  }
}
