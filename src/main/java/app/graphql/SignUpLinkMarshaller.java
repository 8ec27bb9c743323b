/*
 * Writes one GetSignUpLinkByCode result into an Apollo ResponseWriter. Each stored value is paired
 * with the response field at the same index of the generated fields array.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class SignUpLinkMarshaller implements ResponseFieldMarshaller {
  /**
   * Holds the values to write. The static fields array read in marshal shares this name but is a
   * different member.
   */
  final GetSignUpLinkByCodeQuery.GetSignUpLinkByCode fields;

  SignUpLinkMarshaller(GetSignUpLinkByCodeQuery.GetSignUpLinkByCode fields) {
    this.fields = fields;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Writes typename, terms of use and privacy policy in RESPONSE_FIELDS order.
    ResponseField[] responseFields = GetSignUpLinkByCodeQuery.GetSignUpLinkByCode.fields;
    // Indexes must line up with the fields array, so a shifted index would write a value under
    // another field's name.
    writer.writeString(responseFields[0], fields.__typename);
    writer.writeString(responseFields[1], fields.termsOfUse);
    writer.writeString(responseFields[2], fields.privacyPolicy);
  }
}
