/*
 * Writes one GetUserProfileQuery.Baby into a response by pairing each of its seven values with the
 * Baby.FIELDS entry at the same index, so the order of FIELDS and of these calls must match.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class EventMarshaller implements ResponseFieldMarshaller {

  final GetUserProfileQuery.Baby fields;

  EventMarshaller(final GetUserProfileQuery.Baby baby) {
    fields = baby;
  }

  // Writes the baby's fields to the response
  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(GetUserProfileQuery.Baby.FIELDS[0], fields.typename);
    // Indices 1, 4, 5 and 6 are cast to CustomTypeField, so any other field kind at those
    // positions throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) GetUserProfileQuery.Baby.FIELDS[1], fields.id);
    writer.writeString(GetUserProfileQuery.Baby.FIELDS[2], fields.name);
    // The gender enum is written as its constant name, and a null gender stays null.
    writer.writeString(GetUserProfileQuery.Baby.FIELDS[3], fields.gender != null ? fields.gender.name() : null);
    writer.writeCustom((ResponseField.CustomTypeField) GetUserProfileQuery.Baby.FIELDS[4], fields.dateExpected);
    writer.writeCustom((ResponseField.CustomTypeField) GetUserProfileQuery.Baby.FIELDS[5], fields.dateOfBirth);
    writer.writeCustom((ResponseField.CustomTypeField) GetUserProfileQuery.Baby.FIELDS[6], fields.creationDate);
  }

}
