/*
 * Adapts the baby mapper held by a GetUser mapper to the ObjectReader callback, so every list item
 * is read through that same mapper instance.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ActivityNestedMarshaller implements ResponseReader.ObjectReader {
  final GetUserProfileQuery.GetUser.GetUserMapper mapper;

  ActivityNestedMarshaller(GetUserProfileQuery.GetUser.GetUserMapper mapper) {
    this.mapper = mapper;
  }

  // Reads one item of the user's baby list
  @Override public Object read(ResponseReader reader) {
    return mapper.babyFieldMapper.map(reader);
  }
}
