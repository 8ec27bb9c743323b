/*
 * Forwards nested object reads in an UpdateEmailAttributeMutation response to the mapper's
 * emailAttributeMapper, so one mapper instance is shared across reads.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class NestedReaderDelegate implements ResponseReader.ObjectReader {
  final UpdateEmailAttributeMutation.Data.Mapper mapper;

  NestedReaderDelegate(UpdateEmailAttributeMutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object read(ResponseReader reader) {
    return mapper.emailAttributeMapper.map(reader);
  }
}
