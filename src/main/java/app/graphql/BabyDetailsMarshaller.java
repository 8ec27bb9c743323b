/*
 * Writes one GetBabyQuery.BabyDetails back out through a ResponseWriter, one field at a time,
 * using the positions of that class's shared $responseFields array.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class BabyDetailsMarshaller implements ResponseFieldMarshaller {

    final GetBabyQuery.BabyDetails baby;

    BabyDetailsMarshaller(GetBabyQuery.BabyDetails baby) {
        this.baby = baby;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // The indices must follow the array order: 0 __typename, 1 id, 2 name, 3 dateExpected, 4
        // dateOfBirth. The last two may be null, because the BabyDetails constructor does not
        // check them.
        ResponseField[] $responseFields = GetBabyQuery.BabyDetails.$responseFields;
        writer.writeString($responseFields[0], baby.typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], baby.id);
        writer.writeString($responseFields[2], baby.name);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], baby.dateExpected);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], baby.dateOfBirth);
    }

}
