/*
 * Defines the getGrowthHistory GraphQL query and the immutable objects its response is parsed
 * into. Reading goes top down: Data.DataMapper reads the single root field through
 * DataFieldReader, and GetGrowthHistoryMapper reads the chart fields and walks the growthHistory
 * list. Each list item then goes through GrowthHistoryReader to GrowthHistoryMapper. Writing runs
 * the same path in reverse through Data.marshaller, GetGrowthHistoryMarshaller and
 * GrowthHistoryMarshaller, all indexing the same static FIELDS arrays. The optional
 * BabyDateRequest input is held by Variables.
 */
package app.graphql;

import app.model.BabyDateRequest;
import app.model.ChartType;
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

public final class GetGrowthHistoryQuery implements Query<GetGrowthHistoryQuery.Data, GetGrowthHistoryQuery.Data, Operation.Variables> {
    private static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "getGrowthHistory";
        }
    };
    private final GetGrowthHistoryQuery.Variables variables;

    /**
     * input is not checked, so a query may be built with a null input; the query document declares
     * $input as nullable.
     */
    public GetGrowthHistoryQuery(BabyDateRequest input) {
        this.variables = new GetGrowthHistoryQuery.Variables(input);
    }

    // Operation id.
    @Override
    public String operationId() {
        return "882e419e0c8192a2d46b536010c1045c1eda993b31134b75e4a22b64793d22e7";
    }

    // Query document.
    @Override
    public String queryDocument() {
        return "query getGrowthHistory($input: GrowthHistoryInput) {\n  getGrowthHistory(input: $input) {\n    __typename\n    chartType\n    chartDifference\n    growthHistory {\n      __typename\n      eventDate\n      weight\n      height\n      headCircumference\n    }\n  }\n}";
    }

    // Wraps the response data.
    @Override
    public Data wrapData(Data data) {
        // Returns the parsed data unchanged, because the data and result types are the same class.
        return (GetGrowthHistoryQuery.Data) data;
    }

    // Mapper for the response data.
    @Override
    public ResponseFieldMapper<GetGrowthHistoryQuery.Data> responseFieldMapper() {
        // The new DataMapper builds its own nested mappers in its field initializers, so one call
        // yields a complete mapper chain.
        return new Data.DataMapper();
    }

    // Operation variables.
    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    public static GetGrowthHistoryQuery.Builder builder() {
        return new GetGrowthHistoryQuery.Builder();
    }

    /**
     * build performs no check, so leaving input unset yields a query whose input variable is null.
     */
    public static final class Builder {
        private BabyDateRequest input;

        Builder() {
        }

        public GetGrowthHistoryQuery.Builder input(BabyDateRequest input) {
            this.input = input;
            return this;
        }

        public GetGrowthHistoryQuery build() {
            return new GetGrowthHistoryQuery(this.input);
        }
    }

    /**
     * Holds one dated measurement from the response. Only __typename is required; the date and
     * each of the three measurements may be null.
     */
    public static class GrowthHistory {
        /**
         * Order matters: the mapper reads and GrowthHistoryMarshaller writes by index 0 to 4, so
         * inserting or reordering entries breaks both. The false flag marks __typename as
         * non-optional; the other four entries are optional.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forString("eventDate", "eventDate", (Map)null, true, Collections.emptyList()), ResponseField.forDouble("weight", "weight", (Map)null, true, Collections.emptyList()), ResponseField.forDouble("height", "height", (Map)null, true, Collections.emptyList()), ResponseField.forDouble("headCircumference", "headCircumference", (Map)null, true, Collections.emptyList())};
        final String __typename;
        final String eventDate;
        final Double weight;
        final Double height;
        final Double headCircumference;
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        public GrowthHistory(String __typename, String eventDate, Double weight, Double height, Double headCircumference) {
            // Enforces the non-optional __typename, which lets equals and hashCode use it without
            // null checks.
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            this.eventDate = eventDate;
            this.weight = weight;
            this.height = height;
            this.headCircumference = headCircumference;
        }

        public String eventDate() {
            return this.eventDate;
        }

        public Double weight() {
            return this.weight;
        }

        public Double height() {
            return this.height;
        }

        public Double headCircumference() {
            return this.headCircumference;
        }

        public String getEventDate() { return eventDate; }

        public Double getWeight() { return weight; }

        public Double getHeight() { return height; }

        public Double getHeadCircumference() { return headCircumference; }

        public String toString() {
            // Built once and cached; because every field is final, the cached string never goes
            // stale.
            if (this.$toString == null) {
                this.$toString = "GrowthHistory{__typename=" + this.__typename + ", eventDate=" + this.eventDate + ", weight=" + this.weight + ", height=" + this.height + ", headCircumference=" + this.headCircumference + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetGrowthHistoryQuery.GrowthHistory) {
                GetGrowthHistoryQuery.GrowthHistory that = (GetGrowthHistoryQuery.GrowthHistory) o;
                // __typename is compared directly because the constructor guarantees it is
                // non-null. Each other field is compared null-safely, so a null value equals only
                // null.
                return this.__typename.equals(that.__typename) && (this.eventDate == null ? that.eventDate == null : this.eventDate.equals(that.eventDate)) && (this.weight == null ? that.weight == null : this.weight.equals(that.weight)) && (this.height == null ? that.height == null : this.height.equals(that.height)) && (this.headCircumference == null ? that.headCircumference == null : this.headCircumference.equals(that.headCircumference));
            } else {
                return false;
            }
        }

        public int hashCode() {
            // Each field is folded in by multiplying by 1000003 and XOR-ing in its hash, with null
            // counting as 0. The flag records memoization, so a result of 0 is not recomputed.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.eventDate == null ? 0 : this.eventDate.hashCode();
                h *= 1000003;
                h ^= this.weight == null ? 0 : this.weight.hashCode();
                h *= 1000003;
                h ^= this.height == null ? 0 : this.height.hashCode();
                h *= 1000003;
                h ^= this.headCircumference == null ? 0 : this.headCircumference.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class GrowthHistoryMapper implements ResponseFieldMapper<GetGrowthHistoryQuery.GrowthHistory> {
            public GrowthHistoryMapper() {
            }

            public GetGrowthHistoryQuery.GrowthHistory map(ResponseReader reader) {
                // The cast requires the runtime reader to be a RealResponseReader. Fields are read
                // in FIELDS order, and a null __typename is rejected by the constructor's check.
                RealResponseReader realReader = (RealResponseReader) reader;
                return new GetGrowthHistoryQuery.GrowthHistory(realReader.readString(FIELDS[0]), realReader.readString(FIELDS[1]), realReader.readDouble(FIELDS[2]), realReader.readDouble(FIELDS[3]), realReader.readDouble(FIELDS[4]));
            }
        }
    }

    /**
     * Root result of the query, holding the chart type, a chart difference and the list of
     * measurements; only __typename is required.
     */
    public static class GetGrowthHistory {
        /**
         * GetGrowthHistoryMapper and GetGrowthHistoryMarshaller index these entries 0 to 3.
         * chartType is declared as a string field, and the mapper converts it to the ChartType
         * enum.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forString("chartType", "chartType", (Map)null, true, Collections.emptyList()), ResponseField.forInt("chartDifference", "chartDifference", (Map)null, true, Collections.emptyList()), ResponseField.forList("growthHistory", "growthHistory", (Map)null, true, Collections.emptyList())};
        final String __typename;
        final ChartType chartType;
        final Integer chartDifference;
        /**
         * Stored as passed, without a copy, and may be null because the field is optional.
         */
        final List<GetGrowthHistoryQuery.GrowthHistory> growthHistory;
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        public GetGrowthHistory(String __typename, ChartType chartType, Integer chartDifference, List<GetGrowthHistoryQuery.GrowthHistory> growthHistory) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            this.chartType = chartType;
            this.chartDifference = chartDifference;
            this.growthHistory = growthHistory;
        }

        public ChartType chartType() {
            return this.chartType;
        }

        public Integer chartDifference() {
            return this.chartDifference;
        }

        public List<GetGrowthHistoryQuery.GrowthHistory> growthHistory() {
            return this.growthHistory;
        }

        public List<GetGrowthHistoryQuery.GrowthHistory> getGrowthHistory() { return growthHistory; }

        public ChartType getChartType() { return chartType; }

        public Integer getChartDifference() { return chartDifference; }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "GetGrowthHistory{__typename=" + this.__typename + ", chartType=" + this.chartType + ", chartDifference=" + this.chartDifference + ", growthHistory=" + this.growthHistory + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetGrowthHistoryQuery.GetGrowthHistory) {
                GetGrowthHistoryQuery.GetGrowthHistory that = (GetGrowthHistoryQuery.GetGrowthHistory) o;
                // Follows the same pattern as GrowthHistory: the required __typename is compared
                // directly and the rest null-safely. The list is compared through List.equals,
                // element by element.
                return this.__typename.equals(that.__typename) && (this.chartType == null ? that.chartType == null : this.chartType.equals(that.chartType)) && (this.chartDifference == null ? that.chartDifference == null : this.chartDifference.equals(that.chartDifference)) && (this.growthHistory == null ? that.growthHistory == null : this.growthHistory.equals(that.growthHistory));
            } else {
                return false;
            }
        }

        public int hashCode() {
            // Mixes the four fields in declaration order, with int overflow wrapping. For example,
            // with chartType, chartDifference and growthHistory all null and t the __typename
            // hash, h = (1000003 ^ t) * 1000003 * 1000003 * 1000003.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.chartType == null ? 0 : this.chartType.hashCode();
                h *= 1000003;
                h ^= this.chartDifference == null ? 0 : this.chartDifference.hashCode();
                h *= 1000003;
                h ^= this.growthHistory == null ? 0 : this.growthHistory.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class GetGrowthHistoryMapper implements ResponseFieldMapper<GetGrowthHistoryQuery.GetGrowthHistory> {
            /**
             * One item mapper is created with this mapper and reused for every list element.
             */
            final GetGrowthHistoryQuery.GrowthHistory.GrowthHistoryMapper growthHistoryFieldMapper = new GetGrowthHistoryQuery.GrowthHistory.GrowthHistoryMapper();

            public GetGrowthHistoryMapper() {
            }

            public GetGrowthHistoryQuery.GetGrowthHistory map(ResponseReader reader) {
                // Fields are read in FIELDS order, and the reader must be a RealResponseReader.
                RealResponseReader realReader = (RealResponseReader) reader;
                String __typename = realReader.readString(FIELDS[0]);
                String chartTypeName = realReader.readString(FIELDS[1]);
                // A null chartType stays null. Any other string must exactly match a ChartType
                // constant name, or valueOf throws IllegalArgumentException and the whole mapping
                // fails.
                ChartType chartType = chartTypeName != null ? ChartType.valueOf(chartTypeName) : null;
                Integer chartDifference = realReader.readInt(FIELDS[2]);
                // Each list item is read as a nested object and handed to a GrowthHistoryReader
                // that wraps the shared item mapper.
                List growthHistory = realReader.readList(FIELDS[3], new ResponseReader.ListReader() {
                    public Object read(ResponseReader.ListItemReader listItemReader) {
                        return (GetGrowthHistoryQuery.GrowthHistory) listItemReader.readObject(new GrowthHistoryReader(GetGrowthHistoryMapper.this.growthHistoryFieldMapper));
                    }
                });
                return new GetGrowthHistoryQuery.GetGrowthHistory(__typename, chartType, chartDifference, growthHistory);
            }
        }
    }

    /**
     * Holds the query's optional input, kept both as a field for marshalling and in valueMap.
     */
    public static final class Variables extends Operation.Variables {
        private final BabyDateRequest input;
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        Variables(BabyDateRequest input) {
            this.input = input;
            // Stored even when null, so valueMap() always contains the "input" key.
            this.valueMap.put("input", input);
        }

        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    // A null input is written as a null object under "input"; otherwise the
                    // request's own marshaller writes its fields.
                    writer.writeObject("input", GetGrowthHistoryQuery.Variables.this.input != null ? GetGrowthHistoryQuery.Variables.this.input.marshaller() : null);
                }
            };
        }
    }

    /**
     * Root response data: the single getGrowthHistory field, which may be null because the field
     * is declared optional.
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] FIELDS;
        final GetGrowthHistoryQuery.GetGrowthHistory getGrowthHistory;
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        static {
            ResponseField[] fields = new ResponseField[1];
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(1);
            // Binds the field's input argument to the operation variable named input, given as
            // kind Variable with variableName input.
            arguments.put("input", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "input"));
            // The true flag marks the root object as optional, so a null result yields a Data
            // whose getGrowthHistory is null.
            fields[0] = ResponseField.forObject("getGrowthHistory", "getGrowthHistory", arguments.build(), true, Collections.emptyList());
            FIELDS = fields;
        }

        public Data(GetGrowthHistoryQuery.GetGrowthHistory getGrowthHistory) {
            this.getGrowthHistory = getGrowthHistory;
        }

        /**
         * growthHistory() and getGetGrowthHistory2() return the same field as getGrowthHistory().
         */
        public GetGrowthHistoryQuery.GetGrowthHistory growthHistory() { return getGrowthHistory(); }
        public GetGrowthHistoryQuery.GetGrowthHistory getGrowthHistory() {
            return this.getGrowthHistory;
        }

        public GetGrowthHistoryQuery.GetGrowthHistory getGetGrowthHistory2() { return getGrowthHistory; }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // A null root object is written as null instead of getting a marshaller.
                    writer.writeObject(GetGrowthHistoryQuery.Data.FIELDS[0], GetGrowthHistoryQuery.Data.this.getGrowthHistory != null ? new GetGrowthHistoryMarshaller(GetGrowthHistoryQuery.Data.this.getGrowthHistory) : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{getGrowthHistory=" + this.getGrowthHistory + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetGrowthHistoryQuery.Data) {
                GetGrowthHistoryQuery.Data that = (GetGrowthHistoryQuery.Data) o;
                // Two Data objects with null results are equal; otherwise GetGrowthHistory.equals
                // decides.
                return this.getGrowthHistory == null ? that.getGrowthHistory == null : this.getGrowthHistory.equals(that.getGrowthHistory);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // For a null result h = 1000003; otherwise h is 1000003 XOR the nested hash, which
                // the nested object memoizes itself.
                h ^= this.getGrowthHistory == null ? 0 : this.getGrowthHistory.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<GetGrowthHistoryQuery.Data> {
            /**
             * Created once per DataMapper and reached by DataFieldReader through this field, so
             * the nested mappers live as long as this mapper.
             */
            final GetGrowthHistoryQuery.GetGrowthHistory.GetGrowthHistoryMapper getGrowthHistoryFieldMapper = new GetGrowthHistoryQuery.GetGrowthHistory.GetGrowthHistoryMapper();

            public DataMapper() {
            }

            public GetGrowthHistoryQuery.Data map(ResponseReader reader) {
                // Reads the root object through a DataFieldReader pointing at this mapper; the
                // reader must be a RealResponseReader.
                return new GetGrowthHistoryQuery.Data((GetGrowthHistoryQuery.GetGrowthHistory) ((RealResponseReader) reader).readObject(GetGrowthHistoryQuery.Data.FIELDS[0], new DataFieldReader(this)));
            }
        }
    }
}
