/*
 * Holds typed references to one item_word row: a RelativeLayout root, two ImageButtons and two
 * TextViews. inflate builds the row and passes its root to bind, or bind is called on an existing
 * row view. bind looks the four children up by id in a fixed order and throws naming the first one
 * missing; the root itself is taken as itemWord without a lookup.
 */
package cn.landatix.zhko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.landatix.zhko.R;

/**
 * 每组翻译数据的一行内容
 */
public final class ItemWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root view itself, so itemWord and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout itemWord;

  @NonNull
  public final ImageButton ivOnline;

  @NonNull
  public final ImageButton ivStar;

  @NonNull
  public final TextView tvTrans;

  @NonNull
  public final TextView tvWord;

  private ItemWordBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemWord,
      @NonNull ImageButton ivOnline, @NonNull ImageButton ivStar, @NonNull TextView tvTrans,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.itemWord = itemWord;
    this.ivOnline = ivOnline;
    this.ivStar = ivStar;
    this.tvTrans = tvTrans;
    this.tvWord = tvWord;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the row root instead of parent; with attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any id is checked.
      RelativeLayout itemWord = (RelativeLayout) rootView;

      // id is set before each lookup, so after a break it holds the one not found. The order is
      // ivOnline, ivStar, tvTrans, tvWord; if ivStar and tvWord are both absent, ivStar is
      // reported.
      id = R.id.ivOnline;
      ImageButton ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageButton ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tvTrans;
      TextView tvTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvTrans == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as itemWord, both already cast to
      // RelativeLayout.
      return new ItemWordBinding((RelativeLayout) rootView, itemWord, ivOnline, ivStar, tvTrans,
          tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
