package app.graphql;

class BreastFeedFieldsMarshaller implements i.p_2 {
  final GetSignUpLinkByCodeQuery.GetSignUpLinkByCode fields;

  BreastFeedFieldsMarshaller(GetSignUpLinkByCodeQuery.GetSignUpLinkByCode fields) {
    this.fields = fields;
  }

  @Override
  public void a(i.r_2 writer) {
    // Writes typename, terms of use and privacy policy in RESPONSE_FIELDS order.
    i.m_2[] responseFields = GetSignUpLinkByCodeQuery.GetSignUpLinkByCode.RESPONSE_FIELDS;
    writer.f(responseFields[0], fields.typename);
    writer.f(responseFields[1], fields.termsOfUse);
    writer.f(responseFields[2], fields.privacyPolicy);
  }
}
