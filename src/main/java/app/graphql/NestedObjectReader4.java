package app.graphql;

class NestedObjectReader4 implements i.q_2.d_2 {
    final ListItemReader4 itemReader;

    NestedObjectReader4(ListItemReader4 itemReader) {
        this.itemReader = itemReader;
    }

    @Override
    public Object a(i.q_2 reader) {
        // Reaches the save-baby mapper through the list reader that created this object.
        return itemReader.mapper.saveBabyMapper.a(reader);
    }
}
