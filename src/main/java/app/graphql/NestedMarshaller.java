/*
 * Writes an UpdateEmailAttributeMutation.EmailAttribute into a ResponseWriter: typename, code and
 * message under indexes 0, 1 and 2 of that type's FIELDS, which must keep this order.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class NestedMarshaller implements ResponseFieldMarshaller {
  final UpdateEmailAttributeMutation.EmailAttribute data;

  NestedMarshaller(UpdateEmailAttributeMutation.EmailAttribute data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter responseWriter) {
    ResponseField[] fields = UpdateEmailAttributeMutation.EmailAttribute.FIELDS;
    responseWriter.writeString(fields[0], data.typename);
    responseWriter.writeInt(fields[1], data.code);
    responseWriter.writeString(fields[2], data.message);
  }
}
