package androidx.databinding;

/**
 * The app's merged data-binding mapper, as the data-binding compiler writes it: DataBindingUtil
 * loads this class by name. It adds the app's mapper, which brings in the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tools.countdown.DataBinderMapperImpl());
  }
}
