package app.graphql;

class NestedObjectMarshaller implements i.p_2 {

        final SaveBabiesMutation.SaveBaby baby;

        NestedObjectMarshaller(SaveBabiesMutation.SaveBaby baby) {
            this.baby = baby;
        }

        @Override
        public void a(i.r_2 writer) {
            // Indices 0 to 4 follow the order of SaveBaby.$responseFields, so the two must change
            // together.
            i.m_2[] $responseFields = SaveBabiesMutation.SaveBaby.$responseFields;
            writer.f($responseFields[0], baby.typename);
            writer.f($responseFields[1], baby.name);
            // A null gender is written as null. Otherwise the enum constant's name is written.
            writer.f($responseFields[2], baby.gender != null ? baby.gender.name() : null);
            writer.c((i.m_2.c_2) $responseFields[3], baby.dateExpected);
            writer.c((i.m_2.c_2) $responseFields[4], baby.dateOfBirth);
        }
    }
