package androidx.databinding;

/** The mapper that DataBindingUtil loads: the app's layouts and those of the libraries it uses. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app's own mapper is added so its layouts resolve through this merged mapper.
    addMapper(new com.torvirel.dhansamvaad.DataBinderMapperImpl());
  }
}
