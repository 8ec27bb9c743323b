package app.graphql;

class FieldReader2 implements i.q_2.d_2 {

        final CreateSmartpumpEventMutation.CreateSmartpumpEventData.CreateSmartpumpEventDataMapper mapper;

        FieldReader2(CreateSmartpumpEventMutation.CreateSmartpumpEventData.CreateSmartpumpEventDataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Object a(i.q_2 reader) {
            // Delegates to the data mapper's single createSmartpumpEventMapper, so no field mapper
            // is created per read.
            return mapper.createSmartpumpEventMapper.a(reader);
        }
    }
