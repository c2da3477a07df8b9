/*
 * Defines one GraphQL query operation, GetInternetInspector, together with its variables and the
 * typed result tree that Apollo's runtime turns it into. A caller builds an instance through
 * Builder, which gathers the optional userId and langId inputs into Variables. The runtime then
 * calls composeRequestBody to send the document plus variables, and one of the parse overloads to
 * read the reply. Parsing goes Data.Mapper → InternetInspector.Mapper → InspectorRating.Mapper /
 * UserInspector.Mapper → Rating.Mapper, each reading its fields by index from its own static
 * $responseFields. The marshaller methods walk the same tree in the same field order to write it
 * back out.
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

/**
 * Request and response are both typed as Data, and wrapData returns its argument, so parse results
 * need no extra conversion step.
 */
public final class GetInternetInspectorQuery implements Query<GetInternetInspectorQuery.Data, GetInternetInspectorQuery.Data, GetInternetInspectorQuery.Variables> {
  /**
   * Both the argument names and the selected fields here must match the $responseFields arrays and
   * Variables below, because the mappers read replies field by field using those descriptors.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetInternetInspector($userId: Int, $langId: Int) {\n"
        + "  internetInspector(userId: $userId, langId: $langId) {\n"
        + "    __typename\n"
        + "    inspectorRating {\n"
        + "      __typename\n"
        + "      rating {\n"
        + "        __typename\n"
        + "        level\n"
        + "      }\n"
        + "    }\n"
        + "    userInspector {\n"
        + "      __typename\n"
        + "      name\n"
        + "      photo\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared single instance; name() returns it, so every query of this class reports the same
   * operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetInternetInspector";
    }
  };

  /**
   * Built once in the constructor and never replaced, so valueMap and the marshaller always
   * reflect the inputs given at construction.
   */
  private final GetInternetInspectorQuery.Variables variables;

  /**
   * Both arguments must be Input wrappers, never null; an omitted variable is expressed as
   * Input.absent(), which Builder uses by default.
   */
  public GetInternetInspectorQuery(Input<Integer> userId, Input<Integer> langId) {
    Utils.checkNotNull(userId, "userId == null");
    Utils.checkNotNull(langId, "langId == null");
    variables = new GetInternetInspectorQuery.Variables(userId, langId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetInternetInspectorQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is built per call; each one creates its own nested child mappers in its fields.
   */
  @Override
  public ResponseFieldMapper<GetInternetInspectorQuery.Data> responseFieldMapper() {
    return new GetInternetInspectorQuery.Data.Mapper();
  }

  /**
   * Preferred entry point: it supplies absent defaults for any variable the caller does not set.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * All request-body variants delegate to OperationRequestBodyComposer, passing this query so that
   * the composer can read queryDocument, variables and operationId from it.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<GetInternetInspectorQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer so that byte-string and stream input share one parsing path.
   */
  @Override
  public Response<GetInternetInspectorQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT; this document uses
   * only built-in scalars (String, Int).
   */
  @Override
  public Response<GetInternetInspectorQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetInternetInspectorQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Fixed flags: persisted queries off and the full document included in the body.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Constant identifier handed to the request composer; it is not derived at runtime from
   * QUERY_DOCUMENT.
   */
  @Override
  public String operationId() {
    return "70810abbede24d3cb9fdf7aadda2f483d1e2a36a33911c6da0b051f510c54e3d";
  }

  /**
   * Identity mapping, because the query's data type and its wrapped type are the same class.
   */
  @Override
  public GetInternetInspectorQuery.Data wrapData(GetInternetInspectorQuery.Data data) {
    return data;
  }

  /**
   * Root of the reply. It holds the single internetInspector field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map refers to the variables by name ("kind": "Variable"), so the values come
     * from Variables.valueMap rather than being fixed here; true marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("internetInspector", "internetInspector", new UnmodifiableMapBuilder<String, Object>(2)
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
        .build())
        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "langId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final GetInternetInspectorQuery.InternetInspector internetInspector;

    /**
     * Caches for toString and hashCode. They are safe to fill lazily because every data field is
     * final; a race just computes the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(GetInternetInspectorQuery.InternetInspector internetInspector) {
      this.internetInspector = internetInspector;
    }

    /**
     * A null child is written as a null object rather than skipped, so the written output keeps
     * the field present.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], internetInspector != null ? internetInspector.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "internetInspector=" + internetInspector
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetInternetInspectorQuery.Data) {
        GetInternetInspectorQuery.Data that = (GetInternetInspectorQuery.Data) o;
        return ((this.internetInspector == null) ? (that.internetInspector == null) : this.internetInspector.equals(that.internetInspector));
      }
      return false;
    }

    /**
     * Same scheme as the other types: start at 1, multiply by 1000003, then XOR in each field's
     * hash, with null contributing 0. For a null internetInspector the result is 1 × 1000003 ^ 0 =
     * 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (internetInspector == null) ? 0 : internetInspector.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper, which is reused for every read this mapper performs.
     */
    public static final class Mapper implements ResponseFieldMapper<GetInternetInspectorQuery.Data> {
      final GetInternetInspectorQuery.InternetInspector.Mapper internetInspectorFieldMapper = new GetInternetInspectorQuery.InternetInspector.Mapper();

      @Override
      public GetInternetInspectorQuery.Data map(ResponseReader reader) {
        // The reader hands the nested object to the ObjectReader callback, which delegates to the
        // child mapper; the result is passed straight to the Data constructor.
        final GetInternetInspectorQuery.InternetInspector internetInspector = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetInternetInspectorQuery.InternetInspector>() {
          @Override
          public GetInternetInspectorQuery.InternetInspector read(ResponseReader reader) {
            return internetInspectorFieldMapper.map(reader);
          }
        });
        return new GetInternetInspectorQuery.Data(internetInspector);
      }
    }
  }

