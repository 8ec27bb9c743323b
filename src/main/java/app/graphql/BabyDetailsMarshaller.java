package app.graphql;

class BabyDetailsMarshaller implements i.p_2 {

    final GetBabyQuery.BabyDetails baby;

    BabyDetailsMarshaller(GetBabyQuery.BabyDetails baby) {
        this.baby = baby;
    }

    @Override
    public void a(i.r_2 writer) {
        // Writes by index in BabyDetails.$responseFields order. Null dates are handed to the
        // writer unchanged.
        i.m_2[] $responseFields = GetBabyQuery.BabyDetails.$responseFields;
        writer.f($responseFields[0], baby.typename);
        writer.c((i.m_2.c_2) $responseFields[1], baby.id);
        writer.f($responseFields[2], baby.name);
        writer.c((i.m_2.c_2) $responseFields[3], baby.dateExpected);
        writer.c((i.m_2.c_2) $responseFields[4], baby.dateOfBirth);
    }

}
