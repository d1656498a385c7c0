/*
 * Binds the guard list layout, whose root is a SwipeRefreshLayout, and exposes twenty views. The
 * header holds three parallel sets of views prefixed first, second and third. The rest are an
 * empty-state LinearLayout, a WrapRecyclerView and a SmartRefreshLayout. The root is exposed
 * twice, as root and as rootRefresh, and both refer to one object. Either inflate overload builds
 * the tree and passes it to bind, which finds the other views by id and throws a
 * NullPointerException naming the first missing one.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;
import com.pelviza.live.lib.common.widget.recycler.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** A view binding for {@link com.pelviza.live.R.layout#activity_guard_list}. */
public final class ActivityGuardListBinding implements ViewBinding {

  /**
   * Same object as rootRefresh; both come from casting the view passed to bind.
   */
  @NonNull public final SwipeRefreshLayout root;

  /**
   * Typed as FrameLayout, while secondContainer and thirdContainer are ConstraintLayouts, so code
   * that handles the three containers alike must use a shared supertype such as ViewGroup.
   */
  @NonNull public final FrameLayout firstContainer;

  @NonNull public final HeadView firstHeadView;

  @NonNull public final TextView firstTvNick;

  @NonNull public final TextView firstTvRose;

  /**
   * Typed as LinearLayout; if the view found under this id is another type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull public final LinearLayout flEmpty;

  @NonNull public final ConstraintLayout headerContainer;

  @NonNull public final ImageView imageFirstCrown;

  @NonNull public final ImageView imageSecondCrown;

  @NonNull public final ImageView imageThirdCrown;

  /**
   * Typed as WrapRecyclerView, not a plain RecyclerView, so the layout must declare that class
   * under this id.
   */
  @NonNull public final WrapRecyclerView recyclerView;

  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final ConstraintLayout secondContainer;

  @NonNull public final HeadView secondHeadView;

  @NonNull public final TextView secondTvNick;

  @NonNull public final TextView secondTvRose;

  /**
   * Not a separate view: this is the root itself under a second name, set in bind without an id
   * lookup.
   */
  @NonNull public final SwipeRefreshLayout rootRefresh;

  @NonNull public final ConstraintLayout thirdContainer;

  @NonNull public final HeadView thirdHeadView;

  @NonNull public final TextView thirdTvNick;

  @NonNull public final TextView thirdTvRose;

  /**
   * Takes the root twice, as root and as rootRefresh; bind passes the same object for both.
   */
  public ActivityGuardListBinding(
      @NonNull SwipeRefreshLayout root,
      @NonNull FrameLayout firstContainer,
      @NonNull HeadView firstHeadView,
      @NonNull TextView firstTvNick,
      @NonNull TextView firstTvRose,
      @NonNull LinearLayout flEmpty,
      @NonNull ConstraintLayout headerContainer,
      @NonNull ImageView imageFirstCrown,
      @NonNull ImageView imageSecondCrown,
      @NonNull ImageView imageThirdCrown,
      @NonNull WrapRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout secondContainer,
      @NonNull HeadView secondHeadView,
      @NonNull TextView secondTvNick,
      @NonNull TextView secondTvRose,
      @NonNull SwipeRefreshLayout rootRefresh,
      @NonNull ConstraintLayout thirdContainer,
      @NonNull HeadView thirdHeadView,
      @NonNull TextView thirdTvNick,
      @NonNull TextView thirdTvRose) {
    this.root = root;
    this.firstContainer = firstContainer;
    this.firstHeadView = firstHeadView;
    this.firstTvNick = firstTvNick;
    this.firstTvRose = firstTvRose;
    this.flEmpty = flEmpty;
    this.headerContainer = headerContainer;
    this.imageFirstCrown = imageFirstCrown;
    this.imageSecondCrown = imageSecondCrown;
    this.imageThirdCrown = imageThirdCrown;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.secondContainer = secondContainer;
    this.secondHeadView = secondHeadView;
    this.secondTvNick = secondTvNick;
    this.secondTvRose = secondTvRose;
    this.rootRefresh = rootRefresh;
    this.thirdContainer = thirdContainer;
    this.thirdHeadView = thirdHeadView;
    this.thirdTvNick = thirdTvNick;
    this.thirdTvRose = thirdTvRose;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGuardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuardListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only supplies layout params. Calling with
    // attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_guard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuardListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the fields' declaration order, and the first null breaks out, so when several
    // views are missing only the earliest one is reported.
    missingId: {
      id = R.id.firstContainer;
      FrameLayout firstContainer = rootView.findViewById(id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.firstHeadView;
      HeadView firstHeadView = rootView.findViewById(id);
      if (firstHeadView == null) {
        break missingId;
      }

      id = R.id.firstTvNick;
      TextView firstTvNick = rootView.findViewById(id);
      if (firstTvNick == null) {
        break missingId;
      }

      id = R.id.firstTvRose;
      TextView firstTvRose = rootView.findViewById(id);
      if (firstTvRose == null) {
        break missingId;
      }

      id = R.id.flEmpty;
      LinearLayout flEmpty = rootView.findViewById(id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.imageFirstCrown;
      ImageView imageFirstCrown = rootView.findViewById(id);
      if (imageFirstCrown == null) {
        break missingId;
      }

      id = R.id.imageSecondCrown;
      ImageView imageSecondCrown = rootView.findViewById(id);
      if (imageSecondCrown == null) {
        break missingId;
      }

      id = R.id.imageThirdCrown;
      ImageView imageThirdCrown = rootView.findViewById(id);
      if (imageThirdCrown == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      WrapRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      ConstraintLayout secondContainer = rootView.findViewById(id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.secondHeadView;
      HeadView secondHeadView = rootView.findViewById(id);
      if (secondHeadView == null) {
        break missingId;
      }

      id = R.id.secondTvNick;
      TextView secondTvNick = rootView.findViewById(id);
      if (secondTvNick == null) {
        break missingId;
      }

      id = R.id.secondTvRose;
      TextView secondTvRose = rootView.findViewById(id);
      if (secondTvRose == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. If rootView is not a
      // SwipeRefreshLayout, ClassCastException is thrown at this point once the fifteen earlier
      // lookups have succeeded, before the third-slot views are checked.
      SwipeRefreshLayout rootRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.thirdContainer;
      ConstraintLayout thirdContainer = rootView.findViewById(id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.thirdHeadView;
      HeadView thirdHeadView = rootView.findViewById(id);
      if (thirdHeadView == null) {
        break missingId;
      }

      id = R.id.thirdTvNick;
      TextView thirdTvNick = rootView.findViewById(id);
      if (thirdTvNick == null) {
        break missingId;
      }

      id = R.id.thirdTvRose;
      TextView thirdTvRose = rootView.findViewById(id);
      if (thirdTvRose == null) {
        break missingId;
      }

      // rootView is cast again and passed as both root and rootRefresh, so the two fields always
      // hold one object.
      return new ActivityGuardListBinding((SwipeRefreshLayout) rootView, firstContainer,
          firstHeadView, firstTvNick, firstTvRose, flEmpty, headerContainer, imageFirstCrown,
          imageSecondCrown, imageThirdCrown, recyclerView, refreshLayout, secondContainer,
          secondHeadView, secondTvNick, secondTvRose, rootRefresh, thirdContainer, thirdHeadView,
          thirdTvNick, thirdTvRose);
    }
    // id holds the last id assigned before the break; for example, R.id.thirdTvRose if only that
    // view is absent. The root cast sets no id, so it never changes this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
