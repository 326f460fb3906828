/*
 * On construction it registers one mapper, the one from the app's own package, with the merged
 * mapper it extends.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's own mapper, which brings in the adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obtarel.mj.DataBinderMapperImpl());
  }
}
