package app.graphql;

import i.q_2;

/**
 * Passes each item to the adapter's mapper's fieldMapper and keeps no state of its own.
 */
class ValueReaderAdapter implements q_2.d_2 {
    final NestedItemReader adapter;

    ValueReaderAdapter(NestedItemReader adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object a(q_2 responseReader) {
        return adapter.mapper.fieldMapper.a(responseReader);
    }
}
