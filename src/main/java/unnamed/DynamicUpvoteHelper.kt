package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.pelviza.live.blinddate.entity.dynamic.DynamicItem
import io.reactivex.disposables.CompositeDisposable

/**
 * Likes or unlikes a dynamic (api/personalTimeline/praise) and, once the server has taken it, posts
 * a copy of the item with the new isPraise (and the old praiseNum) under "key_dynamic_item_upvote";
 * the lists and the detail page move the count by one from that. One request at a time.
 */
class DynamicUpvoteHelper(activity: FragmentActivity) {
    private val api = ServiceLocator.getInstance()[BlindDateApi::class.java]
    private val disposables = CompositeDisposable()
    private var pending = false

    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposables.clear()
        })
    }

    fun upvote(item: DynamicItem) {
        if (pending) return
        pending = true
        val newState = if (item.isPraise == 1) 0 else 1
        val params = mapOf<String, Any>("timelineId" to item.timelineId, "isPraise" to newState)
        disposables.add(
            api.praise(params)
                .compose(RxSchedulers.applySchedulers<Any>())
                .subscribe({}, {
                    pending = false
                    ToastUtils2.show(it.message ?: it.toString())
                }, {
                    pending = false
                    MessageBus.get<DynamicItem>("key_dynamic_item_upvote").post(item.copy(isPraise = newState))
                })
        )
    }
}

/** The same helper under the name the user's dynamics list uses. */
typealias UpvotePresenter = DynamicUpvoteHelper
