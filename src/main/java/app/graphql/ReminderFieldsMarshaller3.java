/*
 * Writes the Android section of the app configuration: the type name, the version code as an int,
 * the force-update flag and the store redirect URL.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderFieldsMarshaller3 implements ResponseFieldMarshaller {
  final GetAppConfigurationQuery.AndroidConfig androidConfig;

  ReminderFieldsMarshaller3(GetAppConfigurationQuery.AndroidConfig androidConfig) {
    this.androidConfig = androidConfig;
  }

  @Override public void marshal(ResponseWriter writer) {
    // Indexes 0 to 3 must follow AndroidConfig.FIELDS; reordering either side writes values under
    // the wrong names.
    ResponseField[] $responseFields = GetAppConfigurationQuery.AndroidConfig.FIELDS;
    writer.writeString($responseFields[0], androidConfig.typename);
    writer.writeInt($responseFields[1], androidConfig.versionCode);
    writer.writeBoolean($responseFields[2], androidConfig.isForceUpdate);
    writer.writeString($responseFields[3], androidConfig.storeRedirectUrl);
  }
}
