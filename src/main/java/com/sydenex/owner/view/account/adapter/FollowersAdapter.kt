/*
 * Binds followers into a single row layout of a load-more list, showing each follower's avatar
 * from its URL in a circular image view and the nickname as text.
 */
package com.sydenex.owner.view.account.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.owner.R
import com.sydenex.owner.view.account.model.FollowerBean
import com.sydenex.view.widget.circleview.CircleImageView
import java.util.ArrayList

class FollowersAdapter : BaseMultiItemQuickLoadMoreAdapter<FollowerBean, BaseViewHolder>(ArrayList()) {

  init {
    addItemType(0, R.layout.item_followers_view)
  }

  override fun convert(holder: BaseViewHolder, item: FollowerBean) {
    val followAvatarImageView = holder.getView<CircleImageView>(R.id.followAvatarImageView)
    followAvatarImageView?.setImageUrl(item.followAvatar)
    // Only the nickname is shown as text; the avatar is set from its URL.
    holder.setText(R.id.followNickNameTextView, item.followNickName)
  }
}
