/*
 * Provides the merged mapper that DataBindingUtil loads, built from one generated mapper per app
 * module plus the base adapters mapper.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil looks for. The databinding runtime leaves this class out of its jar;
 * the data binding compiler writes it in the app, listing the app's module mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Each addMapper call registers one module's mapper, so a layout is found through this class
     * only if its module's mapper is listed here.
     */
    DataBinderMapperImpl() {
        addMapper(new com.tencent.southpole.appstore.DataBinderMapperImpl());
        addMapper(new com.tencent.southpole.welfare.DataBinderMapperImpl());
        addMapper(new com.tencent.southpole.common.DataBinderMapperImpl());
        addMapper(new com.tencent.southpole.widgets.DataBinderMapperImpl());
        addMapper(new com.tencent.southpole.external.DataBinderMapperImpl());
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
