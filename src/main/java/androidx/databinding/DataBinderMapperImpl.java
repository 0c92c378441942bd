package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up: the app's own mapper, with the libraries' mappers it
 * collects.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanretro.albertadrivingtest.DataBinderMapperImpl());
  }
}
