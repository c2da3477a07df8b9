/*
 * Builds and decodes one GraphQL mutation that sends a feedback report to the feedbackAboutApp
 * field. The report holds optional text fields, lists of uploads for images, logs and videos, ID
 * values and screen size. A caller fills a Builder, and build() turns the collected Input values
 * into a FeedBackMutation holding one immutable Variables object; the Apollo runtime then asks the
 * operation for its document, id, name and variables, and OperationRequestBodyComposer writes the
 * request body. On the way back, parse() hands the response to SimpleOperationResponseParser,
 * which drives Data.Mapper, which drives FeedbackAboutApp.Mapper and Error.Mapper to build the
 * result tree. Each response class keeps a static $responseFields array whose index order its
 * mapper and its marshaller both follow.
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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data is both the raw and the wrapped result type here, so wrapData returns its input unchanged.
 * After construction the only instance state is the final Variables object.
 */
public final class FeedBackMutation implements Mutation<FeedBackMutation.Data, FeedBackMutation.Data, FeedBackMutation.Variables> {
    /**
     * Returned by operationId(); the request composer can put this id in the body when
     * auto-persisting queries. It is a fixed string, so it does not follow edits made to
     * QUERY_DOCUMENT.
     */
    public static final String OPERATION_ID = "069f598cef8c29c971870b0cd1d50549150eada37a43cd569c9ade5009cde176";

    /**
     * Minified once at class load. The selection set asks for __typename, errors { __typename
     * message } and sentToBPM, the same fields that FeedbackAboutApp and Error list in their
     * $responseFields, so adding a field here needs a matching entry there and in the mappers.
     * Every declared variable is nullable (no '!'), which is why each Variables field may be left
     * out of the request.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation FeedBack($appName: String, $appVersion: String, $complainerEmail: String, $department: String, $device: String, $images: [Upload], $zoneId: ID, $logs: [Upload], $osName: String, $osVersion: String, $phone: String, $projectId: ID, $projectName: String, $projectNameForKayako: String, $userAgent: String, $userId: ID, $userMessage: String, $userName: String, $userNamePassport: String, $userPhoneEmail: String, $testEmail: String, $videos: [Upload], $webId: ID, $screenWidth: Int, $screenHeight: Int) {\n"
            + "  feedbackAboutApp(appName: $appName, appVersion: $appVersion, complainerEmail: $complainerEmail, department: $department, device: $device, images: $images, zoneId: $zoneId, logs: $logs, osName: $osName, osVersion: $osVersion, phone: $phone, projectId: $projectId, projectName: $projectName, projectNameForKayako: $projectNameForKayako, userAgent: $userAgent, userId: $userId, userMessage: $userMessage, userName: $userName, userNamePassport: $userNamePassport, userPhoneEmail: $userPhoneEmail, videos: $videos, testEmail: $testEmail, webId: $webId, screenWidth: $screenWidth, screenHeight: $screenHeight) {\n"
            + "    __typename\n"
            + "    errors {\n"
            + "      __typename\n"
            + "      message\n"
            + "    }\n"
            + "    sentToBPM\n"
            + "  }\n"
            + "}");

    /**
     * Equals the operation name declared in QUERY_DOCUMENT; name() returns this single shared
     * instance for every mutation object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "FeedBack";
        }
    };

    /**
     * Built once in the constructor and returned unchanged by variables(), so repeated calls see
     * the same value map and the same source for the marshaller.
     */
    private final Variables variables;