  /**
   * Middle node of the reply. __typename is required, while the rating and user sections are both
   * nullable.
   */
  public static class InternetInspector {
    /**
     * Array positions matter: marshal and map read index 0, 1, 2 in this order, so reordering the
     * entries changes which field each call targets.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("inspectorRating", "inspectorRating", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("userInspector", "userInspector", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final GetInternetInspectorQuery.InspectorRating inspectorRating;

    final GetInternetInspectorQuery.UserInspector userInspector;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public InternetInspector(String __typename, GetInternetInspectorQuery.InspectorRating inspectorRating,
        GetInternetInspectorQuery.UserInspector userInspector) {
      // A missing __typename throws immediately, so a reply lacking it fails during parsing
      // instead of producing a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.inspectorRating = inspectorRating;
      this.userInspector = userInspector;
    }

    /**
     * Writes the fields in the same order as $responseFields, so the output mirrors the selection
     * set.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], inspectorRating != null ? inspectorRating.marshaller() : null);
          writer.writeObject($responseFields[2], userInspector != null ? userInspector.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InternetInspector{"
          + "__typename=" + __typename + ", "
          + "inspectorRating=" + inspectorRating + ", "
          + "userInspector=" + userInspector
          + "}";
      }
      return $toString;
    }

    /**
     * __typename is compared directly because the constructor guarantees it is non-null; the two
     * nullable fields match only when both are null or both are equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetInternetInspectorQuery.InternetInspector) {
        GetInternetInspectorQuery.InternetInspector that = (GetInternetInspectorQuery.InternetInspector) o;
        return this.__typename.equals(that.__typename)
         && ((this.inspectorRating == null) ? (that.inspectorRating == null) : this.inspectorRating.equals(that.inspectorRating))
         && ((this.userInspector == null) ? (that.userInspector == null) : this.userInspector.equals(that.userInspector));
      }
      return false;
    }

    /**
     * Each of the three fields is mixed in turn. With h = 1000003 ^ t after the type name, the
     * next step is (h × 1000003) ^ r, and so on; int overflow simply wraps.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (inspectorRating == null) ? 0 : inspectorRating.hashCode();
        h *= 1000003;
        h ^= (userInspector == null) ? 0 : userInspector.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds each of its child mappers once, as fields, and reuses them across reads.
     */
    public static final class Mapper implements ResponseFieldMapper<GetInternetInspectorQuery.InternetInspector> {
      final GetInternetInspectorQuery.InspectorRating.Mapper inspectorRatingFieldMapper = new GetInternetInspectorQuery.InspectorRating.Mapper();

