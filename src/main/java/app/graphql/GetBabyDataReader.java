package app.graphql;

class GetBabyDataReader implements i.q_2.d_2 {

        final GetBabyQuery.GetBabyData.GetBabyDataMapper mapper;

        GetBabyDataReader(GetBabyQuery.GetBabyData.GetBabyDataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Object a(i.q_2 reader) {
            // Reuses the data mapper's single BabyDetailsMapper rather than creating one per read.
            return mapper.babyDetailsFieldMapper.a(reader);
        }
    }
