/*
 * getDataBinder turns an Android layout id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the inflated root carries the matching tag, and builds
 * the binding class for it. Ids it does not know give null, and collectDependencies adds the
 * base-adapters mapper for the data binding runtime to consult as well. getLayoutId does the
 * reverse lookup from a root tag, and convertBrIdToString names the binding variable ids.
 */
package com.obtarel.mj;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarel.mj.databinding.BottomSheetComicsInfoBindingImpl;
import com.obtarel.mj.databinding.DialogRentalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's two data-binding layouts (bottom_sheet_comics_info, dialog_rental) to their
 * binding classes, by the layout id and the root's "layout/<name>_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * means the layout is not one of these.
   */
  private static final int LAYOUT_BOTTOMSHEETCOMICSINFO = 1;

  private static final int LAYOUT_DIALOGRENTAL = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtarel.mj.R.layout.bottom_sheet_comics_info, LAYOUT_BOTTOMSHEETCOMICSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtarel.mj.R.layout.dialog_rental, LAYOUT_DIALOGRENTAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound root without a tag cannot be matched, so this fails at once instead of returning
      // null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_BOTTOMSHEETCOMICSINFO: {
          // The tag must match the layout exactly: a dialog_rental tag arriving with the bottom
          // sheet's layout id throws rather than building the wrong binding.
          if ("layout/bottom_sheet_comics_info_0".equals(tag)) {
            return new BottomSheetComicsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_comics_info is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGRENTAL: {
          if ("layout/dialog_rental_0".equals(tag)) {
            return new DialogRentalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rental is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout has a merge root, so no binding is made from several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0 and 1.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "comic");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/bottom_sheet_comics_info_0", com.obtarel.mj.R.layout.bottom_sheet_comics_info);
      sKeys.put("layout/dialog_rental_0", com.obtarel.mj.R.layout.dialog_rental);
    }
  }
}
