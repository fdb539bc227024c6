/*
 * Lets the user change their nickname. onCreate prefills the field from the USER_MODEL extra. The
 * save menu item validates the trimmed input and sends an update request, whose outcome is handled
 * by EditNickNameObserver.
 */
package com.sydenex.owner.view.account.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.util.StringUtils
import app.net.client.ApiClient
import app.account.callback.EditNickNameObserver
import app.network.LifecycleScopes
import app.toast.AppToast
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.account.model.UserModel
import com.sydenex.view.base.activity.ToolbarActivity
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class EditNickNameActivity : ToolbarActivity() {

    var userModel: UserModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("设置昵称")
        userModel = intentBundle.getParcelable("USER_MODEL")
        // With no model the field stays empty, since nick_name is read through the nullable
        // userModel.
        findViewById<ClearAppCompatEditText>(R.id.edit_text)?.setText(userModel?.nick_name)
    }

    override fun getContentLayoutRes() = R.layout.account_layout_edit_text

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.common_menu_save -> {
                val trimmedText =
                    StringUtils.trimmedText(this, findViewById<ClearAppCompatEditText>(R.id.edit_text))
                // Checks run in order: empty input first, then input equal to the current
                // nickname, for example "Tom" when nick_name is "Tom". Either case shows a toast
                // and sends nothing.
                if (trimmedText.isNullOrEmpty()) {
                    AppToast.showMessage(this, "请输入昵称！")
                } else if (trimmedText == userModel?.nick_name) {
                    AppToast.showMessage(
                        this,
                        "输入的昵称不能和之前的昵称相同！"
                    )
                } else {
                    // Inside run, this is the RequestParam, so put and createRequestBody act on
                    // it, and the activity must be named explicitly as this@EditNickNameActivity.
                    RequestParam().run {
                        // user_id comes from the nullable model, so a missing model puts null
                        // here.
                        put("user_id", userModel?.user_id)
                        put("nick_name", trimmedText)
                        ApiClient.userService.updateNickName(createRequestBody())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(LifecycleScopes.autoDispose(this@EditNickNameActivity))
                            .subscribe(
                                EditNickNameObserver(
                                    this@EditNickNameActivity
                                )
                            )
                    }
                }
                // The item counts as handled in every branch, including those that only showed a
                // toast.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
