/*
 * Builds the GraphQL mutation "loginStat", which sends up to eight optional string arguments to
 * setLoginStat, and parses the reply into typename, target, status and error. Callers fill a
 * Builder, and build() passes its eight Input wrappers to the constructor, which stores them in a
 * Variables object. Variables records the defined values in a map and writes them into the request
 * through its marshaller. OperationRequestBodyComposer pairs those variables with QUERY_DOCUMENT
 * to form the request body. The parse overloads pass the reply to SimpleOperationResponseParser,
 * which builds the result through Data.Mapper and SetLoginStat.Mapper, and both result classes can
 * write themselves back out through their marshallers.
 */
package com.renvotix.core.commonApi.mutations;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import com.renvotix.core.commonApi.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class LoginStatMutation implements Mutation<LoginStatMutation.Data, LoginStatMutation.Data, LoginStatMutation.Variables> {
  /**
   * Eight names must stay in step: the variable names declared here, the keys written by
   * Variables, and the "variableName" entries in Data.$responseFields. Renaming one means renaming
   * it in all three places. minify only removes layout whitespace, so the text sent keeps the same
   * operation, arguments and selected fields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation loginStat($target: String, $userId: ID, $buildVersion: String, $appName: String, $huaweiDevice: ID, $osName: String, $deviceId: ID, $registrationId: ID) {\n"
        + "  setLoginStat(target:$target, userId:$userId, buildVersion:$buildVersion, appName:$appName, huaweiDevice:$huaweiDevice, osName:$osName, deviceId:$deviceId, registrationId: $registrationId) {\n"
        + "    __typename\n"
        + "    target\n"
        + "    status\n"
        + "    error\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance is returned by name(), and its "loginStat" matches the operation name
   * inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "loginStat";
    }
  };

  private final Variables variables;

  /**
   * All eight Inputs are required objects, and a value the caller wants left out is passed as
   * Input.absent() rather than null. Any null Input fails at its check here, before Variables is
   * built.
   */
  public LoginStatMutation(Input<String> target,
      Input<String> userId, Input<String> buildVersion,
      Input<String> appName, Input<String> huaweiDevice,
      Input<String> osName, Input<String> deviceId,
      Input<String> registrationId) {
    Utils.checkNotNull(target, "target == null");
    Utils.checkNotNull(userId, "userId == null");
    Utils.checkNotNull(buildVersion, "buildVersion == null");
    Utils.checkNotNull(appName, "appName == null");
    Utils.checkNotNull(huaweiDevice, "huaweiDevice == null");
    Utils.checkNotNull(osName, "osName == null");
    Utils.checkNotNull(deviceId, "deviceId == null");
    Utils.checkNotNull(registrationId, "registrationId == null");
    variables = new Variables(target, userId, buildVersion, appName, huaweiDevice, osName, deviceId, registrationId);
  }

  /**
   * Returns a fixed identifier string for this operation. The request composer can use it when
   * composeRequestBody is called with autoPersistQueries set.
   */
  @Override public String operationId() {
    return "b80abb54a5be020fd4e6f15afe49d0be6c9d5481da624277ca7d916fe016fbb7";
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the raw and the wrapped result type, so no conversion is needed and the parsed
   * object is returned as is.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  @Override public Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call, and each one creates its own SetLoginStat.Mapper for
   * the nested object.
   */
  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The two flags are passed through unchanged, so the caller chooses whether persisted-query data
   * is sent and whether the document text is included.
   */
  @Override public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<LoginStatMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an in-memory Buffer so this overload can reuse the BufferedSource
   * parser.
   */
  @Override
  public Response<LoginStatMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses the default scalar adapters, which decide how the ID values in the reply are decoded.
   */
  @Override
  public Response<LoginStatMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<LoginStatMutation.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Fixed flags: persisted queries are off and the full document text is always included.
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
   * Holds the eight Inputs given by the constructor. valueMap keeps only the defined ones, in
   * declaration order, because LinkedHashMap preserves insertion order. The map is transient, so
   * it is not part of default Java serialization.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> target;

    private final Input<String> userId;

    private final Input<String> buildVersion;

    private final Input<String> appName;

    private final Input<String> huaweiDevice;

    private final Input<String> osName;

    private final Input<String> deviceId;

    private final Input<String> registrationId;

    Variables(Input<String> target,
        Input<String> userId, Input<String> buildVersion,
        Input<String> appName, Input<String> huaweiDevice,
        Input<String> osName, Input<String> deviceId,
        Input<String> registrationId) {
      this.target = target;
      this.userId = userId;
      this.buildVersion = buildVersion;
      this.appName = appName;
      this.huaweiDevice = huaweiDevice;
      this.osName = osName;
      this.deviceId = deviceId;
      this.registrationId = registrationId;
      // An Input made by the Builder's fromNullable is defined even when the value is null. For
      // example, if only userId("42") and osName(null) are called, the map becomes {userId=42,
      // osName=null} and the other six keys are missing.
      if (target.defined) {
        this.valueMap.put("target", target.value);
      }
      if (userId.defined) {
        this.valueMap.put("userId", userId.value);
      }
      if (buildVersion.defined) {
        this.valueMap.put("buildVersion", buildVersion.value);
      }
      if (appName.defined) {
        this.valueMap.put("appName", appName.value);
      }
      if (huaweiDevice.defined) {
        this.valueMap.put("huaweiDevice", huaweiDevice.value);
      }
      if (osName.defined) {
        this.valueMap.put("osName", osName.value);
      }
      if (deviceId.defined) {
        this.valueMap.put("deviceId", deviceId.value);
      }
      if (registrationId.defined) {
        this.valueMap.put("registrationId", registrationId.value);
      }
    }

    /**
     * Callers get a read-only view of the map. The map is filled only in the constructor, so the
     * view never changes afterwards.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Skips undefined Inputs exactly as the constructor does, in the same order. The four String
     * variables use writeString. The four ID-typed variables use writeCustom with CustomType.ID,
     * so the ScalarTypeAdapters given to the composer decide how they are encoded. The conditional
     * expression passes the value through unchanged, null included.
     */
    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          if (target.defined) {
            writer.writeString("target", target.value);
          }
          if (userId.defined) {
            writer.writeCustom("userId", CustomType.ID, userId.value != null ? userId.value : null);
          }
          if (buildVersion.defined) {
            writer.writeString("buildVersion", buildVersion.value);
          }
          if (appName.defined) {
            writer.writeString("appName", appName.value);
          }
          if (huaweiDevice.defined) {
            writer.writeCustom("huaweiDevice", CustomType.ID, huaweiDevice.value != null ? huaweiDevice.value : null);
          }
          if (osName.defined) {
            writer.writeString("osName", osName.value);
          }
          if (deviceId.defined) {
            writer.writeCustom("deviceId", CustomType.ID, deviceId.value != null ? deviceId.value : null);
          }
          if (registrationId.defined) {
            writer.writeCustom("registrationId", CustomType.ID, registrationId.value != null ? registrationId.value : null);
          }
        }
      };
    }
  }

  /**
   * Every field starts absent, so any setter that is never called leaves its argument out of both
   * valueMap and the request. Each setter returns this so calls can be chained.
   */
  public static final class Builder {
    private Input<String> target = Input.absent();

    private Input<String> userId = Input.absent();

    private Input<String> buildVersion = Input.absent();

    private Input<String> appName = Input.absent();

    private Input<String> huaweiDevice = Input.absent();

    private Input<String> osName = Input.absent();

    private Input<String> deviceId = Input.absent();

    private Input<String> registrationId = Input.absent();

    Builder() {
    }

    public Builder target(String target) {
      this.target = Input.fromNullable(target);
      return this;
    }

    public Builder userId(String userId) {
      this.userId = Input.fromNullable(userId);
      return this;
    }

    public Builder buildVersion(String buildVersion) {
      this.buildVersion = Input.fromNullable(buildVersion);
      return this;
    }

    public Builder appName(String appName) {
      this.appName = Input.fromNullable(appName);
      return this;
    }

    public Builder huaweiDevice(String huaweiDevice) {
      this.huaweiDevice = Input.fromNullable(huaweiDevice);
      return this;
    }

    public Builder osName(String osName) {
      this.osName = Input.fromNullable(osName);
      return this;
    }

    public Builder deviceId(String deviceId) {
      this.deviceId = Input.fromNullable(deviceId);
      return this;
    }

    public Builder registrationId(String registrationId) {
      this.registrationId = Input.fromNullable(registrationId);
      return this;
    }

    /**
     * Can be called more than once. Each call creates a new mutation from the current field
     * values, which are never null Inputs, so the constructor checks always pass.
     */
    public LoginStatMutation build() {
      return new LoginStatMutation(target, userId, buildVersion, appName, huaweiDevice, osName, deviceId, registrationId);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single object field setLoginStat maps each of its eight arguments to the query variable
     * of the same name. The map always holds all eight, even when some variables were left absent.
     * The true flag marks the field as nullable in the reply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("setLoginStat", "setLoginStat", new UnmodifiableMapBuilder<String, Object>(8)
        .put("target", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "target")
        .build())
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
        .build())
        .put("buildVersion", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "buildVersion")
        .build())
        .put("appName", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "appName")
        .build())
        .put("huaweiDevice", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "huaweiDevice")
        .build())
        .put("osName", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "osName")
        .build())
        .put("deviceId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deviceId")
        .build())
        .put("registrationId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "registrationId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for setLoginStat, which the response field allows.
     */
    final SetLoginStat setLoginStat;

    /**
     * These three fields lazily cache toString and hashCode. Because the data fields are final,
     * two threads racing here just compute the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(SetLoginStat setLoginStat) {
      this.setLoginStat = setLoginStat;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When setLoginStat is null, a null marshaller is passed so the writer records the field
          // as null.
          writer.writeObject($responseFields[0], setLoginStat != null ? setLoginStat.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "setLoginStat=" + setLoginStat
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
        return ((this.setLoginStat == null) ? (that.setLoginStat == null) : this.setLoginStat.equals(that.setLoginStat));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The separate memoized flag lets a hash that works out to 0 still be cached. With a null
      // setLoginStat the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (setLoginStat == null) ? 0 : setLoginStat.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the one top-level field through readObject. The nested reader delegates to the
     * SetLoginStat mapper held by this instance, and whatever readObject returns, null included,
     * goes into Data.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SetLoginStat.Mapper setLoginStatFieldMapper = new SetLoginStat.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final SetLoginStat setLoginStat = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SetLoginStat>() {
          @Override
          public SetLoginStat read(ResponseReader reader) {
            return setLoginStatFieldMapper.map(reader);
          }
        });
        return new Data(setLoginStat);
      }
    }
  }

  /**
   * Holds the selected result of setLoginStat. __typename must be present, while target, status
   * and error may each be null.
   */
  public static class SetLoginStat {
    /**
     * The marshaller and Mapper use positions 0 to 3 in this array, so reordering these entries
     * means changing those indexes too. The false flag makes __typename non-nullable, and the true
     * flags make the other three nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("target", "target", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("error", "error", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String target;

    final Boolean status;

    final String error;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SetLoginStat(String __typename, String target,
        Boolean status, String error) {
      // Rejects a missing __typename when the object is built, including when it is built by
      // Mapper from a reply.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.target = target;
      this.status = status;
      this.error = error;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], target);
          writer.writeBoolean($responseFields[2], status);
          writer.writeString($responseFields[3], error);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SetLoginStat{"
          + "__typename=" + __typename + ", "
          + "target=" + target + ", "
          + "status=" + status + ", "
          + "error=" + error
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SetLoginStat) {
        SetLoginStat that = (SetLoginStat) o;
        // __typename is compared directly because the constructor guarantees it is never null. The
        // three nullable fields count two nulls as equal.
        return (this.__typename.equals(that.__typename))
          && ((this.target == null) ? (that.target == null) : this.target.equals(that.target))
          && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
          && ((this.error == null) ? (that.error == null) : this.error.equals(that.error));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each of the four fields adds one multiply-then-xor round. For example, the first round
        // gives 1000003 ^ __typename.hashCode(), and each later null field only multiplies the
        // running value by 1000003. int overflow simply wraps around.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (error == null) ? 0 : error.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SetLoginStat> {
      @Override
      public SetLoginStat map(ResponseReader reader) {
        // Reads the four fields in the same order and at the same array positions the marshaller
        // writes them, and leaves __typename validation to the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String target = reader.readString($responseFields[1]);
        final Boolean status = reader.readBoolean($responseFields[2]);
        final String error = reader.readString($responseFields[3]);
        return new SetLoginStat(__typename, target, status, error);
      }
    }
  }
}