      final GetInternetInspectorQuery.UserInspector.Mapper userInspectorFieldMapper = new GetInternetInspectorQuery.UserInspector.Mapper();

      @Override
      public GetInternetInspectorQuery.InternetInspector map(ResponseReader reader) {
        // Reads follow the $responseFields order: the type name first, then the two nested
        // objects, each handed to its child mapper.
        final String __typename = reader.readString($responseFields[0]);
        final GetInternetInspectorQuery.InspectorRating inspectorRating = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GetInternetInspectorQuery.InspectorRating>() {
          @Override
          public GetInternetInspectorQuery.InspectorRating read(ResponseReader reader) {
            return inspectorRatingFieldMapper.map(reader);
          }
        });
        final GetInternetInspectorQuery.UserInspector userInspector = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<GetInternetInspectorQuery.UserInspector>() {
          @Override
          public GetInternetInspectorQuery.UserInspector read(ResponseReader reader) {
            return userInspectorFieldMapper.map(reader);
          }
        });
        return new GetInternetInspectorQuery.InternetInspector(__typename, inspectorRating, userInspector);
      }
    }
  }

  /**
   * Wrapper around an optional Rating, tagged with its own required __typename.
   */
  public static class InspectorRating {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("rating", "rating", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final GetInternetInspectorQuery.Rating rating;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is enforced non-null; rating may legitimately be null.
     */
    public InspectorRating(String __typename, GetInternetInspectorQuery.Rating rating) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rating = rating;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], rating != null ? rating.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InspectorRating{"
          + "__typename=" + __typename + ", "
          + "rating=" + rating
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetInternetInspectorQuery.InspectorRating) {
        GetInternetInspectorQuery.InspectorRating that = (GetInternetInspectorQuery.InspectorRating) o;
        return this.__typename.equals(that.__typename)
         && ((this.rating == null) ? (that.rating == null) : this.rating.equals(that.rating));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (rating == null) ? 0 : rating.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Delegates the nested rating object to a Rating.Mapper that is built once per instance.
     */
    public static final class Mapper implements ResponseFieldMapper<GetInternetInspectorQuery.InspectorRating> {
      final GetInternetInspectorQuery.Rating.Mapper ratingFieldMapper = new GetInternetInspectorQuery.Rating.Mapper();

      @Override
      public GetInternetInspectorQuery.InspectorRating map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final GetInternetInspectorQuery.Rating rating = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GetInternetInspectorQuery.Rating>() {
          @Override
          public GetInternetInspectorQuery.Rating read(ResponseReader reader) {
            return ratingFieldMapper.map(reader);
          }
        });
        return new GetInternetInspectorQuery.InspectorRating(__typename, rating);
      }
    }
  }

  /**
   * Leaf holding the numeric level, which the document selects as a nullable Int.
   */
  public static class Rating {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("level", "level", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Boxed so that a null level from the reply can be kept as null instead of being turned into
     * 0.
     */
    final Integer level;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Rating(String __typename, Integer level) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.level = level;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null level is passed to writeInt as null, keeping the field explicitly null in the
          // output.
          writer.writeInt($responseFields[1], level);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Rating{"
          + "__typename=" + __typename + ", "
          + "level=" + level
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetInternetInspectorQuery.Rating) {
        GetInternetInspectorQuery.Rating that = (GetInternetInspectorQuery.Rating) o;
        return this.__typename.equals(that.__typename)
         && ((this.level == null) ? (that.level == null) : this.level.equals(that.level));
      }
      return false;
    }

    /**
     * Worked example: if __typename hashes to t and level is 5, the result is ((1000003 ^ t) ×
     * 1000003) ^ 5, because Integer.hashCode(5) is 5; if level is null, the final XOR uses 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (level == null) ? 0 : level.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Leaf mapper with no child mappers; it reads both scalars in array order.
     */
    public static final class Mapper implements ResponseFieldMapper<GetInternetInspectorQuery.Rating> {
      @Override
      public GetInternetInspectorQuery.Rating map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer level = reader.readInt($responseFields[1]);
        return new GetInternetInspectorQuery.Rating(__typename, level);
      }
    }
  }

  /**
   * Leaf holding the inspector's name and photo strings; both are nullable.
   */
  public static class UserInspector {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("photo", "photo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String photo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; name and photo keep whatever value the reply gave, null
     * included.
     */
    public UserInspector(String __typename, String name, String photo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.photo = photo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], photo);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserInspector{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "photo=" + photo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetInternetInspectorQuery.UserInspector) {
        GetInternetInspectorQuery.UserInspector that = (GetInternetInspectorQuery.UserInspector) o;
        // Null-safe comparison of each optional string, so two instances with null photos compare
        // equal when their other fields match.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.photo == null) ? (that.photo == null) : this.photo.equals(that.photo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (photo == null) ? 0 : photo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads three strings at indices 0 to 2; the order must match $responseFields.
     */
    public static final class Mapper implements ResponseFieldMapper<GetInternetInspectorQuery.UserInspector> {
      @Override
      public GetInternetInspectorQuery.UserInspector map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String photo = reader.readString($responseFields[2]);
        return new GetInternetInspectorQuery.UserInspector(__typename, name, photo);
      }
    }
  }

  /**
   * Mutable, single-use collector of the query inputs; its constructor is package-private, so
   * callers obtain one through builder().
   */
  public static final class Builder {
    /**
     * Absent by default, so an unset variable is left out of valueMap and is not written by
     * Variables.marshaller.
     */
    private Input<Integer> userId = Input.absent();

    private Input<Integer> langId = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the input as defined even for null, so passing null sends an
     * explicit null, unlike never calling this setter.
     */
    public Builder userId(Integer userId) {
      this.userId = Input.fromNullable(userId);
      return this;
    }

    public Builder langId(Integer langId) {
      this.langId = Input.fromNullable(langId);
      return this;
    }

    /**
     * Each call builds a new query from the current inputs; later setter calls do not affect
     * queries already built.
     */
    public GetInternetInspectorQuery build() {
      return new GetInternetInspectorQuery(userId, langId);
    }
  }

  /**
   * Holds the two optional inputs. It exposes them both as a map and as a marshaller, and both
   * views skip absent inputs in the same way.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so userId always comes before langId when both are
     * present; transient keeps this derived map out of serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> userId;

    private final Input<Integer> langId;

    /**
     * Fills valueMap once, here, from the defined flags. The Input fields themselves are final, so
     * the map cannot drift from them.
     */
    Variables(Input<Integer> userId, Input<Integer> langId) {
      this.userId = userId;
      this.langId = langId;
      // A defined input is stored even when its value is null; only an absent input leaves out the
      // key.
      if (userId.defined) {
        this.valueMap.put("userId", userId.value);
      }
      if (langId.defined) {
        this.valueMap.put("langId", langId.value);
      }
    }

    /**
     * Returns a read-only view over the internal map, so callers cannot add or remove variables.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables on each marshal call, directly from the Input fields rather than from
     * valueMap, using the same defined checks.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Example: with userId = 7 and langId absent, only "userId": 7 is written, which matches
          // valueMap holding a single entry.
          if (userId.defined) {
            writer.writeInt("userId", userId.value);
          }
          if (langId.defined) {
            writer.writeInt("langId", langId.value);
          }
        }
      };
    }
  }
}
