/*
 * Describes the getHistory GraphQL query for the Apollo client and turns its response into
 * immutable value objects. A caller builds the query from a DataExportRequest, either directly or
 * through Builder, and Variables stores that input under the key historyInput and writes it into
 * the request. When a response arrives, Data.Mapper reads the single getHistory object.
 * GetHistory.Mapper reads an average and four lists, casting each item to PumpHistory,
 * BreastFeedHistory, DiaperChangeHistory or GarsaRexHistory. Each value class keeps a $fields
 * array that its mapper reads by index, and caches its toString and hashCode after first use.
 */
package app.graphql;

import app.model.DataExportRequest;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.internal.response.RealResponseReader;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData has nothing to convert.
 */
public final class GetHistoryQuery implements Query<GetHistoryQuery.Data, GetHistoryQuery.Data, Operation.Variables> {

    /**
     * One shared anonymous instance serves every query object, because the name is the same
     * constant for all of them.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "getHistory";
        }
    };

    private final Variables variables;

    /**
     * The input is passed straight into Variables, and null is accepted; it is then sent as a null
     * historyInput.
     */
    public GetHistoryQuery(DataExportRequest historyInput) {
        variables = new Variables(historyInput);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Operation id
    @Override
    public String operationId() {
        // Fixed identifier that Apollo can send in place of the full query text; it stays tied to
        // the document below, so the two should change together.
        return "0538bb70f8603ff99f5e0ae6cdf3e0636f713105cc126f223765c29dd7eba078";
    }

    // Query document
    @Override
    public String queryDocument() {
        // The order of the selections must match the $fields arrays of GetHistory and its four
        // item classes, because their mappers read by position: average is index 1 and the lists
        // are 2 to 5 in GetHistory, and inside each item __typename is index 0 and eventDate index
        // 1.
        return "query getHistory($historyInput: HistoryInput) {\n"
                + "  getHistory(input: $historyInput) {\n"
                + "    __typename\n"
                + "    average\n"
                + "    pumpHistory {\n"
                + "      __typename\n"
                + "      eventDate\n"
                + "      leftValue\n"
                + "      rightValue\n"
                + "      total\n"
                + "    }\n"
                + "    breastFeedHistory {\n"
                + "      __typename\n"
                + "      eventDate\n"
                + "      leftValue\n"
                + "      rightValue\n"
                + "      total\n"
                + "    }\n"
                + "    diaperChangeHistory {\n"
                + "      __typename\n"
                + "      eventDate\n"
                + "      peeValue\n"
                + "      pooValue\n"
                + "      bothValue\n"
                + "      total\n"
                + "    }\n"
                + "    garsaRexHistory {\n"
                + "      __typename\n"
                + "      eventDate\n"
                + "      total\n"
                + "    }\n"
                + "  }\n"
                + "}";
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    // Maps the response into Data
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    // Query variables
    @Override
    public Operation.Variables variables() {
        return variables;
    }

    // Wraps the response data
    @Override
    public Data wrapData(Data data) {
        // Returns the same instance unchanged, since the raw and wrapped types are both Data.
        return (Data) data;
    }

    /**
     * historyInput starts as null, so build() without a setter call yields a query whose variable
     * is null.
     */
    public static final class Builder {
        private DataExportRequest historyInput;

        Builder() {
        }

        public Builder historyInput(DataExportRequest historyInput) {
            this.historyInput = historyInput;
            return this;
        }

        /**
         * Alias that stores its argument in the same field as historyInput(), so whichever of the
         * two is called last wins.
         */
        public Builder input(DataExportRequest input) { return historyInput(input); }

        public GetHistoryQuery build() {
            return new GetHistoryQuery(historyInput);
        }
    }

    /**
     * The key historyInput used here must match both $historyInput in the query document and the
     * variableName given in Data.$fields.
     */
    public static final class Variables extends Operation.Variables {
        private final DataExportRequest historyInput;

        /**
         * LinkedHashMap keeps the keys in insertion order, and transient leaves the map out of
         * Java serialization while the historyInput field itself stays included.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(DataExportRequest historyInput) {
            this.historyInput = historyInput;
            this.valueMap.put("historyInput", historyInput);
        }

        // Unmodifiable view of the variable values
        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so they can't change the values the marshaller writes.
            return Collections.unmodifiableMap(valueMap);
        }

        // Writes the variables to the request
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // A null input is written as a null object, and any other input delegates to
                    // its own marshaller.
                    writer.writeObject("historyInput", historyInput != null ? historyInput.marshaller() : null);
                }
            };
        }
    }

    /**
     * Root of the response, holding the optional getHistory object read by Mapper and written back
     * by marshaller().
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] $fields;

        static {
            // Describes the one argument of getHistory: input, bound to the variable historyInput
            // rather than to a literal value.
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(1);
            arguments.put("input", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "historyInput"));
            // The true flag marks getHistory as optional, so a null object is a valid result and
            // Data keeps it as null.
            $fields = new ResponseField[] {
                    ResponseField.forObject("getHistory", "getHistory", arguments.build(), true, Collections.emptyList())};
        }

        final GetHistory getHistory;

        /**
         * Caches for toString and hashCode; volatile makes a value written by one thread visible
         * to the others, and a race only recomputes the same result.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Data(GetHistory getHistory) {
            this.getHistory = getHistory;
        }

        /**
         * history, getHistory, history2 and getHistory2 all return the same field under different
         * names.
         */
        public GetHistory history() { return getHistory(); }
        public GetHistory getHistory() {
            return this.getHistory;
        }

        public GetHistory history2() { return getHistory; }

        public GetHistory getHistory2() { return getHistory; }

        // Writes this data back to a response
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null getHistory is written as a null object, while a present one is handed
                    // to ActivityListMarshaller.
                    writer.writeObject($fields[0], getHistory != null ? new ActivityListMarshaller(getHistory) : null);
                }
            };
        }
        /**
         * The reader must be a RealResponseReader or the cast throws ClassCastException, and the
         * object it returns must be a GetHistory or the second cast fails.
         */
        @SuppressWarnings("unchecked")
        public static final class Mapper implements ResponseFieldMapper {
            final GetHistory.Mapper getHistoryFieldMapper = new GetHistory.Mapper();

