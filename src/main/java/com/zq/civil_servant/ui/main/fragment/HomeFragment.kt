/*
 * Shows the exam-preparation home screen: on creation it requests the gwybk scene list and caches
 * a successful result, which six item buttons then open in VideoActivity at positions 0 to 5.
 * Three more buttons each make a separate presenter request by scenesAbbreviation and open
 * VideoActivity with the returned bean once its code is "200", tagged with a course label under
 * "diversity". The six items depend on the first request having finished, while the three course
 * buttons send a new request on every tap.
 */
package com.zq.civil_servant.ui.main.fragment

import android.content.Intent
import android.view.View

import butterknife.OnClick

import com.jaydenxiao.common.base.BaseFragment
import com.zq.civil_servant.R
import com.zq.civil_servant.bean.BaseBean
import com.zq.civil_servant.bean.BaseDataListBean
import com.zq.civil_servant.bean.TreeAppMaterialListBean
import com.zq.civil_servant.global.AppConstant
import com.zq.civil_servant.ui.main.activity.VideoActivity
import com.zq.civil_servant.ui.main.contract.OfficeContract
import com.zq.civil_servant.ui.main.model.OfficeModel
import com.zq.civil_servant.ui.main.presenter.OfficePresenter

/**
 * 公务员备考
 */
class HomeFragment : BaseFragment<OfficePresenter, OfficeModel>(), OfficeContract.View {
    override fun getLayoutResource(): Int {
        return R.layout.fragment_home
    }

    override fun initView() {
        // Starts the only automatic request; its result fills gwybk through returnOfficeList.
        mPresenter.getOfficeList(mapOf("appCode" to AppConstant.APP_CODE, "scenesAbbreviation" to "gwybk"))
    }

    override fun initPresenter() {
        mPresenter.setVM(this, mModel)
    }

    override fun returnTreeAppMaterialList(data: TreeAppMaterialListBean?) {
    }

    /**
     * Holds the last successful gwybk response. It stays null until one arrives with code "200",
     * and a later non-200 response leaves the previous value in place.
     */
    var gwybk: BaseBean? = null
    override fun returnOfficeList(data: BaseBean?) {
        if (data!!.code == "200") {
            gwybk = data
        }
    }

    @OnClick(
        R.id.gwybk1, R.id.gwybk2, R.id.gwybk3,

        R.id.gwybk4, R.id.gwybk5, R.id.gwybk6
    )
    fun enterGwybk(v: View) {
        val intent = Intent(context, VideoActivity::class.java)
            .putExtra("video", gwybk)
            .putExtra("diversity", "公务员备考")
        // Adds the item index chosen by view id to the one shared Intent, so tapping gwybk3 sends
        // position 2; if gwybk is still null, the "video" extra is null.
        when (v.id) {
            R.id.gwybk1 -> startActivity(intent.putExtra("position", 0))
            R.id.gwybk2 -> startActivity(intent.putExtra("position", 1))
            R.id.gwybk3 -> startActivity(intent.putExtra("position", 2))
            R.id.gwybk4 -> startActivity(intent.putExtra("position", 3))
            R.id.gwybk5 -> startActivity(intent.putExtra("position", 4))
            R.id.gwybk6 -> startActivity(intent.putExtra("position", 5))
        }
    }

    override fun returnImageList(data: BaseBean?) {
    }

    @OnClick(R.id.cjkc)
    fun enterCjkc() {
        mPresenter.getOfficeCenterList(mapOf("appCode" to AppConstant.APP_CODE, "scenesAbbreviation" to "cjkc"))
    }

    override fun returnOfficeCenterList(data: BaseBean?) {
        if (data!!.code.equals("200")) {
            startActivity(
                Intent(context, VideoActivity::class.java)
                    .putExtra("video", data)
                    .putExtra("diversity", "初级课程")
            )
        }
    }

    override fun returnOfficeBottomList(data: BaseBean?) {
        if (data!!.code == "200") {
            startActivity(
                Intent(context, VideoActivity::class.java)
                    .putExtra("video", data)
                    .putExtra("diversity", "中级课程")
            )
        }
    }

    @OnClick(R.id.zjkc)
    fun enterZjkc() {
        mPresenter.getOfficeBottomList(mapOf("appCode" to AppConstant.APP_CODE, "scenesAbbreviation" to "jjkc"))
    }

    override fun returnPhotoTextList(data: BaseBean?) {
        if (data!!.code == "200") {
            startActivity(
                Intent(context, VideoActivity::class.java)
                    .putExtra("video", data)
                    .putExtra("diversity", "高级课程")
            )
        }
    }

    @OnClick(R.id.gjkc)
    fun enterGjkc() {
        mPresenter.getPhotoTextList(mapOf("appCode" to AppConstant.APP_CODE, "scenesAbbreviation" to "gjkc"))
    }

    override fun returnGetAppArticleList(data: BaseDataListBean?) {
    }

    /**
     * Loading and error notices are ignored, so a failed request leaves the screen unchanged.
     */
    override fun showLoading(title: String?) {
    }

    override fun stopLoading() {
    }

    override fun showErrorTip(msg: String?) {
    }
}
