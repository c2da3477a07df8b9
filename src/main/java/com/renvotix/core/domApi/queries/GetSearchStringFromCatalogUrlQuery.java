/*
 * Builds a one-field GraphQL query that sends an optional url variable and reads back the nested
 * info object with its searchString. A caller fixes the url Input through Builder or the
 * constructor. Variables turns that Input into the request's variable map and its input
 * marshaller. The parse overloads hand the reply to Data.Mapper, which passes the info object to
 * Info.Mapper. Data and Info are immutable values, and the field order in their $responseFields
 * arrays is shared by their marshallers and Mappers.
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
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements Apollo's Query with Data as both the parsed type and the wrapped type, so wrapData
 * needs no conversion and callers get Data straight from parse.
 */
public final class GetSearchStringFromCatalogUrlQuery implements Query<GetSearchStringFromCatalogUrlQuery.Data, GetSearchStringFromCatalogUrlQuery.Data, GetSearchStringFromCatalogUrlQuery.Variables> {
  /**
   * Literal constant returned by operationId(). It is not computed from QUERY_DOCUMENT, so editing
   * the document text leaves this value unchanged.
   */
  public static final String OPERATION_ID = "a05dbc96c8d4bc8d6afc8ae7f8ec524a50990a845ac5a5d0cdbb8c6b69931a74";

  /**
   * Minified once, when the class is initialized. The info field and its __typename and
   * searchString selections must match the $responseFields arrays of Data and Info below.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetSearchStringFromCatalogUrl($url: String) {\n"
        + "  info(url: $url) {\n"
        + "    __typename\n"
        + "    searchString\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetSearchStringFromCatalogUrl";
    }
  };

  private final GetSearchStringFromCatalogUrlQuery.Variables variables;

  /**
   * The Input wrapper itself must be non-null. To leave the variable out, pass Input.absent(),
   * which is what Builder passes when url() is never called.
   */
  public GetSearchStringFromCatalogUrlQuery(@NotNull Input<String> url) {
    Utils.checkNotNull(url, "url == null");
    variables = new GetSearchStringFromCatalogUrlQuery.Variables(url);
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
  public GetSearchStringFromCatalogUrlQuery.Data wrapData(GetSearchStringFromCatalogUrlQuery.Data data) {
    // Returns its argument as is, because the wrapped type is Data itself.
    return data;
  }

  @Override
  public GetSearchStringFromCatalogUrlQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetSearchStringFromCatalogUrlQuery.Data> responseFieldMapper() {
    // Each call returns a fresh Data.Mapper, which holds its own Info.Mapper.
    return new GetSearchStringFromCatalogUrlQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetSearchStringFromCatalogUrlQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here, with either the caller's adapters or
    // ScalarTypeAdapters.DEFAULT. An IOException from the source is not caught.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetSearchStringFromCatalogUrlQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetSearchStringFromCatalogUrlQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetSearchStringFromCatalogUrlQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Uses the same flags as the no-argument overload: auto-persisting off and the query document
    // included in the body.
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
     * Stays absent unless url() is called, so a plain builder().build() sends no url variable at
     * all.
     */
    private Input<String> url = Input.absent();

    Builder() {
    }

    public Builder url(@Nullable String url) {
      // Replaces the stored Input on every call, so the last call before build() wins.
      this.url = Input.fromNullable(url);
      return this;
    }

    public GetSearchStringFromCatalogUrlQuery build() {
      return new GetSearchStringFromCatalogUrlQuery(url);
    }
  }

  /**
   * Holds the url Input and derives two views from it: the variable map and the request
   * marshaller.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> url;

    /**
     * Filled once in the constructor. transient keeps the map out of Java serialization, and
     * LinkedHashMap keeps key order stable.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> url) {
      this.url = url;
      // Only a defined Input produces a "url" key, so an absent url leaves valueMap empty.
      if (url.defined) {
        this.valueMap.put("url", url.value);
      }
    }

    public Input<String> url() {
      return url;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the map, so callers cannot change the variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Mirrors the valueMap check, so the written request and valueMap name the same
          // variables.
          if (url.defined) {
            writer.writeString("url", url.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry, at index 0, for info. The argument map binds info's url argument to the
     * query's url variable, and the true flag marks the field optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("info", "info", new UnmodifiableMapBuilder<String, Object>(1)
        .put("url", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "url")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Info info;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Info info) {
      this.info = info;
    }

    public @Nullable Info info() {
      return this.info;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null info is written with a null marshaller instead of being dereferenced.
          writer.writeObject($responseFields[0], info != null ? info.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and then reused. If two threads race here, both build the same text from the
      // final field.
      if ($toString == null) {
        $toString = "Data{"
          + "info=" + info
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSearchStringFromCatalogUrlQuery.Data) {
        GetSearchStringFromCatalogUrlQuery.Data that = (GetSearchStringFromCatalogUrlQuery.Data) o;
        return ((this.info == null) ? (that.info == null) : this.info.equals(that.info));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-XOR over one field. With info null, h becomes 1 × 1000003 = 1000003, and XOR
      // with 0 leaves 1000003, which is then cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (info == null) ? 0 : info.hashCode();
        $hashCode = h;
        // The value is stored before the flag, so a thread that sees the flag as true also sees
        // the finished hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one Info.Mapper for the lifetime of this mapper and reuses it on every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<GetSearchStringFromCatalogUrlQuery.Data> {
      final Info.Mapper infoFieldMapper = new Info.Mapper();

      @Override
      public GetSearchStringFromCatalogUrlQuery.Data map(ResponseReader reader) {
        // The ObjectReader passes the nested reader to infoFieldMapper, so Info is only ever built
        // through Info.Mapper.
        final Info info = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Info>() {
          @Override
          public Info read(ResponseReader reader) {
            return infoFieldMapper.map(reader);
          }
        });
        return new GetSearchStringFromCatalogUrlQuery.Data(info);
      }
    }
  }

  public static class Info {
    /**
     * Index 0 is __typename, the only entry marked non-optional; index 1 is searchString. The
     * marshaller and Mapper rely on these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("searchString", "searchString", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String searchString;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Info(@NotNull String __typename, @Nullable String searchString) {
      // A reply without __typename fails here; searchString may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.searchString = searchString;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String searchString() {
      return this.searchString;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], searchString);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Info{"
          + "__typename=" + __typename + ", "
          + "searchString=" + searchString
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSearchStringFromCatalogUrlQuery.Info) {
        GetSearchStringFromCatalogUrlQuery.Info that = (GetSearchStringFromCatalogUrlQuery.Info) o;
        return this.__typename.equals(that.__typename)
         && ((this.searchString == null) ? (that.searchString == null) : this.searchString.equals(that.searchString));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (searchString == null) ? 0 : searchString.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetSearchStringFromCatalogUrlQuery.Info> {
      @Override
      public GetSearchStringFromCatalogUrlQuery.Info map(ResponseReader reader) {
        // Reads follow the index order of $responseFields before the constructor enforces a
        // non-null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String searchString = reader.readString($responseFields[1]);
        return new GetSearchStringFromCatalogUrlQuery.Info(__typename, searchString);
      }
    }
  }
}