            @Override
            public Object map(ResponseReader reader) {
                final GetHistory getHistory = (GetHistory) ((RealResponseReader) reader).readObject($fields[0], new ActivityFieldMarshaller(this));
                return new Data(getHistory);
            }
        }

        @Override
        public String toString() {
            // Built once on first call, which stays correct because every field is final.
            if ($toString == null) {
                $toString = "Data{"
                        + "getHistory=" + getHistory
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data objects are equal when both getHistory values are null or when those
                // values are equal.
                return ((this.getHistory == null) ? (that.getHistory == null) : this.getHistory.equals(that.getHistory));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The separate flag lets 0 count as a real hash, and $hashCode is written before the
            // volatile flag so a thread that sees the flag also sees the hash; with a null
            // getHistory the result is 1 * 1000003 ^ 0 = 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (getHistory == null) ? 0 : getHistory.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
    }

    /**
     * Holds the average and four lists for one getHistory result; index 0 (__typename) is the only
     * non-optional entry of $fields, and the mapper reads entries 0 to 5 by position.
     */
    public static class GetHistory {
        static final ResponseField[] $fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        , ResponseField.forDouble("average", "average", null, true, Collections.emptyList())
        , ResponseField.forList("pumpHistory", "pumpHistory", null, true, Collections.emptyList())
        , ResponseField.forList("breastFeedHistory", "breastFeedHistory", null, true, Collections.emptyList())
        , ResponseField.forList("diaperChangeHistory", "diaperChangeHistory", null, true, Collections.emptyList())
        , ResponseField.forList("garsaRexHistory", "garsaRexHistory", null, true, Collections.emptyList())
        };

        final String __typename;

        final Double average;

        final List<PumpHistory> pumpHistory;

        final List<BreastFeedHistory> breastFeedHistory;

        final List<DiaperChangeHistory> diaperChangeHistory;

        final List<GarsaRexHistory> garsaRexHistory;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public GetHistory(String __typename, Double average,
                final List<PumpHistory> pumpHistory,
                final List<BreastFeedHistory> breastFeedHistory,
                final List<DiaperChangeHistory> diaperChangeHistory,
                final List<GarsaRexHistory> garsaRexHistory) {
            // Throws when __typename is null, which is what lets equals and hashCode below call
            // methods on it without a null check.
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            this.average = average;
            // The lists are stored as the references given, so changing them later would leave the
            // cached hashCode and toString out of date.
            this.pumpHistory = pumpHistory;
            this.breastFeedHistory = breastFeedHistory;
            this.diaperChangeHistory = diaperChangeHistory;
            this.garsaRexHistory = garsaRexHistory;
        }

        public Double average() {
            return this.average;
        }

        public List<PumpHistory> pumpHistory() {
            return this.pumpHistory;
        }

        public List<BreastFeedHistory> breastFeedHistory() {
            return this.breastFeedHistory;
        }

        public List<DiaperChangeHistory> diaperChangeHistory() {
            return this.diaperChangeHistory;
        }

        public List<GarsaRexHistory> garsaRexHistory() {
            return this.garsaRexHistory;
        }

        /**
         * These alternate getters return the same fields under other names: getFeedingVolumes
         * gives pumpHistory, getFeedingDurations breastFeedHistory, getDiapers diaperChangeHistory
         * and getBottleFeeds garsaRexHistory.
         */
        public Double getAverage() { return average; }

        public List<PumpHistory> getFeedingVolumes() { return pumpHistory; }

        public List<BreastFeedHistory> getFeedingDurations() { return breastFeedHistory; }

        public List<DiaperChangeHistory> getDiapers() { return diaperChangeHistory; }

        public List<GarsaRexHistory> getBottleFeeds() { return garsaRexHistory; }

        @SuppressWarnings("unchecked")
        public static final class Mapper implements ResponseFieldMapper<GetHistory> {
            /**
             * One mapper per item type; map passes this outer Mapper to each item reader through
             * Mapper.this.
             */
            final PumpHistory.Mapper pumpHistoryFieldMapper = new PumpHistory.Mapper();

            final BreastFeedHistory.Mapper breastFeedHistoryFieldMapper = new BreastFeedHistory.Mapper();

            final DiaperChangeHistory.Mapper diaperChangeHistoryFieldMapper = new DiaperChangeHistory.Mapper();

            final GarsaRexHistory.Mapper garsaRexHistoryFieldMapper = new GarsaRexHistory.Mapper();

            @Override
            public GetHistory map(ResponseReader reader) {
                // Only a RealResponseReader is accepted here, and any other ResponseReader throws
                // ClassCastException.
                RealResponseReader responseReader = (RealResponseReader) reader;
                // A missing __typename reads as null and makes the constructor below throw, while
                // a missing average or list is kept as null.
                final String __typename = responseReader.readString($fields[0]);
                final Double average = responseReader.readDouble($fields[1]);
                // readList calls this reader once per element, and the cast requires
                // ActivityTypeMarshaller to yield PumpHistory objects.
                final List<PumpHistory> pumpHistory = responseReader.readList($fields[2], new ResponseReader.ListReader() {
                    @Override
                    public Object read(ResponseReader.ListItemReader listItemReader) {
                        return (PumpHistory) listItemReader.readObject(new ActivityTypeMarshaller(Mapper.this));
                    }
                });
                // Same per-element pattern, with RecurrenceMarshaller expected to yield
                // BreastFeedHistory items.
                final List<BreastFeedHistory> breastFeedHistory = responseReader.readList($fields[3], new ResponseReader.ListReader() {
                    @Override
                    public Object read(ResponseReader.ListItemReader listItemReader) {
                        return (BreastFeedHistory) listItemReader.readObject(new RecurrenceMarshaller(Mapper.this));
                    }
                });
                // ScheduleTimeMarshaller is expected to yield DiaperChangeHistory items, or the
                // cast throws.
                final List<DiaperChangeHistory> diaperChangeHistory = responseReader.readList($fields[4], new ResponseReader.ListReader() {
                    @Override
                    public Object read(ResponseReader.ListItemReader listItemReader) {
                        return (DiaperChangeHistory) listItemReader.readObject(new ScheduleTimeMarshaller(Mapper.this));
                    }
                });
                // NestedEntryReader is expected to yield GarsaRexHistory items for the last list,
                // at $fields index 5.
                final List<GarsaRexHistory> garsaRexHistory = responseReader.readList($fields[5], new ResponseReader.ListReader() {
                    @Override
                    public Object read(ResponseReader.ListItemReader listItemReader) {
                        return (GarsaRexHistory) listItemReader.readObject(new NestedEntryReader(Mapper.this));
                    }
                });
                // Argument order follows $fields order, and a null __typename is rejected here by
                // the constructor.
                return new GetHistory(__typename, average, pumpHistory, breastFeedHistory, diaperChangeHistory, garsaRexHistory);
            }
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "GetHistory{"
                        + "__typename=" + __typename + ", "
                        + "average=" + average + ", "
                        + "pumpHistory=" + pumpHistory + ", "
                        + "breastFeedHistory=" + breastFeedHistory + ", "
                        + "diaperChangeHistory=" + diaperChangeHistory + ", "
                        + "garsaRexHistory=" + garsaRexHistory
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetHistory) {
                GetHistory that = (GetHistory) o;
                // __typename is compared directly because the constructor forbids null, and the
                // lists compare element by element through List.equals, which uses each item
                // class's equals.
                return this.__typename.equals(that.__typename)
                        && ((this.average == null) ? (that.average == null) : this.average.equals(that.average))
                        && ((this.pumpHistory == null) ? (that.pumpHistory == null) : this.pumpHistory.equals(that.pumpHistory))
                        && ((this.breastFeedHistory == null) ? (that.breastFeedHistory == null) : this.breastFeedHistory.equals(that.breastFeedHistory))
                        && ((this.diaperChangeHistory == null) ? (that.diaperChangeHistory == null) : this.diaperChangeHistory.equals(that.diaperChangeHistory))
                        && ((this.garsaRexHistory == null) ? (that.garsaRexHistory == null) : this.garsaRexHistory.equals(that.garsaRexHistory));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Each step multiplies the running value by 1000003 and XORs in one field's hash,
                // with int overflow wrapping silently; a null field adds 0, so it still changes h
                // through the multiply.
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (average == null) ? 0 : average.hashCode();
                h *= 1000003;
                // A list's hash depends on all of its elements, so this value is only valid while
                // the lists stay unchanged.
                h ^= (pumpHistory == null) ? 0 : pumpHistory.hashCode();
                h *= 1000003;
                h ^= (breastFeedHistory == null) ? 0 : breastFeedHistory.hashCode();
                h *= 1000003;
                h ^= (diaperChangeHistory == null) ? 0 : diaperChangeHistory.hashCode();
                h *= 1000003;
                h ^= (garsaRexHistory == null) ? 0 : garsaRexHistory.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
    }

    /**
     * One pump entry: an optional date string and three optional Double amounts, read at $fields
     * indices 1 to 4.
     */
    public static class PumpHistory {
        static final ResponseField[] $fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        , ResponseField.forString("eventDate", "eventDate", null, true, Collections.emptyList())
        , ResponseField.forDouble("leftValue", "leftValue", null, true, Collections.emptyList())
        , ResponseField.forDouble("rightValue", "rightValue", null, true, Collections.emptyList())
        , ResponseField.forDouble("total", "total", null, true, Collections.emptyList())
        };

        final String __typename;

        final String eventDate;

        final Double leftValue;

        final Double rightValue;

        final Double total;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public PumpHistory(String __typename, String eventDate,
                Double leftValue, Double rightValue,
                Double total) {
            // Rejects a null __typename, so equals and hashCode can use it directly.
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            this.eventDate = eventDate;
            this.leftValue = leftValue;
            this.rightValue = rightValue;
            this.total = total;
        }

        public String eventDate() {
            return this.eventDate;
        }

        public Double leftValue() {
            return this.leftValue;
        }

        public Double rightValue() {
            return this.rightValue;
        }

        public Double total() {
            return this.total;
        }

        public String getEventDate() { return eventDate; }

        public Double getTotal() { return total; }

        /**
         * getLeft and getRight return leftValue and rightValue under shorter names.
         */
        public Double getLeft() { return leftValue; }

        public Double getRight() { return rightValue; }

        @SuppressWarnings("unchecked")
        public static final class Mapper implements ResponseFieldMapper<PumpHistory> {
            @Override
            public PumpHistory map(ResponseReader reader) {
                // The reads follow $fields order: __typename, eventDate, then leftValue,
                // rightValue and total as Doubles.
                RealResponseReader responseReader = (RealResponseReader) reader;
                final String __typename = responseReader.readString($fields[0]);
                final String eventDate = responseReader.readString($fields[1]);
                final Double leftValue = responseReader.readDouble($fields[2]);
                final Double rightValue = responseReader.readDouble($fields[3]);
                final Double total = responseReader.readDouble($fields[4]);
                return new PumpHistory(__typename, eventDate, leftValue, rightValue, total);
            }
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "PumpHistory{"
                        + "__typename=" + __typename + ", "
                        + "eventDate=" + eventDate + ", "
                        + "leftValue=" + leftValue + ", "
                        + "rightValue=" + rightValue + ", "
                        + "total=" + total
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PumpHistory) {
                PumpHistory that = (PumpHistory) o;
                // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0, so
                // these comparisons differ from ==.
                return this.__typename.equals(that.__typename)
                        && ((this.eventDate == null) ? (that.eventDate == null) : this.eventDate.equals(that.eventDate))
                        && ((this.leftValue == null) ? (that.leftValue == null) : this.leftValue.equals(that.leftValue))
                        && ((this.rightValue == null) ? (that.rightValue == null) : this.rightValue.equals(that.rightValue))
                        && ((this.total == null) ? (that.total == null) : this.total.equals(that.total));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // If every optional field is null, only __typename changes h: the result is
                // ((((1000003 ^ t) * 1000003) * 1000003) * 1000003) * 1000003, where t is the
                // __typename hash.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (eventDate == null) ? 0 : eventDate.hashCode();
                h *= 1000003;
                h ^= (leftValue == null) ? 0 : leftValue.hashCode();
                h *= 1000003;
                h ^= (rightValue == null) ? 0 : rightValue.hashCode();
                h *= 1000003;
                h ^= (total == null) ? 0 : total.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
    }

    /**
     * Has the same field layout as PumpHistory but is a distinct type, so instanceof in equals
     * keeps a BreastFeedHistory from ever equalling a PumpHistory with the same values.
     */
    public static class BreastFeedHistory {
        static final ResponseField[] $fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        , ResponseField.forString("eventDate", "eventDate", null, true, Collections.emptyList())
        , ResponseField.forDouble("leftValue", "leftValue", null, true, Collections.emptyList())
        , ResponseField.forDouble("rightValue", "rightValue", null, true, Collections.emptyList())
        , ResponseField.forDouble("total", "total", null, true, Collections.emptyList())
        };

        final String __typename;

        final String eventDate;

        final Double leftValue;

        final Double rightValue;

        final Double total;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public BreastFeedHistory(String __typename, String eventDate,
                Double leftValue, Double rightValue,
                Double total) {
            // Throws on a null __typename, as in the other value classes.
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            this.eventDate = eventDate;
            this.leftValue = leftValue;
            this.rightValue = rightValue;
            this.total = total;
        }

        public String eventDate() {
            return this.eventDate;
        }

        public Double leftValue() {
            return this.leftValue;
        }

        public Double rightValue() {
            return this.rightValue;
        }

        public Double total() {
            return this.total;
        }

        public String getEventDate() { return eventDate; }

        public Double getTotal() { return total; }

        /**
         * Alternate names for leftValue and rightValue, as in PumpHistory.
         */
        public Double getLeft() { return leftValue; }

        public Double getRight() { return rightValue; }

        @SuppressWarnings("unchecked")
        public static final class Mapper implements ResponseFieldMapper<BreastFeedHistory> {
            @Override
            public BreastFeedHistory map(ResponseReader reader) {
                // Reads the five entries in $fields order, with the three amounts as Doubles.
                RealResponseReader responseReader = (RealResponseReader) reader;
                final String __typename = responseReader.readString($fields[0]);
                final String eventDate = responseReader.readString($fields[1]);
                final Double leftValue = responseReader.readDouble($fields[2]);
                final Double rightValue = responseReader.readDouble($fields[3]);
                final Double total = responseReader.readDouble($fields[4]);
                return new BreastFeedHistory(__typename, eventDate, leftValue, rightValue, total);
            }
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "BreastFeedHistory{"
                        + "__typename=" + __typename + ", "
                        + "eventDate=" + eventDate + ", "
                        + "leftValue=" + leftValue + ", "
                        + "rightValue=" + rightValue + ", "
                        + "total=" + total
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof BreastFeedHistory) {
                BreastFeedHistory that = (BreastFeedHistory) o;
                // Field-by-field, null-safe comparison in which __typename alone needs no null
                // check.
                return this.__typename.equals(that.__typename)
                        && ((this.eventDate == null) ? (that.eventDate == null) : this.eventDate.equals(that.eventDate))
                        && ((this.leftValue == null) ? (that.leftValue == null) : this.leftValue.equals(that.leftValue))
                        && ((this.rightValue == null) ? (that.rightValue == null) : this.rightValue.equals(that.rightValue))
                        && ((this.total == null) ? (that.total == null) : this.total.equals(that.total));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Same multiply-and-XOR sequence over five fields, so equal objects always produce
                // equal hashes.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (eventDate == null) ? 0 : eventDate.hashCode();
                h *= 1000003;
                h ^= (leftValue == null) ? 0 : leftValue.hashCode();
                h *= 1000003;
                h ^= (rightValue == null) ? 0 : rightValue.hashCode();
                h *= 1000003;
                h ^= (total == null) ? 0 : total.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
    }

    /**
     * Unlike the other items, its counts are Integers read with readInt, at $fields indices 2 to
     * 5.
     */
    public static class DiaperChangeHistory {
        static final ResponseField[] $fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        , ResponseField.forString("eventDate", "eventDate", null, true, Collections.emptyList())
        , ResponseField.forInt("peeValue", "peeValue", null, true, Collections.emptyList())
        , ResponseField.forInt("pooValue", "pooValue", null, true, Collections.emptyList())
        , ResponseField.forInt("bothValue", "bothValue", null, true, Collections.emptyList())
        , ResponseField.forInt("total", "total", null, true, Collections.emptyList())
        };

        final String __typename;

        final String eventDate;

        final Integer peeValue;

        final Integer pooValue;

        final Integer bothValue;

        final Integer total;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public DiaperChangeHistory(String __typename, String eventDate,
                Integer peeValue, Integer pooValue,
                Integer bothValue, Integer total) {
            // A null __typename throws here, before any field is assigned.
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            this.eventDate = eventDate;
            this.peeValue = peeValue;
            this.pooValue = pooValue;
            this.bothValue = bothValue;
            this.total = total;
        }

        public String eventDate() {
            return this.eventDate;
        }

        public Integer peeValue() {
            return this.peeValue;
        }

        public Integer pooValue() {
            return this.pooValue;
        }

        public Integer bothValue() {
            return this.bothValue;
        }

        public Integer total() {
            return this.total;
        }

        public String getEventDate() { return eventDate; }

        public Integer getTotal() { return total; }

        /**
         * getWet, getDirty and getBoth return peeValue, pooValue and bothValue under other names.
         */
        public Integer getWet() { return peeValue; }

        public Integer getDirty() { return pooValue; }

        public Integer getBoth() { return bothValue; }

        @SuppressWarnings("unchecked")
        public static final class Mapper implements ResponseFieldMapper<DiaperChangeHistory> {
            @Override
            public DiaperChangeHistory map(ResponseReader reader) {
                // Reads the four counts with readInt, so the response must give whole numbers at
                // these positions.
                RealResponseReader responseReader = (RealResponseReader) reader;
                final String __typename = responseReader.readString($fields[0]);
                final String eventDate = responseReader.readString($fields[1]);
                final Integer peeValue = responseReader.readInt($fields[2]);
                final Integer pooValue = responseReader.readInt($fields[3]);
                final Integer bothValue = responseReader.readInt($fields[4]);
                final Integer total = responseReader.readInt($fields[5]);
                return new DiaperChangeHistory(__typename, eventDate, peeValue, pooValue, bothValue, total);
            }
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "DiaperChangeHistory{"
                        + "__typename=" + __typename + ", "
                        + "eventDate=" + eventDate + ", "
                        + "peeValue=" + peeValue + ", "
                        + "pooValue=" + pooValue + ", "
                        + "bothValue=" + bothValue + ", "
                        + "total=" + total
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DiaperChangeHistory) {
                DiaperChangeHistory that = (DiaperChangeHistory) o;
                // Integer.equals compares values, so two separate Integer objects holding the same
                // count are equal.
                return this.__typename.equals(that.__typename)
                        && ((this.eventDate == null) ? (that.eventDate == null) : this.eventDate.equals(that.eventDate))
                        && ((this.peeValue == null) ? (that.peeValue == null) : this.peeValue.equals(that.peeValue))
                        && ((this.pooValue == null) ? (that.pooValue == null) : this.pooValue.equals(that.pooValue))
                        && ((this.bothValue == null) ? (that.bothValue == null) : this.bothValue.equals(that.bothValue))
                        && ((this.total == null) ? (that.total == null) : this.total.equals(that.total));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Six fields are mixed in, in the same order as equals compares them.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (eventDate == null) ? 0 : eventDate.hashCode();
                h *= 1000003;
                h ^= (peeValue == null) ? 0 : peeValue.hashCode();
                h *= 1000003;
                h ^= (pooValue == null) ? 0 : pooValue.hashCode();
                h *= 1000003;
                h ^= (bothValue == null) ? 0 : bothValue.hashCode();
                h *= 1000003;
                h ^= (total == null) ? 0 : total.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
    }

    /**
     * The smallest item: only an optional date string and an optional Double total, at $fields
     * indices 1 and 2.
     */
    public static class GarsaRexHistory {
        static final ResponseField[] $fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        , ResponseField.forString("eventDate", "eventDate", null, true, Collections.emptyList())
        , ResponseField.forDouble("total", "total", null, true, Collections.emptyList())
        };

        final String __typename;

        final String eventDate;

        final Double total;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public GarsaRexHistory(String __typename, String eventDate,
                Double total) {
            // Requires a non-null __typename, like the other item classes.
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            this.eventDate = eventDate;
            this.total = total;
        }

        public String eventDate() {
            return this.eventDate;
        }

        public Double total() {
            return this.total;
        }

        public String getEventDate() { return eventDate; }

        public Double getTotal() { return total; }

        @SuppressWarnings("unchecked")
        public static final class Mapper implements ResponseFieldMapper<GarsaRexHistory> {
            @Override
            public GarsaRexHistory map(ResponseReader reader) {
                // Reads the three entries in $fields order, with total as a Double.
                RealResponseReader responseReader = (RealResponseReader) reader;
                final String __typename = responseReader.readString($fields[0]);
                final String eventDate = responseReader.readString($fields[1]);
                final Double total = responseReader.readDouble($fields[2]);
                return new GarsaRexHistory(__typename, eventDate, total);
            }
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "GarsaRexHistory{"
                        + "__typename=" + __typename + ", "
                        + "eventDate=" + eventDate + ", "
                        + "total=" + total
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GarsaRexHistory) {
                GarsaRexHistory that = (GarsaRexHistory) o;
                // Two entries with the same __typename, date and total are equal, including when
                // both dates or both totals are null.
                return this.__typename.equals(that.__typename)
                        && ((this.eventDate == null) ? (that.eventDate == null) : this.eventDate.equals(that.eventDate))
                        && ((this.total == null) ? (that.total == null) : this.total.equals(that.total));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // With null eventDate and total the result is ((1000003 ^ t) * 1000003) * 1000003
                // in wrapping int arithmetic, where t is the __typename hash.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (eventDate == null) ? 0 : eventDate.hashCode();
                h *= 1000003;
                h ^= (total == null) ? 0 : total.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
    }
}
