/*
 * Shows the bind-card screen for one child uid: a button opens the capture screen for angle 13,
 * and the screen displays the stored image for that angle. Each onStart asks the presenter for the
 * uid's identify images, the presenter answers through updateImage, and onDestroy unsubscribes it.
 * An absent or empty uid extra closes the screen before init.
 */
package com.welnoto.ischool.mvp.module.mychild.bindcard

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.welnoto.ischool.R
import com.welnoto.ischool.activity.ActivityBase
import com.welnoto.ischool.model.IdentifyImageList
import com.welnoto.ischool.util.AttachHelper
import com.welnoto.ischool.util.ToastyUtil
import com.welnoto.ischool.view.IconTextView
import org.jetbrains.anko.startActivity

class NewBindCardActivity : ActivityBase(), BindCardContract.BindCardView {
    private val presenter: BindCardPresenterImpl by lazy { BindCardPresenterImpl(this) }
    /**
     * Empty when the intent or the extra is missing.
     */
    private val uid: String by lazy { intent?.getStringExtra(EXTRA_UID)?:"" }

    override fun getContentViewLayoutID(): Int = R.layout.activity_new_bind_card
    override fun beforeInit() {
        super.beforeInit()
        if (uid.isEmpty()) {
            finish()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<IconTextView>(R.id.backBtn).setOnClickListener { finish() }
        findViewById<Button>(R.id.startBtn).setOnClickListener {
            // 13 is the angle that updateImage matches, so a capture made here appears on the next
            // fetch.
            BindCardTakeActivity.start(this, getResourceString(R.string.bind_card_mid_face), uid, 13)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs again each time the user returns to the screen, so coming back from the
        // capture screen fetches the image again.
        presenter.getIdentifyImage(uid)
    }

    override fun showSwipeLoading() {}
    override fun hideSwipeLoading() {}

    override fun showError(msg: String?) {
        ToastyUtil.showError(msg)
    }

    /**
     * Only entries with angle 13 are used; a null list or no match leaves the state text and the
     * image unchanged.
     */
    override fun updateImage(data: List<IdentifyImageList.IdentifyImageModel>?) {
        data?.forEach {
            when (it.angle) {
                13 -> {
                    findViewById<TextView>(R.id.stateTv).text = resources.getString(R.string.image_capture_yes)
                    var url = it.current.image
                    // Only http URLs that end in ".." or "./" go through
                    // AttachHelper.getMiddleUrl; other URLs load as given.
                    if (url.isNotEmpty() && url.startsWith("http") && (url.endsWith("..") || url.endsWith("./"))) {
                        url = AttachHelper.getMiddleUrl(url)
                    }

                    // The target sets the drawable itself once the load finishes, and dontAnimate
                    // skips Glide's transition.
                    Glide.with(this).load(url).dontAnimate().into(object : SimpleTarget<GlideDrawable>() {
                        override fun onResourceReady(drawable: GlideDrawable?, animation: GlideAnimation<in GlideDrawable>?) {
                            findViewById<ImageView>(R.id.imageIv).setImageDrawable(drawable)
                        }
                    })
                }
            }
        }
    }

    override fun detectFaceSuccess() {}

    override fun onDestroy() {
        super.onDestroy()
        presenter.unSubscribe()
    }

    companion object {
        private const val EXTRA_UID: String = "com.welnoto.ischool.mvp.module.mychild.bindcard.NewBindCardActivity_UID"
        fun start(context: Context, uid: String) {
            context.startActivity<NewBindCardActivity>(EXTRA_UID to uid)
        }

    }

}
