// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data binding compiler generates
// in the app: the merged mapper over the app's own mapper and its dependencies, the one
// DataBindingUtil asks.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zennelia.runtracker.DataBinderMapperImpl());
    }
}
