package app.graphql;

/**
 * Hands each list item object to the shared userEventsMapper held by its ItemReader.
 */
class NestedObjectReader3 implements i.q_2.d_2 {
    final ItemReader holder;

    NestedObjectReader3(ItemReader itemReader) {
        this.holder = itemReader;
    }

    @Override
    public Object a(i.q_2 responseReader) {
        return this.holder.mapper.userEventsMapper.a(responseReader);
    }
}
