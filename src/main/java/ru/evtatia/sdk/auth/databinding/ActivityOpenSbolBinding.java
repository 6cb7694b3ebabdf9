/*
 * Binds the views of the activity_open_sbol layout, whose root is itself a StateFlipViewGroup, to
 * typed fields. inflate loads the layout, attaches it only on request, and hands the root to bind.
 * bind looks up four child views by id and fails with the missing view's resource name if any of
 * them is absent. The root object is exposed both through getRoot and as stateFlipper.
 */
package ru.evtatia.sdk.auth.databinding;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.evtatia.sdk.auth.R;
import ru.evtatia.sdk.auth.ui.EmptyStateLargeView;
import ru.evtatia.sdk.auth.ui.TopBarDefault;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;

public final class ActivityOpenSbolBinding {
  private final StateFlipViewGroup rootView;

  public final FrameLayout contentContainer;

  public final View emptyContainer;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking it up by
   * id.
   */
  public final StateFlipViewGroup stateFlipper;

  public final TopBarDefault topBar;

  public final EmptyStateLargeView waiting;

  private ActivityOpenSbolBinding(StateFlipViewGroup rootView,
      FrameLayout contentContainer, View emptyContainer,
      StateFlipViewGroup stateFlipper, TopBarDefault topBar,
      EmptyStateLargeView waiting) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.stateFlipper = stateFlipper;
    this.topBar = topBar;
    this.waiting = waiting;
  }

  public StateFlipViewGroup getRoot() {
    return rootView;
  }

  public static ActivityOpenSbolBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attachToRoot false, so the root gets layout params for that
   * parent without being added to it, and it is then added by hand. When attachToParent is true,
   * parent must be non-null or addView throws.
   */
  public static ActivityOpenSbolBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_sbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOpenSbolBinding bind(View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = (FrameLayout) ViewLookup.findChildView(id, rootView);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.empty_container;
      View emptyContainer = ViewLookup.findChildView(id, rootView);
      if (emptyContainer == null) {
        break missingId;
      }

      // No null check is needed because this is the root view. A root that is not a
      // StateFlipViewGroup fails here with ClassCastException.
      StateFlipViewGroup stateFlipper = (StateFlipViewGroup) rootView;

      id = R.id.top_bar;
      TopBarDefault topBar = (TopBarDefault) ViewLookup.findChildView(id, rootView);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.waiting;
      EmptyStateLargeView waiting = (EmptyStateLargeView) ViewLookup.findChildView(id, rootView);
      if (waiting == null) {
        break missingId;
      }

      return new ActivityOpenSbolBinding((StateFlipViewGroup) rootView, contentContainer,
          emptyContainer, stateFlipper, topBar, waiting);
    }
    // For example, if top_bar is absent, id still holds R.id.top_bar and the message names that
    // entry. Lookups after the first missing view are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
