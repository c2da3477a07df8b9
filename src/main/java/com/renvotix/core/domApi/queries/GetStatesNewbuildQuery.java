/*
 * Describes one GraphQL query for a list of states, each with a typename, an id and a nominative
 * name, given an optional language id and an empty newbuildParams object fixed in the query text.
 * The builder or the constructor wraps the id in Variables, which supply both the variable map and
 * the request marshaller. On reply, parse hands the source to the library parser, which calls
 * Data.Mapper. That mapper reads the states list and maps each element with State.Mapper, and both
 * read fields in the order of their $responseFields arrays. Data and State hold final fields and
 * cache their string and hash values on first use.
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
import com.renvotix.core.domApi.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GetStatesNewbuildQuery implements Query<GetStatesNewbuildQuery.Data, GetStatesNewbuildQuery.Data, GetStatesNewbuildQuery.Variables> {
  /**
   * newbuildParams is a literal empty object rather than a variable, so callers cannot change it.
   * The field selection must match State.$responseFields, because the mapper reads only those
   * fields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetStatesNewbuild($langId: Int) {\n"
        + "  states(langId: $langId, newbuildParams: {}) {\n"
        + "    __typename\n"
        + "    stateId\n"
        + "    nominative\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "GetStatesNewbuild";
    }
  };

  private final GetStatesNewbuildQuery.Variables variables;

  /**
   * langId must be a non-null Input. Input.absent() omits the variable, which is not the same as a
   * defined null.
   */
  public GetStatesNewbuildQuery(Input<Integer> langId) {
    Utils.checkNotNull(langId, "langId == null");
    variables = new GetStatesNewbuildQuery.Variables(langId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetStatesNewbuildQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetStatesNewbuildQuery.Data> responseFieldMapper() {
    return new GetStatesNewbuildQuery.Data.Mapper();
  }

  @Override
  public GetStatesNewbuildQuery.Data wrapData(GetStatesNewbuildQuery.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to the library composer; the flags choose persisted-query mode and whether
   * QUERY_DOCUMENT is included in the body.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<GetStatesNewbuildQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer so that the BufferedSource overload and its parser do the
   * work.
   */
  @Override
  public Response<GetStatesNewbuildQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetStatesNewbuildQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetStatesNewbuildQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Persisted queries off, full query text included, default scalar adapters.
   */
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Fixed identifier string for this operation, returned unchanged on every call.
   */
  @Override
  public String operationId() {
    return "e1da8e6f0ee2eaf8d81c217a2d6f37f0a6d1e250b78b263a692643340edcda4a";
  }

  /**
   * Holds the optional language id and exposes it as a read-only map and as a marshaller for the
   * request body.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> langId;

    Variables(Input<Integer> langId) {
      this.langId = langId;
      // The key is added only when the input is defined; an absent input leaves the map empty and
      // the variable unsent.
      if (langId.defined) {
        this.valueMap.put("langId", langId.value);
      }
    }

    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Mirrors the check in the constructor, so the map and the written request always agree.
          if (langId.defined) {
            writer.writeInt("langId", langId.value);
          }
        }
      };
    }
  }

  /**
   * Root of the reply: the states list, which may be null because the field is nullable.
   */
  public static class Data implements Operation.Data {
    /**
     * One list field with two arguments: langId is bound to the variable, and newbuildParams is an
     * empty map that matches the literal {} in the query text. The true flag marks the field
     * nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("states", "states", new UnmodifiableMapBuilder<String, Object>(2)
        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "langId")
        .build())
        .put("newbuildParams", new UnmodifiableMapBuilder<String, Object>(0)
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<GetStatesNewbuildQuery.State> states;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * The hash is cached behind a flag because 0 is a valid hash value and cannot mark it as not
     * yet computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<GetStatesNewbuildQuery.State> states) {
      this.states = states;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each list element is written through its own State marshaller, in list order.
          writer.writeList($responseFields[0], states, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (GetStatesNewbuildQuery.State $item : (List<GetStatesNewbuildQuery.State>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "states=" + states
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetStatesNewbuildQuery.Data) {
        GetStatesNewbuildQuery.Data that = (GetStatesNewbuildQuery.Data) o;
        // List equality compares element by element with State.equals, so two replies holding the
        // same states in the same order are equal.
        return ((this.states == null) ? (that.states == null) : this.states.equals(that.states));
      }
      return false;
    }

    /**
     * h = 1 * 1000003, then XOR the list's hash; with a null list the result is 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (states == null) ? 0 : states.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One State mapper is kept and reused for every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<GetStatesNewbuildQuery.Data> {
      final GetStatesNewbuildQuery.State.Mapper stateFieldMapper = new GetStatesNewbuildQuery.State.Mapper();

      @Override
      public GetStatesNewbuildQuery.Data map(ResponseReader reader) {
        // Each list element is read as an object and mapped by the shared State mapper.
        final List<GetStatesNewbuildQuery.State> states = reader.readList($responseFields[0], new ResponseReader.ListReader<GetStatesNewbuildQuery.State>() {
          @Override
          public GetStatesNewbuildQuery.State read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetStatesNewbuildQuery.State>() {
              @Override
              public GetStatesNewbuildQuery.State read(ResponseReader reader) {
                GetStatesNewbuildQuery.State result = stateFieldMapper.map(reader);
                return result;
              }
            });
          }
        });

        return new GetStatesNewbuildQuery.Data(states);
      }
    }
  }

  /**
   * One state entry; only __typename is required.
   */
  public static class State {
    /**
     * Position matters: index 1 is a custom ID scalar, so the marshaller and Mapper cast it to
     * CustomTypeField before using it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("stateId", "stateId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nominative", "nominative", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Custom ID scalar held as a String.
     */
    final String stateId;

    /**
     * Nominative name of state
     */
    final String nominative;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public State(String __typename, String stateId,
        String nominative) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.stateId = stateId;
      this.nominative = nominative;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Custom scalars go through writeCustom so that the scalar adapters in use can convert
          // the value.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], stateId);
          writer.writeString($responseFields[2], nominative);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "State{"
          + "__typename=" + __typename + ", "
          + "stateId=" + stateId + ", "
          + "nominative=" + nominative
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetStatesNewbuildQuery.State) {
        GetStatesNewbuildQuery.State that = (GetStatesNewbuildQuery.State) o;
        // __typename is non-null by construction, so it is compared directly; the other fields use
        // null-aware comparisons.
        return this.__typename.equals(that.__typename)
         && ((this.stateId == null) ? (that.stateId == null) : this.stateId.equals(that.stateId))
         && ((this.nominative == null) ? (that.nominative == null) : this.nominative.equals(that.nominative));
      }
      return false;
    }

    /**
     * One multiply-and-XOR per field, in field order; a null field contributes 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (stateId == null) ? 0 : stateId.hashCode();
        h *= 1000003;
        h ^= (nominative == null) ? 0 : nominative.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetStatesNewbuildQuery.State> {
      @Override
      public GetStatesNewbuildQuery.State map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast fails at runtime if the adapter for CustomType.ID returns anything other than a
        // String.
        final String stateId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String nominative = reader.readString($responseFields[2]);
        return new GetStatesNewbuildQuery.State(__typename, stateId, nominative);
      }
    }
  }

  /**
   * langId starts absent, so calling build() without langId() sends no variable.
   */
  public static final class Builder {
    private Input<Integer> langId = Input.absent();

    Builder() {
    }

    /**
     * A null argument still yields a defined input, so langId is sent with a null value.
     */
    public Builder langId(Integer langId) {
      this.langId = Input.fromNullable(langId);
      return this;
    }

    public GetStatesNewbuildQuery build() {
      return new GetStatesNewbuildQuery(langId);
    }
  }
}
