/*
 * Builds the binding object for an inflated view of one of seven layouts and answers the reverse
 * lookups from a tag to a layout id and from a property id to its name. A layout id is first
 * mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small local code. The root view's tag must then
 * equal the matching "layout/<name>_0" string, or the call throws. The two inner tables, the
 * switch and the BR constants must all stay in step.
 */
package com.lanretro.albertadrivingtest;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanretro.albertadrivingtest.databinding.ActivityPaperBindingImpl;
import com.lanretro.albertadrivingtest.databinding.ExamSimulationFragmentBindingImpl;
import com.lanretro.albertadrivingtest.databinding.MockQuestionItemBindingImpl;
import com.lanretro.albertadrivingtest.databinding.QuestionBankListItemBindingImpl;
import com.lanretro.albertadrivingtest.databinding.QuestionFragmentBindingImpl;
import com.lanretro.albertadrivingtest.databinding.QuestionItemBindingImpl;
import com.lanretro.albertadrivingtest.databinding.TrafficSignListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYPAPER = 1;

  private static final int LAYOUT_EXAMSIMULATIONFRAGMENT = 2;

  private static final int LAYOUT_MOCKQUESTIONITEM = 3;

  private static final int LAYOUT_QUESTIONBANKLISTITEM = 4;

  private static final int LAYOUT_QUESTIONFRAGMENT = 5;

  private static final int LAYOUT_QUESTIONITEM = 6;

  private static final int LAYOUT_TRAFFICSIGNLISTITEM = 7;

  /**
   * Seven slots, one for each layout registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paper, LAYOUT_ACTIVITYPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_simulation_fragment, LAYOUT_EXAMSIMULATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_question_item, LAYOUT_MOCKQUESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_bank_list_item, LAYOUT_QUESTIONBANKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_fragment, LAYOUT_QUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_item, LAYOUT_QUESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.traffic_sign_list_item, LAYOUT_TRAFFICSIGNLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id missing from the table gives 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a registered layout whose root has no tag throws
      // RuntimeException, whichever layout it is.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPAPER: {
          // Any other tag, including another layout's tag string, falls through to the
          // IllegalArgumentException, which includes the received tag.
          if ("layout/activity_paper_0".equals(tag)) {
            return new ActivityPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMSIMULATIONFRAGMENT: {
          if ("layout/exam_simulation_fragment_0".equals(tag)) {
            return new ExamSimulationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_simulation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCKQUESTIONITEM: {
          if ("layout/mock_question_item_0".equals(tag)) {
            return new MockQuestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mock_question_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONBANKLISTITEM: {
          if ("layout/question_bank_list_item_0".equals(tag)) {
            return new QuestionBankListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_bank_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONFRAGMENT: {
          if ("layout/question_fragment_0".equals(tag)) {
            return new QuestionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONITEM: {
          if ("layout/question_item_0".equals(tag)) {
            return new QuestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAFFICSIGNLISTITEM: {
          if ("layout/traffic_sign_list_item_0".equals(tag)) {
            return new TrafficSignListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for traffic_sign_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered layout ids, because every case above either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No binding is built on this path, so it returns null
      // even for registered layouts once a tag is present.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null from the HashMap, which becomes 0 here rather than being unboxed
    // into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 12.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 holds the single dependency mapper from the data binding library's baseAdapters
    // package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property id to name table; its entries must match the BR constants one for one.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "confirmcallback");
      sKeys.put(3, "currIndex");
      sKeys.put(4, "currQuesAnswer");
      sKeys.put(5, "currQuestion");
      sKeys.put(6, "currSignal");
      sKeys.put(7, "isLoading");
      sKeys.put(8, "nextcallback");
      sKeys.put(9, "questionNumber");
      sKeys.put(10, "totalCorrect");
      sKeys.put(11, "totalIncorrect");
      sKeys.put(12, "totalQuestions");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder; each key must be the exact string that
   * getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_paper_0", R.layout.activity_paper);
      sKeys.put("layout/exam_simulation_fragment_0", R.layout.exam_simulation_fragment);
      sKeys.put("layout/mock_question_item_0", R.layout.mock_question_item);
      sKeys.put("layout/question_bank_list_item_0", R.layout.question_bank_list_item);
      sKeys.put("layout/question_fragment_0", R.layout.question_fragment);
      sKeys.put("layout/question_item_0", R.layout.question_item);
      sKeys.put("layout/traffic_sign_list_item_0", R.layout.traffic_sign_list_item);
    }
  }
}
