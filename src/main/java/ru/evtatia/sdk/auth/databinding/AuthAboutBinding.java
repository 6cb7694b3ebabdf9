/*
 * Binds the views of the auth_about layout, which has a CoordinatorLayout root, to typed public
 * fields. inflate loads the layout, attaches it to a parent only on request, and passes the root
 * to bind. bind looks up thirteen child views by id in a fixed order and builds the binding only
 * when all of them are present. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource. A layout that lacks any of these views therefore
 * cannot be bound by this class.
 */
package ru.evtatia.sdk.auth.databinding;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ru.evtatia.sdk.auth.R;
import ru.evtatia.sdk.auth.ui.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonInverseView;
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle1View;
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemIconView;
import ru.evtatia.sdk.gui.widgetV2.list.item_tag.ItemImageTagView;

public final class AuthAboutBinding {
  private final CoordinatorLayout rootView;

  public final TopBarDefault appBar;

  public final HeadlineSecondaryLargeView appLinks;

  /**
   * A ConstraintLayout Group applies visibility to the views it references, so changing it shows
   * or hides the app-link views together.
   */
  public final Group appLinksGroup;

  public final PrimaryButtonInverseView bannerButton;

  public final CardView bannerCard;

  public final HeadlineSecondaryLargeView headlineLinks;

  public final HeadlineSecondaryLargeView headlineMore;

  /**
   * This is the child ConstraintLayout with id parent, and it is unrelated to the parent parameter
   * of inflate.
   */
  public final ConstraintLayout parent;

  public final TextBodyView textBlock;

  public final TextBodyView textBlockMore;

  public final TextTitle1View title;

  public final ItemImageTagView evtatiaAppLink;

  public final ItemIconView evtatiaLink;

  private AuthAboutBinding(CoordinatorLayout rootView, TopBarDefault appBar,
      HeadlineSecondaryLargeView appLinks, Group appLinksGroup,
      PrimaryButtonInverseView bannerButton, CardView bannerCard,
      HeadlineSecondaryLargeView headlineLinks,
      HeadlineSecondaryLargeView headlineMore, ConstraintLayout parent,
      TextBodyView textBlock, TextBodyView textBlockMore,
      TextTitle1View title, ItemImageTagView evtatiaAppLink,
      ItemIconView evtatiaLink) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appLinks = appLinks;
    this.appLinksGroup = appLinksGroup;
    this.bannerButton = bannerButton;
    this.bannerCard = bannerCard;
    this.headlineLinks = headlineLinks;
    this.headlineMore = headlineMore;
    this.parent = parent;
    this.textBlock = textBlock;
    this.textBlockMore = textBlockMore;
    this.title = title;
    this.evtatiaAppLink = evtatiaAppLink;
    this.evtatiaLink = evtatiaLink;
  }

  /**
   * Returns the view bind received, and every field view was found beneath it.
   */
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-based layout params and is not attached
   * anywhere.
   */
  public static AuthAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation and, when attachToParent is true, as
   * the target of addView. In that case a null parent throws NullPointerException.
   */
  public static AuthAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so on failure id names exactly the first absent
   * view. A view that is present but of another class fails its cast with ClassCastException and
   * never reaches the message.
   */
  public static AuthAboutBinding bind(View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      TopBarDefault appBar = (TopBarDefault) ViewLookup.findChildView(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_links;
      HeadlineSecondaryLargeView appLinks = (HeadlineSecondaryLargeView) ViewLookup.findChildView(id, rootView);
      if (appLinks == null) {
        break missingId;
      }

      id = R.id.app_links_group;
      Group appLinksGroup = (Group) ViewLookup.findChildView(id, rootView);
      if (appLinksGroup == null) {
        break missingId;
      }

      id = R.id.banner_button;
      PrimaryButtonInverseView bannerButton = (PrimaryButtonInverseView) ViewLookup.findChildView(id, rootView);
      if (bannerButton == null) {
        break missingId;
      }

      id = R.id.banner_card;
      CardView bannerCard = (CardView) ViewLookup.findChildView(id, rootView);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.headline_links;
      HeadlineSecondaryLargeView headlineLinks = (HeadlineSecondaryLargeView) ViewLookup.findChildView(id, rootView);
      if (headlineLinks == null) {
        break missingId;
      }

      id = R.id.headline_more;
      HeadlineSecondaryLargeView headlineMore = (HeadlineSecondaryLargeView) ViewLookup.findChildView(id, rootView);
      if (headlineMore == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parent = (ConstraintLayout) ViewLookup.findChildView(id, rootView);
      if (parent == null) {
        break missingId;
      }

      id = R.id.text_block;
      TextBodyView textBlock = (TextBodyView) ViewLookup.findChildView(id, rootView);
      if (textBlock == null) {
        break missingId;
      }

      id = R.id.text_block_more;
      TextBodyView textBlockMore = (TextBodyView) ViewLookup.findChildView(id, rootView);
      if (textBlockMore == null) {
        break missingId;
      }

      id = R.id.title;
      TextTitle1View title = (TextTitle1View) ViewLookup.findChildView(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.evtatia_app_link;
      ItemImageTagView evtatiaAppLink = (ItemImageTagView) ViewLookup.findChildView(id, rootView);
      if (evtatiaAppLink == null) {
        break missingId;
      }

      id = R.id.evtatia_link;
      ItemIconView evtatiaLink = (ItemIconView) ViewLookup.findChildView(id, rootView);
      if (evtatiaLink == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all thirteen children were found. A
      // root of another type therefore fails with ClassCastException rather than with the
      // missing-view message.
      return new AuthAboutBinding((CoordinatorLayout) rootView, appBar, appLinks, appLinksGroup,
          bannerButton, bannerCard, headlineLinks, headlineMore, parent, textBlock, textBlockMore,
          title, evtatiaAppLink, evtatiaLink);
    }
    // For example, if banner_card is absent, the four earlier lookups succeeded and id holds
    // R.id.banner_card, so the message ends with that id's full resource name. The later views are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
