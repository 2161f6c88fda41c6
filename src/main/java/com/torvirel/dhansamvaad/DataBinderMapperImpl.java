/*
 * Maps this app's layout resource ids to their generated data binding classes. The static
 * layoutIds table turns each layout id into a small index. getDataBinder switches on that index,
 * checks that the view's tag names the same layout, and builds the matching binding. getLayoutId
 * goes the other way: it takes a tag, scans the same table and resolves each id's entry name
 * through ApplicationBase.mContext, so that context has to be set before any tag lookup.
 * collectDependencies adds the base adapters mapper, and convertBrIdToString names the two BR ids
 * this class knows.
 */
package com.torvirel.dhansamvaad;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivityOnBoardingBindingImpl;
import app.binding.ActivitySelectLanguageBindingImpl;
import app.binding.DrawerToolbarBindingImpl;
import app.binding.FooterBinding;
import app.binding.FragmentHomeBindingImpl;
import app.binding.FragmentLanguageBindingImpl;
import app.binding.FragmentLevelBindingImpl;
import app.binding.FragmentQuizBindingImpl;
import app.binding.FragmentScoreboardLevelBindingImpl;
import app.binding.FragmentScoreboardTopicBindingImpl;
import app.binding.FrameItemBinding;
import app.binding.PagerControlsBinding;
import app.binding.ProfileFormBindingImpl;
import app.binding.ProgressItemBindingImpl;
import app.binding.QuestionAnswersBinding;
import app.binding.ScrollDetailBinding;
import app.binding.SignInBinding;
import app.binding.WebViewBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the index of their binding class.
  public static final SparseIntArray layoutIds;

  static {
    // Indices start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, so 0 can
    // only mean "layout not mapped". The capacity of 18 equals the number of entries put below.
    final SparseIntArray tempKeys = new SparseIntArray(18);
    tempKeys.put(R.layout.activity_loading, 1);
    tempKeys.put(R.layout.activity_main, 2);
    tempKeys.put(R.layout.activity_on_boarding, 3);
    tempKeys.put(R.layout.activity_select_language, 4);
    tempKeys.put(R.layout.activity_splash, 5);
    tempKeys.put(R.layout.activity_welcome, 6);
    tempKeys.put(R.layout.activity_youtube, 7);
    tempKeys.put(R.layout.fragment_contactus, 8);
    tempKeys.put(R.layout.fragment_content, 9);
    tempKeys.put(R.layout.fragment_home, 10);
    tempKeys.put(R.layout.fragment_language, 11);
    tempKeys.put(R.layout.fragment_level, 12);
    tempKeys.put(R.layout.fragment_login, 13);
    tempKeys.put(R.layout.fragment_quiz, 14);
    tempKeys.put(R.layout.fragment_register, 15);
    tempKeys.put(R.layout.fragment_scoreboard_level, 16);
    tempKeys.put(R.layout.fragment_scoreboard_topic, 17);
    tempKeys.put(R.layout.fragment_view_answer, 18);

    // The table is published only after it is fully filled, so readers never see a partly built
    // map.
    layoutIds = tempKeys;
  }
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency added below, the mapper of the data binding base adapters
    // library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unmapped ids come back as 0 and fail the check below, so this method returns null for any
    // layout outside the table.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A mapped layout needs its root tagged with "layout/<name>_0". A missing tag throws here
      // instead of falling through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The binding is chosen by index, and the class need not share the layout's name, e.g. index
      // 5 (activity_splash) builds FooterBinding. For fragment_home the index is 10, and only the
      // tag "layout/fragment_home_0" builds FragmentHomeBindingImpl. Any other tag throws
      // IllegalArgumentException with the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_loading_0".equals(tag)) {
            return new ProgressItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_main_0".equals(tag)) {
            return new DrawerToolbarBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new ActivityOnBoardingBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_select_language_0".equals(tag)) {
            return new ActivitySelectLanguageBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_select_language is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new FooterBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new PagerControlsBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_youtube_0".equals(tag)) {
            return new FrameItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_youtube is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_contactus_0".equals(tag)) {
            return new ScrollDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_contactus is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_content_0".equals(tag)) {
            return new WebViewBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_level_0".equals(tag)) {
            return new FragmentLevelBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_level is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new SignInBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_quiz_0".equals(tag)) {
            return new FragmentQuizBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new ProfileFormBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_scoreboard_level_0".equals(tag)) {
            return new FragmentScoreboardLevelBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_scoreboard_level is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_scoreboard_topic_0".equals(tag)) {
            return new FragmentScoreboardTopicBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_scoreboard_topic is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_view_answer_0".equals(tag)) {
            return new QuestionAnswersBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_answer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIds. Mapped ids either return a binding or
    // throw.
    return null;
  }
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the layout id is even looked up, so it never throws.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No case builds a binding here, so a mapped layout
      // with a tagged first view still ends at null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // The tag is "layout/<name>_0"; the name is looked up among the layouts mapped above.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      // A null tag, or one lacking the "layout/" prefix or the "_0" suffix, maps to 0, the same
      // value used for "no layout".
      return 0;
    }
    // Strips the prefix and the two-character suffix, e.g. "layout/fragment_quiz_0" becomes
    // "fragment_quiz". Because the prefix ends in "/" and the suffix starts with "_", the two can
    // never overlap, so the end index is never below the start.
    String name = tag.substring("layout/".length(), tag.length() - 2);
    // Linear scan over the table's keys in SparseIntArray's sorted-key order. It returns the first
    // layout whose entry name matches, or 0 after the loop if none does.
    for (int i = 0; i < layoutIds.size(); i++) {
      int id = layoutIds.keyAt(i);
      // getResourceEntryName yields the bare name without package or type, e.g. "fragment_quiz",
      // which is the form the tag carries.
      if (name.equals(ApplicationBase.mContext.getResources().getResourceEntryName(id))) {
        return id;
      }
    }
    return 0;
  }
  @Override
  public final String convertBrIdToString(int localId) {
    // Only the BR ids _all and viewModel have names here. Any other id returns null.
    switch (localId) {
      case BR._all: return "_all";
      case BR.viewModel: return "viewModel";
    }
    return null;
  }
}
