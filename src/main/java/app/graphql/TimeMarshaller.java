/*
 * Writes the user's notification settings: the type name, then one boolean for each notification
 * kind (dorteTix, smartpump, breast feed, garsaRex and water intake).
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class TimeMarshaller implements ResponseFieldMarshaller {
  final GetUserProfileQuery.NotificationSettings notificationSettings;

  TimeMarshaller(GetUserProfileQuery.NotificationSettings notificationSettings) {
    this.notificationSettings = notificationSettings;
  }

  @Override public void marshal(ResponseWriter writer) {
    // Indexes 0 to 5 follow NotificationSettings.FIELDS, and all five flags go through
    // writeBoolean, so a new flag needs both a new descriptor and a new write at the next index.
    ResponseField[] $responseFields = GetUserProfileQuery.NotificationSettings.FIELDS;
    writer.writeString($responseFields[0], notificationSettings.typename);
    writer.writeBoolean($responseFields[1], notificationSettings.dorteTixNotification);
    writer.writeBoolean($responseFields[2], notificationSettings.smartpumpNotification);
    writer.writeBoolean($responseFields[3], notificationSettings.breastFeedNotification);
    writer.writeBoolean($responseFields[4], notificationSettings.garsaRexNotification);
    writer.writeBoolean($responseFields[5], notificationSettings.waterIntakeNotification);
  }
}
