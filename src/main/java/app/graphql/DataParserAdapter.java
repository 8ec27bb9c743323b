/*
 * Adapts a PumpOnboardingMutation.Data.Mapper to Apollo's raw ObjectReader, so each nested read is
 * passed to its onboardingResultFieldMapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class DataParserAdapter implements ResponseReader.ObjectReader {
  final PumpOnboardingMutation.Data.Mapper mapper;

   DataParserAdapter(PumpOnboardingMutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public Object read(ResponseReader reader) {
    return mapper.onboardingResultFieldMapper.map(reader);
  }
}