    /**
     * Takes one Input per variable, in the fixed positional order that Builder.build() uses;
     * because most parameters are Input<String>, swapping two of them still compiles but sends
     * each value under the other name.
     */
    public FeedBackMutation(Input<String> appName, Input<String> appVersion,
                            Input<String> complainerEmail, Input<String> department,
                            Input<String> device, Input<List<Object>> images,
                            Input<String> zoneId, Input<List<Object>> logs,
                            Input<String> osName, Input<String> osVersion,
                            Input<String> phone, Input<String> projectId,
                            Input<String> projectName, Input<String> projectNameForKayako,
                            Input<String> userAgent, Input<String> userId,
                            Input<String> userMessage, Input<String> userName,
                            Input<String> userNamePassport, Input<String> userPhoneEmail,
                            Input<String> testEmail, Input<List<Object>> videos,
                            Input<String> webId, Input<Integer> screenWidth,
                            Input<Integer> screenHeight) {
        // Each check is on the Input wrapper, not on its value: a null wrapper throws
        // NullPointerException with the given message, while Input.absent() or a defined Input
        // holding null passes. Builder fields start as Input.absent(), so build() never trips
        // these checks.
        Utils.checkNotNull(appName, "appName == null");
        Utils.checkNotNull(appVersion, "appVersion == null");
        Utils.checkNotNull(complainerEmail, "complainerEmail == null");
        Utils.checkNotNull(department, "department == null");
        Utils.checkNotNull(device, "device == null");
        Utils.checkNotNull(images, "images == null");
        Utils.checkNotNull(zoneId, "zoneId == null");
        Utils.checkNotNull(logs, "logs == null");
        Utils.checkNotNull(osName, "osName == null");
        Utils.checkNotNull(osVersion, "osVersion == null");
        Utils.checkNotNull(phone, "phone == null");
        Utils.checkNotNull(projectId, "projectId == null");
        Utils.checkNotNull(projectName, "projectName == null");
        Utils.checkNotNull(projectNameForKayako, "projectNameForKayako == null");
        Utils.checkNotNull(userAgent, "userAgent == null");
        Utils.checkNotNull(userId, "userId == null");
        Utils.checkNotNull(userMessage, "userMessage == null");
        Utils.checkNotNull(userName, "userName == null");
        Utils.checkNotNull(userNamePassport, "userNamePassport == null");
        Utils.checkNotNull(userPhoneEmail, "userPhoneEmail == null");
        Utils.checkNotNull(testEmail, "testEmail == null");
        Utils.checkNotNull(videos, "videos == null");
        Utils.checkNotNull(webId, "webId == null");
        Utils.checkNotNull(screenWidth, "screenWidth == null");
        Utils.checkNotNull(screenHeight, "screenHeight == null");
        // The same 25 wrappers are passed on unchanged; Variables decides from each one's defined
        // flag whether that variable is sent.
        variables = new Variables(appName, appVersion, complainerEmail, department, device, images, zoneId, logs,
                osName, osVersion, phone, projectId, projectName, projectNameForKayako, userAgent, userId, userMessage,
                userName, userNamePassport, userPhoneEmail, testEmail, videos, webId, screenWidth, screenHeight);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        // The minified text; the composer includes it in the body when withQueryDocument is true.
        return QUERY_DOCUMENT;
    }

