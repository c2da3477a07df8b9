/*
 * Wraps an Apollo GraphQL query that fetches the list of quality recommendations for one realty
 * item by an integer realty id and a language id. Builder or the constructor fill Variables with
 * the optional inputs, and its marshaller writes only those that were set into the request body.
 * Parsing goes through SimpleOperationResponseParser and Data.Mapper, which reads the single
 * realtyQuality object and passes it to RealtyQuality.Mapper to collect the recommendation
 * strings. The resulting immutable objects can be written back through marshallers that walk the
 * same $responseFields arrays in the same order.
 */
package com.renvotix.core.domApi.queries;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetRealtyQualityRecommendationsQuery implements Query<GetRealtyQualityRecommendationsQuery.Data, GetRealtyQualityRecommendationsQuery.Data, GetRealtyQualityRecommendationsQuery.Variables> {
  public static final String OPERATION_ID = "af88c52e0d127615f2c5a60f600268db4f43a16322e8fcd2f77a65c5e84e6bfb";

  /**
   * Minified once at class load; the realtyQuality selection matches
   * RealtyQuality.$responseFields, so a change to either must be mirrored in the other along with
   * the mapper and marshaller.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetRealtyQualityRecommendations($realtyId: Int, $langId: Int) {\n"
        + "  realtyQuality(realtyId: $realtyId, langId: $langId) {\n"
        + "    __typename\n"
        + "    recommendations\n"
        + "  }\n"
        + "}"
  );

  /**
   * The returned name must stay equal to the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetRealtyQualityRecommendations";
    }
  };

  private final GetRealtyQualityRecommendationsQuery.Variables variables;

  /**
   * Neither wrapper may be null or checkNotNull throws; use Input.absent() to omit a variable.
   */
  public GetRealtyQualityRecommendationsQuery(@NotNull Input<Integer> realtyId,
      @NotNull Input<Integer> langId) {
    Utils.checkNotNull(realtyId, "realtyId == null");
    Utils.checkNotNull(langId, "langId == null");
    variables = new GetRealtyQualityRecommendationsQuery.Variables(realtyId, langId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetRealtyQualityRecommendationsQuery.Data wrapData(GetRealtyQualityRecommendationsQuery.Data data) {
    // Data is both the raw and the wrapped type of this query, so it is returned as is.
    return data;
  }

  @Override
  public GetRealtyQualityRecommendationsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetRealtyQualityRecommendationsQuery.Data> responseFieldMapper() {
    return new GetRealtyQualityRecommendationsQuery.Data.Mapper();
  }

  /**
   * Both inputs start absent, so a query built with no setters sends no variables.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetRealtyQualityRecommendationsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload funnels into this one, which uses Data.Mapper from
    // responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetRealtyQualityRecommendationsQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are copied into a new okio Buffer to reuse the BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetRealtyQualityRecommendationsQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetRealtyQualityRecommendationsQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults to no automatic persisting and to including the full query text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Builder {
    /**
     * Absent leaves the key out of both valueMap and the marshalled body.
     */
    private Input<Integer> realtyId = Input.absent();

    private Input<Integer> langId = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the input as defined even for null, so realtyId(null) sends an
     * explicit null while skipping the call omits the key.
     */
    public Builder realtyId(@Nullable Integer realtyId) {
      this.realtyId = Input.fromNullable(realtyId);
      return this;
    }

    public Builder langId(@Nullable Integer langId) {
      this.langId = Input.fromNullable(langId);
      return this;
    }

    public GetRealtyQualityRecommendationsQuery build() {
      return new GetRealtyQualityRecommendationsQuery(realtyId, langId);
    }
  }

  /**
   * Keeps both inputs and exposes them as a read-only map and as a marshaller; undefined inputs
   * are skipped in both.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> realtyId;

    private final Input<Integer> langId;

    /**
     * Insertion order gives realtyId before langId; transient keeps the map out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Integer> realtyId, Input<Integer> langId) {
      this.realtyId = realtyId;
      this.langId = langId;
      // A defined input with a null value still gets its key, mapped to null.
      if (realtyId.defined) {
        this.valueMap.put("realtyId", realtyId.value);
      }
      if (langId.defined) {
        this.valueMap.put("langId", langId.value);
      }
    }

    public Input<Integer> realtyId() {
      return realtyId;
    }

    public Input<Integer> langId() {
      return langId;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (realtyId.defined) {
            // realtyId.value can be null here, which writes an explicit null for the variable.
            writer.writeInt("realtyId", realtyId.value);
          }
          if (langId.defined) {
            writer.writeInt("langId", langId.value);
          }
        }
      };
    }
  }

  /**
   * Top-level response holder; unlike a list query, realtyQuality is a single nullable object.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's realtyId and langId arguments to the query variables of
     * those names; true marks the object as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("realtyQuality", "realtyQuality", new UnmodifiableMapBuilder<String, Object>(2)
        .put("realtyId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "realtyId")
        .build())
        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "langId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable RealtyQuality realtyQuality;

    /**
     * Lazily filled caches for toString and hashCode; fields are final so a cached value stays
     * correct, and volatile publishes it to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable RealtyQuality realtyQuality) {
      this.realtyQuality = realtyQuality;
    }

    public @Nullable RealtyQuality realtyQuality() {
      return this.realtyQuality;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null realtyQuality is written as null rather than calling a marshaller on it.
          writer.writeObject($responseFields[0], realtyQuality != null ? realtyQuality.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "realtyQuality=" + realtyQuality
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRealtyQualityRecommendationsQuery.Data) {
        GetRealtyQualityRecommendationsQuery.Data that = (GetRealtyQualityRecommendationsQuery.Data) o;
        // Two Data objects with null realtyQuality are equal; null never equals a non-null value.
        return ((this.realtyQuality == null) ? (that.realtyQuality == null) : this.realtyQuality.equals(that.realtyQuality));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once; a null realtyQuality gives 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (realtyQuality == null) ? 0 : realtyQuality.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetRealtyQualityRecommendationsQuery.Data> {
      /**
       * The nested mapper is created once per Data mapper and reused.
       */
      final RealtyQuality.Mapper realtyQualityFieldMapper = new RealtyQuality.Mapper();

      @Override
      public GetRealtyQualityRecommendationsQuery.Data map(ResponseReader reader) {
        // The nested reader runs only when realtyQuality is present in the response; otherwise it
        // stays null.
        final RealtyQuality realtyQuality = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RealtyQuality>() {
          @Override
          public RealtyQuality read(ResponseReader reader) {
            return realtyQualityFieldMapper.map(reader);
          }
        });
        return new GetRealtyQualityRecommendationsQuery.Data(realtyQuality);
      }
    }
  }

  /**
   * The realtyQuality object: a required __typename and an optional list of recommendation
   * strings.
   */
  public static class RealtyQuality {
    /**
     * Index 0 is __typename and index 1 is recommendations; the marshaller and Mapper read these
     * positions directly.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("recommendations", "recommendations", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<String> recommendations;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RealtyQuality(@NotNull String __typename, @Nullable List<String> recommendations) {
      // Throws when __typename is null, so a response missing it fails mapping.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.recommendations = recommendations;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<String> recommendations() {
      return this.recommendations;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each element is cast to String and written in order; a null list is written as null,
          // an empty one as an empty array.
          writer.writeList($responseFields[1], recommendations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RealtyQuality{"
          + "__typename=" + __typename + ", "
          + "recommendations=" + recommendations
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRealtyQualityRecommendationsQuery.RealtyQuality) {
        GetRealtyQualityRecommendationsQuery.RealtyQuality that = (GetRealtyQualityRecommendationsQuery.RealtyQuality) o;
        // __typename is non-null by construction; the list is compared with null-aware
        // List.equals, which is element by element in order.
        return this.__typename.equals(that.__typename)
         && ((this.recommendations == null) ? (that.recommendations == null) : this.recommendations.equals(that.recommendations));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two multiply-and-XOR rounds; a null list adds 0, so the result is (1000003 ^ __typename
      // hash) * 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (recommendations == null) ? 0 : recommendations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetRealtyQualityRecommendationsQuery.RealtyQuality> {
      @Override
      public GetRealtyQualityRecommendationsQuery.RealtyQuality map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader is called once per element and reads each as a plain string.
        final List<String> recommendations = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // A null __typename from the reader makes this constructor throw.
        return new GetRealtyQualityRecommendationsQuery.RealtyQuality(__typename, recommendations);
      }
    }
  }
}
