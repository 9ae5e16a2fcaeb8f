/*
 * Holds typed references to the 26 child views of the activity_main layout plus its RelativeLayout
 * root, so callers reach each view through a field instead of a findViewById call and cast.
 * inflate builds the layout and passes its root to bind; bind may also be called directly on a
 * root built elsewhere. bind searches the root's descendants for each id in a fixed order, stops
 * at the first one not found and reports it by resource name. Every field is final and set once in
 * the private constructor, which only bind calls, so a returned binding always has all 26 views.
 */
package cn.landatix.zhko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.landatix.zhko.R;

/**
 * 主界面的布局文件；
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so the layout's top element must be a
   * RelativeLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final AppCompatImageButton btnCopy;

  @NonNull
  public final AppCompatImageButton btnCopyOnline;

  @NonNull
  public final AppCompatImageButton btnFav;

  @NonNull
  public final AppCompatImageButton btnGoToFav;

  @NonNull
  public final AppCompatImageButton btnMic;

  /**
   * The three play buttons are typed as plain ImageButton, unlike the AppCompatImageButton fields
   * around them; AppCompatImageButton extends ImageButton, so either class in the layout satisfies
   * these fields.
   */
  @NonNull
  public final ImageButton btnPlayFrom;

  @NonNull
  public final ImageButton btnPlayOnline;

  @NonNull
  public final ImageButton btnPlayTo;

  @NonNull
  public final AppCompatImageButton btnShare;

  @NonNull
  public final AppCompatImageButton btnShareOnline;

  @NonNull
  public final ImageView ivSwap;

  @NonNull
  public final RelativeLayout layoutComplete;

  @NonNull
  public final CardView layoutTranslate;

  @NonNull
  public final CardView layoutTranslateOnline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvWord;

  /**
   * Typed as the androidx SearchView, so the layout must use that class; a framework
   * android.widget.SearchView under this id would fail the cast in bind.
   */
  @NonNull
  public final SearchView sv;

  @NonNull
  public final ScrollView svResult;

  @NonNull
  public final SwitchCompat switchOnline;

  @NonNull
  public final TextView tvOnlineTrans;

  @NonNull
  public final TextView tvOrign;

  @NonNull
  public final AppCompatTextView tvSourceLang;

  @NonNull
  public final AppCompatTextView tvTargetLang;

  @NonNull
  public final TextView tvTrans;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this constructor. Many parameters share a type, such as the six
   * AppCompatImageButton ones, so swapping two arguments of the same type compiles without error
   * and only shows up as the wrong view behind a field.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull AppCompatImageButton btnCopy, @NonNull AppCompatImageButton btnCopyOnline,
      @NonNull AppCompatImageButton btnFav, @NonNull AppCompatImageButton btnGoToFav,
      @NonNull AppCompatImageButton btnMic, @NonNull ImageButton btnPlayFrom,
      @NonNull ImageButton btnPlayOnline, @NonNull ImageButton btnPlayTo,
      @NonNull AppCompatImageButton btnShare, @NonNull AppCompatImageButton btnShareOnline,
      @NonNull ImageView ivSwap, @NonNull RelativeLayout layoutComplete,
      @NonNull CardView layoutTranslate, @NonNull CardView layoutTranslateOnline,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvWord, @NonNull SearchView sv,
      @NonNull ScrollView svResult, @NonNull SwitchCompat switchOnline,
      @NonNull TextView tvOnlineTrans, @NonNull TextView tvOrign,
      @NonNull AppCompatTextView tvSourceLang, @NonNull AppCompatTextView tvTargetLang,
      @NonNull TextView tvTrans, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnCopy = btnCopy;
    this.btnCopyOnline = btnCopyOnline;
    this.btnFav = btnFav;
    this.btnGoToFav = btnGoToFav;
    this.btnMic = btnMic;
    this.btnPlayFrom = btnPlayFrom;
    this.btnPlayOnline = btnPlayOnline;
    this.btnPlayTo = btnPlayTo;
    this.btnShare = btnShare;
    this.btnShareOnline = btnShareOnline;
    this.ivSwap = ivSwap;
    this.layoutComplete = layoutComplete;
    this.layoutTranslate = layoutTranslate;
    this.layoutTranslateOnline = layoutTranslateOnline;
    this.progressBar = progressBar;
    this.rvWord = rvWord;
    this.sv = sv;
    this.svResult = svResult;
    this.switchOnline = switchOnline;
    this.tvOnlineTrans = tvOnlineTrans;
    this.tvOrign = tvOrign;
    this.tvSourceLang = tvSourceLang;
    this.tvTargetLang = tvTargetLang;
    this.tvTrans = tvTrans;
    this.viewDivider = viewDivider;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate has no ViewGroup from which to build LayoutParams for the root, so
    // the root's layout_ attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, which bind needs.
    // Attaching is done by hand below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is written before each lookup so that after a break it still holds the id that was not
      // found. Lookups run in field declaration order; if btnFav and tvTrans are both absent, only
      // btnFav is reported.
      id = R.id.adLayout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      AppCompatImageButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnCopyOnline;
      AppCompatImageButton btnCopyOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyOnline == null) {
        break missingId;
      }

      id = R.id.btnFav;
      AppCompatImageButton btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btnGoToFav;
      AppCompatImageButton btnGoToFav = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToFav == null) {
        break missingId;
      }

      id = R.id.btnMic;
      AppCompatImageButton btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      // findChildViewById is generic and the cast to the declared type happens at this assignment,
      // so a view of an unrelated class under this id throws ClassCastException instead of leaving
      // a null.
      id = R.id.btnPlayFrom;
      ImageButton btnPlayFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayFrom == null) {
        break missingId;
      }

      id = R.id.btnPlayOnline;
      ImageButton btnPlayOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayOnline == null) {
        break missingId;
      }

      id = R.id.btnPlayTo;
      ImageButton btnPlayTo = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayTo == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShareOnline;
      AppCompatImageButton btnShareOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnShareOnline == null) {
        break missingId;
      }

      id = R.id.ivSwap;
      ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.layoutComplete;
      RelativeLayout layoutComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplete == null) {
        break missingId;
      }

      id = R.id.layoutTranslate;
      CardView layoutTranslate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslate == null) {
        break missingId;
      }

      id = R.id.layoutTranslateOnline;
      CardView layoutTranslateOnline = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslateOnline == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvWord;
      RecyclerView rvWord = ViewBindings.findChildViewById(rootView, id);
      if (rvWord == null) {
        break missingId;
      }

      id = R.id.sv;
      SearchView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.svResult;
      ScrollView svResult = ViewBindings.findChildViewById(rootView, id);
      if (svResult == null) {
        break missingId;
      }

      // The view under this id must be a SwitchCompat or a subclass; a framework Switch would fail
      // the cast here.
      id = R.id.switchOnline;
      SwitchCompat switchOnline = ViewBindings.findChildViewById(rootView, id);
      if (switchOnline == null) {
        break missingId;
      }

      id = R.id.tvOnlineTrans;
      TextView tvOnlineTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTrans == null) {
        break missingId;
      }

      id = R.id.tvOrign;
      TextView tvOrign = ViewBindings.findChildViewById(rootView, id);
      if (tvOrign == null) {
        break missingId;
      }

      id = R.id.tvSourceLang;
      AppCompatTextView tvSourceLang = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceLang == null) {
        break missingId;
      }

      id = R.id.tvTargetLang;
      AppCompatTextView tvTargetLang = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLang == null) {
        break missingId;
      }

      id = R.id.tvTrans;
      TextView tvTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvTrans == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 26 views were found, so every @NonNull
      // field receives a real view.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; rootView is cast again
      // here, and this cast is what makes getRoot return a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, adLayout, btnCopy, btnCopyOnline,
          btnFav, btnGoToFav, btnMic, btnPlayFrom, btnPlayOnline, btnPlayTo, btnShare, btnShareOnline,
          ivSwap, layoutComplete, layoutTranslate, layoutTranslateOnline, progressBar, rvWord, sv,
          svResult, switchOnline, tvOnlineTrans, tvOrign, tvSourceLang, tvTargetLang, tvTrans,
          viewDivider);
    }
    // Only reached through a break. getResourceName turns the numeric id into a package:id/name
    // string, so the message reads, for example, Missing required view with ID: followed by a name
    // ending in id/btnFav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
