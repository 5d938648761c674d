/*
 * Shows a course screen whose three buttons each ask OfficePresenter for a list filtered by a
 * scenesAbbreviation code. When the matching return callback gets a bean whose code is "200", it
 * opens VideoActivity with that bean under "video" and a course label under "diversity". Each
 * button pairs with exactly one presenter request and one callback, so the label shown depends on
 * which callback answers. Nothing is loaded when the view is created, and the other callbacks and
 * the loading and error notices do nothing.
 */
package com.zq.civil_servant.ui.main.fragment

import android.content.Intent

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

class ClassFragment : BaseFragment<OfficePresenter, OfficeModel>(), OfficeContract.View {
    override fun getLayoutResource(): Int {
        return R.layout.fragment_class
    }

    override fun initView() {
    }

    override fun initPresenter() {
        // Connects the presenter to this view and mModel; the click handlers below call
        // mPresenter, and their results are expected back through the matching return callbacks
        // here.
        mPresenter.setVM(this, mModel)
    }

    override fun returnOfficeCenterList(data: BaseBean?) {
        // Any code other than "200" opens nothing and shows no message, since showErrorTip is
        // empty.
        if (data!!.code.equals("200")) {
            startActivity(
                Intent(context, VideoActivity::class.java)
                    .putExtra("video", data)
                    .putExtra("diversity", "今日课程")
            )
        }
    }

    @OnClick(R.id.jrkc)
    fun enterJrkc() {
        mPresenter.getOfficeCenterList(mapOf("appCode" to AppConstant.APP_CODE, "scenesAbbreviation" to "jrkc"))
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

    @OnClick(R.id.ztkc)
    fun enterZjkc() {
        mPresenter.getOfficeBottomList(mapOf("appCode" to AppConstant.APP_CODE, "scenesAbbreviation" to "ztkc"))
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

    @OnClick(R.id.jpwk)
    fun enterGjkc() {
        mPresenter.getPhotoTextList(mapOf("appCode" to AppConstant.APP_CODE, "scenesAbbreviation" to "jpwk"))
    }

    override fun returnTreeAppMaterialList(data: TreeAppMaterialListBean?) {
    }

    override fun returnOfficeList(data: BaseBean?) {
    }

    override fun returnImageList(data: BaseBean?) {
    }

    override fun returnGetAppArticleList(data: BaseDataListBean?) {
    }

    override fun showLoading(title: String?) {
    }

    override fun stopLoading() {
    }

    override fun showErrorTip(msg: String?) {
    }
}
