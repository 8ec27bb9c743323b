package app.graphql;

/**
 * Writes a GetUserProfileQuery.Baby back out field by field.
 */
class EventMarshaller implements i.p_2 {

  final GetUserProfileQuery.Baby fields;

  EventMarshaller(final GetUserProfileQuery.Baby baby) {
    fields = baby;
  }

  // Writes the baby's fields to the response
  @Override
  public void a(final i.r_2 writer) {
    // Writes FIELDS entries 0 to 6 in index order. The casts require entries 1, 4, 5 and 6 to be
    // i.m_2.c_2, or they throw ClassCastException.
    writer.f(GetUserProfileQuery.Baby.FIELDS[0], fields.__typename);
    writer.c((i.m_2.c_2) GetUserProfileQuery.Baby.FIELDS[1], fields.id);
    writer.f(GetUserProfileQuery.Baby.FIELDS[2], fields.name);
    // A null gender is written as null. Otherwise its enum constant name is written.
    writer.f(GetUserProfileQuery.Baby.FIELDS[3], fields.gender != null ? fields.gender.name() : null);
    writer.c((i.m_2.c_2) GetUserProfileQuery.Baby.FIELDS[4], fields.dateExpected);
    writer.c((i.m_2.c_2) GetUserProfileQuery.Baby.FIELDS[5], fields.dateOfBirth);
    writer.c((i.m_2.c_2) GetUserProfileQuery.Baby.FIELDS[6], fields.creationDate);
  }

}
