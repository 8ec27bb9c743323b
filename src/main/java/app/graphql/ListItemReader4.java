package app.graphql;

class ListItemReader4 implements i.q_2.c_2 {

        final SaveBabiesMutation.SaveBabiesData.SaveBabiesDataMapper mapper;

        ListItemReader4(SaveBabiesMutation.SaveBabiesData.SaveBabiesDataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Object a(i.q_2.b_2 itemReader) {
            // Each list element is read as an object through a NestedObjectReader4 holding this
            // reader.
            return itemReader.a(new NestedObjectReader4(this));
        }

    }
