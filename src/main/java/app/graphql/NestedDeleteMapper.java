package app.graphql;

class NestedDeleteMapper implements i.q_2.d_2 {
    final NestedQueryMapper listReader;

    NestedDeleteMapper(NestedQueryMapper listReader) {
        this.listReader = listReader;
    }

    @Override
    public Object a(i.q_2 reader) {
        return this.listReader.mapper.getBabyReminderMapper.a(reader);
    }
}
