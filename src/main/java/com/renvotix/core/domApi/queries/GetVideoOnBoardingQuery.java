/*
 * Describes one GraphQL query for the Apollo client: its minified document, its four optional
 * integer variables, and the classes that turn a JSON response into a typed tree. Callers build an
 * instance through Builder, which fills Variables. Apollo then composes the request body from
 * QUERY_DOCUMENT plus Variables.marshaller(), and parses the reply through the parse overloads,
 * which hand Data.Mapper to the library's parser. The response tree nests Data, then VideoReview,
 * then VideoReviewTips, then a list of Tip. Each level's Mapper reads fields by index from its own
 * $responseFields array, and its marshaller writes them back in the same order. Response fields
 * are final, and each class caches toString and hashCode after first use.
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

public final class GetVideoOnBoardingQuery implements Query<GetVideoOnBoardingQuery.Data, GetVideoOnBoardingQuery.Data, GetVideoOnBoardingQuery.Variables> {
  /**
   * Identifier returned by operationId(). composeRequestBody passes its autoPersistQueries flag to
   * the composer, which decides whether this id is sent.
   */
  public static final String OPERATION_ID = "71d09e97cbfacf7d6814dca6febf92ab6c661bbdb7b70e40cad442893491b22b";

  /**
   * Minified once during static initialization, so the whitespace here costs nothing per request.
   * langId scopes videoReview, while the other three variables go to the nested VideoReviewTips
   * field. Every variable is a nullable Int, which is why Builder lets each one be left out.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetVideoOnBoarding($categoryId: Int, $realtyTypeId: Int, $realtyId: Int, $langId: Int) {\n"
        + "  videoReview(langId: $langId) {\n"
        + "    __typename\n"
        + "    VideoReviewTips(categoryId: $categoryId, realtyTypeId: $realtyTypeId, realtyId: $realtyId) {\n"
        + "      __typename\n"
        + "      tips {\n"
        + "        __typename\n"
        + "        title\n"
        + "        message\n"
        + "        url\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Fixed operation name reported by name(); it matches the name that follows "query" in the
   * document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetVideoOnBoarding";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() returns the
   * same instance.
   */
  private final GetVideoOnBoardingQuery.Variables variables;

  /**
   * Each argument is an Input wrapper. Absence is expressed by Input.absent(), not by a null
   * reference, and the checks below throw on a null wrapper before Variables sees it.
   */
  public GetVideoOnBoardingQuery(@NotNull Input<Integer> categoryId,
      @NotNull Input<Integer> realtyTypeId, @NotNull Input<Integer> realtyId,
      @NotNull Input<Integer> langId) {
    Utils.checkNotNull(categoryId, "categoryId == null");
    Utils.checkNotNull(realtyTypeId, "realtyTypeId == null");
    Utils.checkNotNull(realtyId, "realtyId == null");
    Utils.checkNotNull(langId, "langId == null");
    variables = new GetVideoOnBoardingQuery.Variables(categoryId, realtyTypeId, realtyId, langId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Query data and wrapped data are the same type here, so the value passes through unchanged.
   */
  @Override
  public GetVideoOnBoardingQuery.Data wrapData(GetVideoOnBoardingQuery.Data data) {
    return data;
  }

  @Override
  public GetVideoOnBoardingQuery.Variables variables() {
    return variables;
  }

  /**
   * Creates a new Data.Mapper on each call. The mapper builds its nested VideoReview,
   * VideoReviewTips and Tip mappers once and holds them in final fields.
   */
  @Override
  public ResponseFieldMapper<GetVideoOnBoardingQuery.Data> responseFieldMapper() {
    return new GetVideoOnBoardingQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * All four parse overloads end here. ByteString input is first written into an okio Buffer, and
   * overloads without adapters use ScalarTypeAdapters.DEFAULT. The library parser then drives
   * responseFieldMapper() over the JSON.
   */
  @Override
  public Response<GetVideoOnBoardingQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetVideoOnBoardingQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetVideoOnBoardingQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetVideoOnBoardingQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so the
   * full document text goes into the body.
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
   * Lets callers choose persisted-query mode and whether the document text is included.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Every variable starts absent, so one that is never set is left out of the request entirely
   * rather than sent as null. For example, builder().langId(2).build() yields a valueMap of only
   * {langId=2}.
   */
  public static final class Builder {
    private Input<Integer> categoryId = Input.absent();

    private Input<Integer> realtyTypeId = Input.absent();

    private Input<Integer> realtyId = Input.absent();

    private Input<Integer> langId = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the variable as defined even when the argument is null, so
     * categoryId(null) sends an explicit null instead of omitting the key. The other three setters
     * behave the same way.
     */
    public Builder categoryId(@Nullable Integer categoryId) {
      this.categoryId = Input.fromNullable(categoryId);
      return this;
    }

    public Builder realtyTypeId(@Nullable Integer realtyTypeId) {
      this.realtyTypeId = Input.fromNullable(realtyTypeId);
      return this;
    }

    public Builder realtyId(@Nullable Integer realtyId) {
      this.realtyId = Input.fromNullable(realtyId);
      return this;
    }

    public Builder langId(@Nullable Integer langId) {
      this.langId = Input.fromNullable(langId);
      return this;
    }

    /**
     * Can be called more than once; each call makes a new query from the current settings.
     */
    public GetVideoOnBoardingQuery build() {
      return new GetVideoOnBoardingQuery(categoryId, realtyTypeId, realtyId, langId);
    }
  }

  /**
   * Holds the four Input values and mirrors the defined ones into valueMap and into the
   * marshaller. Both test the same defined flag, so they agree on which variables exist.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> categoryId;

    private final Input<Integer> realtyTypeId;

    private final Input<Integer> realtyId;

    private final Input<Integer> langId;

    /**
     * LinkedHashMap keeps insertion order, which the constructor fixes as categoryId,
     * realtyTypeId, realtyId, langId. Marking it transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Integer> categoryId, Input<Integer> realtyTypeId, Input<Integer> realtyId,
        Input<Integer> langId) {
      this.categoryId = categoryId;
      this.realtyTypeId = realtyTypeId;
      this.realtyId = realtyId;
      this.langId = langId;
      // Only defined inputs are recorded; a defined input whose value is null still gets a key
      // that maps to null.
      if (categoryId.defined) {
        this.valueMap.put("categoryId", categoryId.value);
      }
      if (realtyTypeId.defined) {
        this.valueMap.put("realtyTypeId", realtyTypeId.value);
      }
      if (realtyId.defined) {
        this.valueMap.put("realtyId", realtyId.value);
      }
      if (langId.defined) {
        this.valueMap.put("langId", langId.value);
      }
    }

    public Input<Integer> categoryId() {
      return categoryId;
    }

    public Input<Integer> realtyTypeId() {
      return realtyTypeId;
    }

    public Input<Integer> realtyId() {
      return realtyId;
    }

    public Input<Integer> langId() {
      return langId;
    }

    /**
     * Returns a read-only view of the same map; the map itself is filled only in the constructor.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the variables in the same order, and under the same defined test, as valueMap.
          if (categoryId.defined) {
            writer.writeInt("categoryId", categoryId.value);
          }
          if (realtyTypeId.defined) {
            writer.writeInt("realtyTypeId", realtyTypeId.value);
          }
          if (realtyId.defined) {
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
   * Root of the response tree; its single field, videoReview, is the object the query selects at
   * top level.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes videoReview as a nullable object whose langId argument is bound to the langId
     * variable. Mapper and marshaller both address it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("videoReview", "videoReview", new UnmodifiableMapBuilder<String, Object>(1)
        .put("langId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "langId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable VideoReview videoReview;

    /**
     * Caches for toString and hashCode. volatile makes a cached value visible across threads, and
     * because the summarised field is final, a cache never goes stale. Two threads may both
     * compute the value, but they compute the same one.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot mean "not computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable VideoReview videoReview) {
      this.videoReview = videoReview;
    }

    public @Nullable VideoReview videoReview() {
      return this.videoReview;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null videoReview is written as a null object rather than skipped.
          writer.writeObject($responseFields[0], videoReview != null ? videoReview.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "videoReview=" + videoReview
          + "}";
      }
      return $toString;
    }

    /**
     * Compares the field null-safely, so two Data values whose videoReview is null are equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetVideoOnBoardingQuery.Data) {
        GetVideoOnBoardingQuery.Data that = (GetVideoOnBoardingQuery.Data) o;
        return ((this.videoReview == null) ? (that.videoReview == null) : this.videoReview.equals(that.videoReview));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and XORs in each field's hash. With a null
        // videoReview the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (videoReview == null) ? 0 : videoReview.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetVideoOnBoardingQuery.Data> {
      final VideoReview.Mapper videoReviewFieldMapper = new VideoReview.Mapper();

      @Override
      public GetVideoOnBoardingQuery.Data map(ResponseReader reader) {
        // Reads the videoReview object and delegates its contents to VideoReview.Mapper. The
        // outcome may be null, since the field is declared nullable.
        final VideoReview videoReview = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<VideoReview>() {
          @Override
          public VideoReview read(ResponseReader reader) {
            return videoReviewFieldMapper.map(reader);
          }
        });
        return new GetVideoOnBoardingQuery.Data(videoReview);
      }
    }
  }

  /**
   * Middle level of the tree, holding the type name and the VideoReviewTips object.
   */
  public static class VideoReview {
    /**
     * __typename is declared non-nullable and VideoReviewTips nullable. The arguments categoryId,
     * realtyTypeId and realtyId are each bound to the query variable of the same name. Mapper and
     * marshaller use indexes 0 and 1 of this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("VideoReviewTips", "VideoReviewTips", new UnmodifiableMapBuilder<String, Object>(3)
        .put("categoryId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "categoryId")
        .build())
        .put("realtyTypeId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "realtyTypeId")
        .build())
        .put("realtyId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "realtyId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable VideoReviewTips VideoReviewTips;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A missing __typename fails here with an exception, so a response must carry it at this
     * level.
     */
    public VideoReview(@NotNull String __typename, @Nullable VideoReviewTips VideoReviewTips) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.VideoReviewTips = VideoReviewTips;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable VideoReviewTips VideoReviewTips() {
      return this.VideoReviewTips;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in $responseFields order, so a round trip through Mapper reads each value back
          // from the same slot.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], VideoReviewTips != null ? VideoReviewTips.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VideoReview{"
          + "__typename=" + __typename + ", "
          + "VideoReviewTips=" + VideoReviewTips
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetVideoOnBoardingQuery.VideoReview) {
        GetVideoOnBoardingQuery.VideoReview that = (GetVideoOnBoardingQuery.VideoReview) o;
        return this.__typename.equals(that.__typename)
         && ((this.VideoReviewTips == null) ? (that.VideoReviewTips == null) : this.VideoReviewTips.equals(that.VideoReviewTips));
      }
      return false;
    }

    /**
     * Same scheme as Data.hashCode, folding in __typename first and then VideoReviewTips, so field
     * order affects the result.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (VideoReviewTips == null) ? 0 : VideoReviewTips.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetVideoOnBoardingQuery.VideoReview> {
      final VideoReviewTips.Mapper videoReviewTipsFieldMapper = new VideoReviewTips.Mapper();

      @Override
      public GetVideoOnBoardingQuery.VideoReview map(ResponseReader reader) {
        // Fields are read in declaration order and passed straight to the constructor, which
        // rejects a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final VideoReviewTips VideoReviewTips = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<VideoReviewTips>() {
          @Override
          public VideoReviewTips read(ResponseReader reader) {
            return videoReviewTipsFieldMapper.map(reader);
          }
        });
        return new GetVideoOnBoardingQuery.VideoReview(__typename, VideoReviewTips);
      }
    }
  }

  /**
   * Innermost container: the type name plus an optional list of Tip entries.
   */
  public static class VideoReviewTips {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("tips", "tips", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * May be null when the response carries no list; equals and hashCode treat an empty list as
     * distinct from null.
     */
    final @Nullable List<Tip> tips;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public VideoReviewTips(@NotNull String __typename, @Nullable List<Tip> tips) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.tips = tips;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Tip> tips() {
      return this.tips;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeList hands the items to this ListWriter, which casts each one to Tip and writes
          // it through that Tip's own marshaller.
          writer.writeList($responseFields[1], tips, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Tip) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VideoReviewTips{"
          + "__typename=" + __typename + ", "
          + "tips=" + tips
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetVideoOnBoardingQuery.VideoReviewTips) {
        GetVideoOnBoardingQuery.VideoReviewTips that = (GetVideoOnBoardingQuery.VideoReviewTips) o;
        return this.__typename.equals(that.__typename)
         && ((this.tips == null) ? (that.tips == null) : this.tips.equals(that.tips));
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
        h ^= (tips == null) ? 0 : tips.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetVideoOnBoardingQuery.VideoReviewTips> {
      final Tip.Mapper tipFieldMapper = new Tip.Mapper();

      @Override
      public GetVideoOnBoardingQuery.VideoReviewTips map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as an object and mapped by the shared Tip.Mapper, so one
        // mapper instance serves every element.
        final List<Tip> tips = reader.readList($responseFields[1], new ResponseReader.ListReader<Tip>() {
          @Override
          public Tip read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Tip>() {
              @Override
              public Tip read(ResponseReader reader) {
                return tipFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetVideoOnBoardingQuery.VideoReviewTips(__typename, tips);
      }
    }
  }

  /**
   * Leaf of the response tree, holding the tip's text fields.
   */
  public static class Tip {
    /**
     * Only __typename is non-nullable; title, message and url may each be null in a response.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String title;

    final @Nullable String message;

    final @Nullable String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the three text fields are stored as given, nulls included.
     */
    public Tip(@NotNull String __typename, @Nullable String title, @Nullable String message,
        @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.message = message;
      this.url = url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable String message() {
      return this.message;
    }

    public @Nullable String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], message);
          writer.writeString($responseFields[3], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Tip{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "message=" + message + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetVideoOnBoardingQuery.Tip) {
        GetVideoOnBoardingQuery.Tip that = (GetVideoOnBoardingQuery.Tip) o;
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    /**
     * Folds in all four fields in order; a null field contributes 0 before the next multiplication
     * by 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetVideoOnBoardingQuery.Tip> {
      @Override
      public GetVideoOnBoardingQuery.Tip map(ResponseReader reader) {
        // Indexes 0 to 3 follow the $responseFields order, and the values go to the constructor in
        // that same order.
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        return new GetVideoOnBoardingQuery.Tip(__typename, title, message, url);
      }
    }
  }
}
