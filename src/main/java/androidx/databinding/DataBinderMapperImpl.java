package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil loads; the app module's mapper brings in the mappers of
 * the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renvotix.dom.DataBinderMapperImpl());
  }
}