    /**
     * Identity, because Data is also the wrapper type declared in the Mutation type parameters.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    /**
     * A fresh Data.Mapper on each call; each mapper owns its own child mappers, so separate calls
     * share none of them.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    /**
     * Entry point for callers; the Builder constructor is package-private, so code outside this
     * package gets a Builder only from here.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Both flags go straight to OperationRequestBodyComposer, which writes the operation name and
     * the variables from Variables.marshaller(); the flags decide whether the query document and
     * the operation id are included.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                         ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * The three other parse overloads all end here; the parser reads the JSON body and uses
     * responseFieldMapper() to build Data, with scalarTypeAdapters used for the custom scalars.
     */
    @Override
    public Response<FeedBackMutation.Data> parse(final BufferedSource source,
            final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<FeedBackMutation.Data> parse(final ByteString byteString,
            final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Writes the bytes into a new okio Buffer so the BufferedSource overload above can read
        // them.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<FeedBackMutation.Data> parse(final BufferedSource source) throws IOException {
        // With no adapter set supplied, falls back to ScalarTypeAdapters.DEFAULT for custom
        // scalars.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<FeedBackMutation.Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // Fixed flags false and true: no persisted-query mode, and the full QUERY_DOCUMENT always
        // goes in the body; only the adapters vary.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Same as the overload above, with ScalarTypeAdapters.DEFAULT.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Mutable collector for the 25 variables, with no synchronization. build() reads the fields as
     * they are when it is called, so one Builder can produce several mutations, each with the
     * values set at that moment.
     */
    public static final class Builder {
        /**
         * Every field starts as Input.absent(): a setter that is never called leaves its variable
         * out of the request entirely, rather than sending it as null.
         */
        private Input<String> appName = Input.absent();

        private Input<String> appVersion = Input.absent();

        private Input<String> complainerEmail = Input.absent();

        private Input<String> department = Input.absent();

        private Input<String> device = Input.absent();

        private Input<List<Object>> images = Input.absent();

        private Input<String> zoneId = Input.absent();

        private Input<List<Object>> logs = Input.absent();

        private Input<String> osName = Input.absent();

        private Input<String> osVersion = Input.absent();

        private Input<String> phone = Input.absent();

        private Input<String> projectId = Input.absent();

        private Input<String> projectName = Input.absent();

        private Input<String> projectNameForKayako = Input.absent();

        private Input<String> userAgent = Input.absent();

        private Input<String> userId = Input.absent();

        private Input<String> userMessage = Input.absent();

        private Input<String> userName = Input.absent();

        private Input<String> userNamePassport = Input.absent();

        private Input<String> userPhoneEmail = Input.absent();

        private Input<String> testEmail = Input.absent();

        private Input<List<Object>> videos = Input.absent();

        private Input<String> webId = Input.absent();

        private Input<Integer> screenWidth = Input.absent();

        private Input<Integer> screenHeight = Input.absent();

        /**
         * Package-private, so outside callers go through FeedBackMutation.builder().
         */
        Builder() {
        }

        /**
         * Input.fromNullable marks the value as defined even when it is null, so calling a setter
         * with null sends an explicit null, unlike never calling it. Calling a setter twice keeps
         * only the last value. Every other setter below follows this same pattern.
         */
        public Builder appName(String appName) {
            this.appName = Input.fromNullable(appName);
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = Input.fromNullable(appVersion);
            return this;
        }

        public Builder complainerEmail(String complainerEmail) {
            this.complainerEmail = Input.fromNullable(complainerEmail);
            return this;
        }

        public Builder department(String department) {
            this.department = Input.fromNullable(department);
            return this;
        }

        public Builder device(String device) {
            this.device = Input.fromNullable(device);
            return this;
        }

        /**
         * Elements are typed Object; the marshaller writes each one through the adapter for
         * CustomType.UPLOAD, so the adapter set in use must accept whatever objects are placed in
         * this list.
         */
        public Builder images(List<Object> images) {
            this.images = Input.fromNullable(images);
            return this;
        }

        /**
         * zoneId, projectId, userId and webId are held as strings but written with CustomType.ID,
         * so they pass through the ID adapter rather than writeString.
         */
        public Builder zoneId(String zoneId) {
            this.zoneId = Input.fromNullable(zoneId);
            return this;
        }

        public Builder logs(List<Object> logs) {
            this.logs = Input.fromNullable(logs);
            return this;
        }

        public Builder osName(String osName) {
            this.osName = Input.fromNullable(osName);
            return this;
        }

        public Builder osVersion(String osVersion) {
            this.osVersion = Input.fromNullable(osVersion);
            return this;
        }

        public Builder phone(String phone) {
            this.phone = Input.fromNullable(phone);
            return this;
        }

        public Builder projectId(String projectId) {
            this.projectId = Input.fromNullable(projectId);
            return this;
        }

        public Builder projectName(String projectName) {
            this.projectName = Input.fromNullable(projectName);
            return this;
        }

        public Builder projectNameForKayako(String projectNameForKayako) {
            this.projectNameForKayako = Input.fromNullable(projectNameForKayako);
            return this;
        }

        public Builder userAgent(String userAgent) {
            this.userAgent = Input.fromNullable(userAgent);
            return this;
        }

        public Builder userId(String userId) {
            this.userId = Input.fromNullable(userId);
            return this;
        }

        public Builder userMessage(String userMessage) {
            this.userMessage = Input.fromNullable(userMessage);
            return this;
        }

        public Builder userName(String userName) {
            this.userName = Input.fromNullable(userName);
            return this;
        }

        public Builder userNamePassport(String userNamePassport) {
            this.userNamePassport = Input.fromNullable(userNamePassport);
            return this;
        }

        public Builder userPhoneEmail(String userPhoneEmail) {
            this.userPhoneEmail = Input.fromNullable(userPhoneEmail);
            return this;
        }

        public Builder testEmail(String testEmail) {
            this.testEmail = Input.fromNullable(testEmail);
            return this;
        }

        public Builder videos(List<Object> videos) {
            this.videos = Input.fromNullable(videos);
            return this;
        }

        public Builder webId(String webId) {
            this.webId = Input.fromNullable(webId);
            return this;
        }

        /**
         * Integer rather than int, so null can be passed to send an explicit null.
         */
        public Builder screenWidth(Integer screenWidth) {
            this.screenWidth = Input.fromNullable(screenWidth);
            return this;
        }

        public Builder screenHeight(Integer screenHeight) {
            this.screenHeight = Input.fromNullable(screenHeight);
            return this;
        }

        /**
         * Hands all fields over in the constructor's positional order; when a variable is added,
         * this call and the constructor signature have to change together.
         */
        public FeedBackMutation build() {
            return new FeedBackMutation(appName, appVersion, complainerEmail, department, device,
                    images, zoneId, logs, osName, osVersion, phone, projectId, projectName, projectNameForKayako,
                    userAgent, userId, userMessage, userName, userNamePassport, userPhoneEmail, testEmail, videos,
                    webId, screenWidth, screenHeight);
        }
    }

    /**
     * Immutable holder for the 25 Input wrappers with two views of them: valueMap() for plain
     * values, and marshaller() for writing the JSON variables object with type-aware writers. Both
     * views include only defined inputs, and they visit the variables in the same order.
     */
    public static final class Variables extends Operation.Variables {
        private final Input<String> appName;

        private final Input<String> appVersion;

        private final Input<String> complainerEmail;

        private final Input<String> department;

        private final Input<String> device;

        private final Input<List<Object>> images;

        private final Input<String> zoneId;

        private final Input<List<Object>> logs;

        private final Input<String> osName;

        private final Input<String> osVersion;

        private final Input<String> phone;

        private final Input<String> projectId;

        private final Input<String> projectName;

        private final Input<String> projectNameForKayako;

        private final Input<String> userAgent;

        private final Input<String> userId;

        private final Input<String> userMessage;

        private final Input<String> userName;

        private final Input<String> userNamePassport;

        private final Input<String> userPhoneEmail;

        private final Input<String> testEmail;

        private final Input<List<Object>> videos;

        private final Input<String> webId;

        private final Input<Integer> screenWidth;

        private final Input<Integer> screenHeight;

        /**
         * Filled only in the constructor and never changed afterwards. LinkedHashMap keeps the put
         * order, so iteration follows the order of the checks below. Java serialization skips it
         * because it is transient.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private: only the FeedBackMutation constructor creates Variables, after checking
         * that each wrapper is non-null.
         */
        Variables(Input<String> appName, Input<String> appVersion,
                  Input<String> complainerEmail, Input<String> department,
                  Input<String> device, Input<List<Object>> images,
                  Input<String> zoneId, Input<List<Object>> logs,
                  Input<String> osName, Input<String> osVersion,
                  Input<String> phone, Input<String> projectId,
                  Input<String> projectName, Input<String> projectNameForKayako,
                  Input<String> userAgent, Input<String> userId,
                  Input<String> userMessage, Input<String> userName,
                  Input<String> userNamePassport, Input<String> userPhoneEmail,
                  Input<String> testEmail, Input<List<Object>> videos,
                  Input<String> webId, Input<Integer> screenWidth,
                  Input<Integer> screenHeight) {
            this.appName = appName;
            this.appVersion = appVersion;
            this.complainerEmail = complainerEmail;
            this.department = department;
            this.device = device;
            this.images = images;
            this.zoneId = zoneId;
            this.logs = logs;
            this.osName = osName;
            this.osVersion = osVersion;
            this.phone = phone;
            this.projectId = projectId;
            this.projectName = projectName;
            this.projectNameForKayako = projectNameForKayako;
            this.userAgent = userAgent;
            this.userId = userId;
            this.userMessage = userMessage;
            this.userName = userName;
            this.userNamePassport = userNamePassport;
            this.userPhoneEmail = userPhoneEmail;
            this.testEmail = testEmail;
            this.videos = videos;
            this.webId = webId;
            this.screenWidth = screenWidth;
            this.screenHeight = screenHeight;
            // Only defined inputs enter the map. An input set through fromNullable(null) is
            // defined with a null value, so its key is present with null, while an absent input
            // leaves no key. For example, a Builder given only userMessage("Hi") and phone(null)
            // yields {phone=null, userMessage=Hi}, because phone is checked first.
            if (appName.defined) {
                valueMap.put("appName", appName.value);
            }
            if (appVersion.defined) {
                valueMap.put("appVersion", appVersion.value);
            }
            if (complainerEmail.defined) {
                valueMap.put("complainerEmail", complainerEmail.value);
            }
            if (department.defined) {
                valueMap.put("department", department.value);
            }
            if (device.defined) {
                valueMap.put("device", device.value);
            }
            // Upload lists go into the map as the raw List<Object>; the UPLOAD conversion of each
            // item happens only in marshaller().
            if (images.defined) {
                valueMap.put("images", images.value);
            }
            if (zoneId.defined) {
                valueMap.put("zoneId", zoneId.value);
            }
            if (logs.defined) {
                valueMap.put("logs", logs.value);
            }
            if (osName.defined) {
                valueMap.put("osName", osName.value);
            }
            if (osVersion.defined) {
                valueMap.put("osVersion", osVersion.value);
            }
            if (phone.defined) {
                valueMap.put("phone", phone.value);
            }
            if (projectId.defined) {
                valueMap.put("projectId", projectId.value);
            }
            if (projectName.defined) {
                valueMap.put("projectName", projectName.value);
            }
            if (projectNameForKayako.defined) {
                valueMap.put("projectNameForKayako", projectNameForKayako.value);
            }
            if (userAgent.defined) {
                valueMap.put("userAgent", userAgent.value);
            }
            if (userId.defined) {
                valueMap.put("userId", userId.value);
            }
            if (userMessage.defined) {
                valueMap.put("userMessage", userMessage.value);
            }
            if (userName.defined) {
                valueMap.put("userName", userName.value);
            }
            if (userNamePassport.defined) {
                valueMap.put("userNamePassport", userNamePassport.value);
            }
            if (userPhoneEmail.defined) {
                valueMap.put("userPhoneEmail", userPhoneEmail.value);
            }
            if (testEmail.defined) {
                valueMap.put("testEmail", testEmail.value);
            }
            if (videos.defined) {
                valueMap.put("videos", videos.value);
            }
            if (webId.defined) {
                valueMap.put("webId", webId.value);
            }
            if (screenWidth.defined) {
                valueMap.put("screenWidth", screenWidth.value);
            }
            if (screenHeight.defined) {
                valueMap.put("screenHeight", screenHeight.value);
            }
        }

        /**
         * A read-only view over the internal map: callers see every entry but cannot add, change
         * or remove one.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Returns a new marshaller on each call, and each one reads the final fields when marshal
         * runs. The writes follow the same variable order as the constructor's puts, with a writer
         * method chosen by each variable's type.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Plain String variables use writeString; for a defined null value the writer
                    // receives null.
                    if (appName.defined) {
                        writer.writeString("appName", appName.value);
                    }
                    if (appVersion.defined) {
                        writer.writeString("appVersion", appVersion.value);
                    }
                    if (complainerEmail.defined) {
                        writer.writeString("complainerEmail", complainerEmail.value);
                    }
                    if (department.defined) {
                        writer.writeString("department", department.value);
                    }
                    if (device.defined) {
                        writer.writeString("device", device.value);
                    }
                    // A defined null list passes null instead of a ListWriter, so no item loop
                    // runs. A non-null list gets an anonymous ListWriter that walks the list when
                    // the writer calls it.
                    if (images.defined) {
                        writer.writeList("images", images.value != null ? new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (Object item : images.value) {
                                    // Each element goes through the custom type adapter for
                                    // CustomType.UPLOAD; an empty list writes no items. The logs
                                    // and videos lists below are handled the same way.
                                    listItemWriter.writeCustom(CustomType.UPLOAD, item);
                                }
                            }
                        } : null);
                    }
                    if (zoneId.defined) {
                        // ID variables use writeCustom with CustomType.ID rather than writeString,
                        // so the configured ID adapter decides how the string is encoded.
                        writer.writeCustom("zoneId", CustomType.ID, zoneId.value != null ? zoneId.value : null);
                    }
                    if (logs.defined) {
                        writer.writeList("logs", logs.value != null ? new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (Object item : logs.value) {
                                    listItemWriter.writeCustom(CustomType.UPLOAD, item);
                                }
                            }
                        } : null);
                    }
                    if (osName.defined) {
                        writer.writeString("osName", osName.value);
                    }
                    if (osVersion.defined) {
                        writer.writeString("osVersion", osVersion.value);
                    }
                    if (phone.defined) {
                        writer.writeString("phone", phone.value);
                    }
                    if (projectId.defined) {
                        writer.writeCustom("projectId", CustomType.ID, projectId.value != null ? projectId.value : null);
                    }
                    if (projectName.defined) {
                        writer.writeString("projectName", projectName.value);
                    }
                    if (projectNameForKayako.defined) {
                        writer.writeString("projectNameForKayako", projectNameForKayako.value);
                    }
                    if (userAgent.defined) {
                        writer.writeString("userAgent", userAgent.value);
                    }
                    if (userId.defined) {
                        writer.writeCustom("userId", CustomType.ID, userId.value != null ? userId.value : null);
                    }
                    if (userMessage.defined) {
                        writer.writeString("userMessage", userMessage.value);
                    }
                    if (userName.defined) {
                        writer.writeString("userName", userName.value);
                    }
                    if (userNamePassport.defined) {
                        writer.writeString("userNamePassport", userNamePassport.value);
                    }
                    if (userPhoneEmail.defined) {
                        writer.writeString("userPhoneEmail", userPhoneEmail.value);
                    }
                    if (testEmail.defined) {
                        writer.writeString("testEmail", testEmail.value);
                    }
                    if (videos.defined) {
                        writer.writeList("videos", videos.value != null ? new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (Object item : videos.value) {
                                    listItemWriter.writeCustom(CustomType.UPLOAD, item);
                                }
                            }
                        } : null);
                    }
                    if (webId.defined) {
                        writer.writeCustom("webId", CustomType.ID, webId.value != null ? webId.value : null);
                    }
                    if (screenWidth.defined) {
                        // writeInt takes the Integer wrapper, so a defined null reaches the writer
                        // as null.
                        writer.writeInt("screenWidth", screenWidth.value);
                    }
                    if (screenHeight.defined) {
                        writer.writeInt("screenHeight", screenHeight.value);
                    }
                }
            };
        }
    }

    /**
     * Root of the parsed result, holding the single feedbackAboutApp object, which is null when
     * the response carries none. Instances come from Data.Mapper during parsing or from the public
     * constructor.
     */
    public static class Data implements Operation.Data {
        /**
         * One entry, read at index 0 by both the mapper and the marshaller. Its argument map binds
         * each of the 25 field arguments to the variable of the same name (kind Variable),
         * mirroring the call in QUERY_DOCUMENT. The true flag marks the field as optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("feedbackAboutApp", "feedbackAboutApp", new UnmodifiableMapBuilder(25)
                        .put("appName", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "appName")
                                .build())
                        .put("appVersion", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "appVersion")
                                .build())
                        .put("complainerEmail", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "complainerEmail")
                                .build())
                        .put("department", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "department")
                                .build())
                        .put("device", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "device")
                                .build())
                        .put("images", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "images")
                                .build())
                        .put("zoneId", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "zoneId")
                                .build())
                        .put("logs", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "logs")
                                .build())
                        .put("osName", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "osName")
                                .build())
                        .put("osVersion", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "osVersion")
                                .build())
                        .put("phone", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "phone")
                                .build())
                        .put("projectId", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "projectId")
                                .build())
                        .put("projectName", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "projectName")
                                .build())
                        .put("projectNameForKayako", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "projectNameForKayako")
                                .build())
                        .put("userAgent", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "userAgent")
                                .build())
                        .put("userId", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "userId")
                                .build())
                        .put("userMessage", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "userMessage")
                                .build())
                        .put("userName", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "userName")
                                .build())
                        .put("userNamePassport", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "userNamePassport")
                                .build())
                        .put("userPhoneEmail", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "userPhoneEmail")
                                .build())
                        .put("videos", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "videos")
                                .build())
                        .put("testEmail", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "testEmail")
                                .build())
                        .put("webId", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "webId")
                                .build())
                        .put("screenWidth", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "screenWidth")
                                .build())
                        .put("screenHeight", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "screenHeight")
                                .build())
                        .build()
                        , true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the server returns null for the field.
         */
        final FeedbackAboutApp feedbackAboutApp;

        /**
         * Lazily built string cache; volatile, so a value written by one thread is visible to
         * others.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * A separate flag is needed because a computed hash of 0 could not otherwise be told apart
         * from "not yet computed".
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(FeedbackAboutApp feedbackAboutApp) {
            this.feedbackAboutApp = feedbackAboutApp;
        }

        /**
         * Writes the object back through the same $responseFields[0] entry the mapper reads; a
         * null child is written as null without calling a child marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(Data.$responseFields[0], feedbackAboutApp != null
                            ? feedbackAboutApp.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built once and cached; the field is final, so the text never needs rebuilding. Two
            // threads may both build it, and they produce equal strings.
            if ($toString == null) {
                $toString = "Data{"
                        + "feedbackAboutApp=" + feedbackAboutApp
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
                // Null-safe comparison: two Data objects whose children are both null are equal.
                return ((this.feedbackAboutApp == null) ? (that.feedbackAboutApp == null) : this.feedbackAboutApp.equals(that.feedbackAboutApp));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once and memoized. With a null child, h = 1 * 1000003 = 1000003, and XOR
            // with 0 leaves 1000003; otherwise the child's hash is XORed into 1000003. $hashCode
            // is written before the flag, and both are volatile, so a thread that sees the flag
            // set also sees the value.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (feedbackAboutApp == null) ? 0 : feedbackAboutApp.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Turns one response object into Data, reusing its FeedbackAboutApp.Mapper for the nested
         * object.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final FeedbackAboutApp.Mapper feedbackAboutAppFieldMapper = new FeedbackAboutApp.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The ObjectReader receives a reader scoped to the nested feedbackAboutApp object
                // and delegates the mapping to the child mapper.
                final FeedbackAboutApp feedbackAboutApp = reader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<FeedbackAboutApp>() {
                    @Override
                    public FeedbackAboutApp read(ResponseReader reader) {
                        return feedbackAboutAppFieldMapper.map(reader);
                    }
                });
                // Data is built even when feedbackAboutApp is null.
                return new Data(feedbackAboutApp);
            }
        }
    }

    /**
     * Payload of the feedbackAboutApp field: the GraphQL type name, an optional list of errors and
     * an optional sentToBPM flag.
     */
    public static class FeedbackAboutApp {
        /**
         * Indexes 0, 1 and 2 are used by both the mapper and the marshaller. Only __typename is
         * non-optional (false), which matches the null check in the constructor.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("sentToBPM", "sentToBPM", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final List<Error> errors;

        final Boolean sentToBPM;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public FeedbackAboutApp(String __typename, List<Error> errors, Boolean sentToBPM) {
            // __typename is the one required value; a null here throws NullPointerException with
            // the given message.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.errors = errors;
            this.sentToBPM = sentToBPM;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The errors list is written through a ListWriter that marshals each element
                    // with that Error's own marshaller.
                    writer.writeList($responseFields[1], errors, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // Casts the raw list handed back by the writer, which is the errors
                            // list passed in just above, so every element is an Error.
                            for (Error item : (List<Error>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    // sentToBPM is a Boolean, so a null value is written back as null.
                    writer.writeBoolean($responseFields[2], sentToBPM);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "FeedbackAboutApp{"
                        + "__typename=" + __typename + ", "
                        + "errors=" + errors + ", "
                        + "sentToBPM=" + sentToBPM
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FeedbackAboutApp) {
                FeedbackAboutApp that = (FeedbackAboutApp) o;
                // __typename is compared directly because the constructor guarantees it is
                // non-null; the two optional fields use null-safe checks.
                return (this.__typename.equals(that.__typename))
                        && ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors))
                        && ((this.sentToBPM == null) ? (that.sentToBPM == null) : this.sentToBPM.equals(that.sentToBPM));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same multiply-then-XOR scheme as Data, applied field by field: h = ((1000003 ^ t) *
            // 1000003 ^ e) * 1000003 ^ s, where t, e and s are the hashes of __typename, errors
            // and sentToBPM, with 0 for a null field. Int overflow simply wraps.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (errors == null) ? 0 : errors.hashCode();
                h *= 1000003;
                h ^= (sentToBPM == null) ? 0 : sentToBPM.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the three fields by their $responseFields entries, and keeps one Error.Mapper that
         * is reused for every list element.
         */
        public static final class Mapper implements ResponseFieldMapper<FeedbackAboutApp> {
            final Error.Mapper errorFieldMapper = new Error.Mapper();

            @Override
            public FeedbackAboutApp map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Each list element is read as a nested object and mapped by errorFieldMapper into
                // an Error.
                final List<Error> errors = reader.readList($responseFields[1], new ResponseReader.ListReader<Error>() {
                    @Override
                    public Error read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Error>() {
                            @Override
                            public Error read(ResponseReader reader) {
                                return errorFieldMapper.map(reader);
                            }
                        });
                    }
                });
                final Boolean sentToBPM = reader.readBoolean($responseFields[2]);
                // A null __typename from the reader fails in the constructor; a null errors list
                // or a null sentToBPM is kept as null.
                return new FeedbackAboutApp(__typename, errors, sentToBPM);
            }
        }
    }

    /**
     * One element of the errors list: its GraphQL type name and an optional message.
     */
    public static class Error {
        /**
         * __typename is required (false) and message is optional (true); indexes 0 and 1 are used
         * by both the mapper and the marshaller.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String message;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Error(String __typename, String message) {
            // Rejects a null __typename with NullPointerException; message may be null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.message = message;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // message is written even when null, so marshalling keeps the field present.
                    writer.writeString($responseFields[1], message);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Error{"
                        + "__typename=" + __typename + ", "
                        + "message=" + message
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Error) {
                Error that = (Error) o;
                // As in FeedbackAboutApp: __typename is compared directly because it is never
                // null, and message is compared null-safely.
                return (this.__typename.equals(that.__typename))
                        && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // For a null message the result is (1000003 ^ t) * 1000003, where t is
            // __typename.hashCode(), since XOR with 0 changes nothing.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (message == null) ? 0 : message.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds no state, so the single instance kept by FeedbackAboutApp.Mapper serves every list
         * element.
         */
        public static final class Mapper implements ResponseFieldMapper<Error> {
            @Override
            public Error map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String message = reader.readString($responseFields[1]);
                return new Error(__typename, message);
            }
        }
    }
}
