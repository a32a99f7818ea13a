/*
 * Turns a layout resource id plus its inflated root view into the matching binding object for this
 * module's two data-bound layouts, after checking the root's tag string. Layout ids go through
 * INTERNAL_LAYOUT_ID_LOOKUP to small local constants, and getLayoutId maps a tag back to the
 * layout id. collectDependencies hands over the mappers of other modules, so layouts this class
 * returns null for can be resolved there.
 */
package com.tencent.southpole.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.common.databinding.ActivitySmartCardTestBindingImpl;
import com.tencent.southpole.common.databinding.CardDefaultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSMARTCARDTEST = 1;

  private static final int LAYOUT_CARDDEFAULT = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * the layout belongs elsewhere.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_card_test, LAYOUT_ACTIVITYSMARTCARDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_default, LAYOUT_CARDDEFAULT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module gives 0 here, skips the tag check and ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root with no tag cannot be matched to a layout variant, so this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSMARTCARDTEST: {
          // A known layout accepts only its recorded tag string; any other tag throws instead of
          // falling through to null.
          if ("layout/activity_smart_card_test_0".equals(tag)) {
            return new ActivitySmartCardTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_card_test is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDDEFAULT: {
          if ("layout/card_default_0".equals(tag)) {
            return new CardDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_default is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known id with a tagged first view still ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag yields 0, the same "not found" value used by the lookup above, and the null
    // check keeps unboxing from throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are stored, so SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds two mappers, the base adapters mapper and the external module's mapper, which
    // the runtime asks in turn.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tencent.southpole.external.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_smart_card_test_0", R.layout.activity_smart_card_test);
      sKeys.put("layout/card_default_0", R.layout.card_default);
    }
  }
}
