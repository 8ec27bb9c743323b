/*
 * Writes one SaveBabiesMutation.SaveBaby back through a ResponseWriter, by position in the shared
 * SaveBaby.$responseFields array.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class NestedObjectMarshaller implements ResponseFieldMarshaller {

        final SaveBabiesMutation.SaveBaby baby;

        NestedObjectMarshaller(SaveBabiesMutation.SaveBaby baby) {
            this.baby = baby;
        }

        @Override
        public void marshal(ResponseWriter writer) {
            // The positions are 0 typename, 1 name, 2 gender, 3 dateExpected, 4 dateOfBirth; this
            // order must match the array.
            ResponseField[] $responseFields = SaveBabiesMutation.SaveBaby.$responseFields;
            writer.writeString($responseFields[0], baby.typename);
            writer.writeString($responseFields[1], baby.name);
            // gender is written as its enum constant name, or as null when it is absent, so a
            // missing gender does not throw.
            writer.writeString($responseFields[2], baby.gender != null ? baby.gender.name() : null);
            writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], baby.dateExpected);
            writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], baby.dateOfBirth);
        }
    }
