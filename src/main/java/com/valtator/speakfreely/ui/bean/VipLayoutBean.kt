/*
 * Supplies fixed rows of title and image for VIP info layouts. Each factory builds new beans in a
 * set order and reads each title from the application resources. It pairs that title with the icon
 * id of the same number. getVipInfo gives eight rows, getVipInfo2 three and getVipInfo3 four. All
 * of them need BaseApplication.instance to be set; otherwise the !! throws before any row is
 * built.
 */
package com.valtator.speakfreely.ui.bean

import com.valtator.nqcore.BaseApplication
import app.resource.StringIds
import app.resource.StringIds2

/**
 * A plain holder with no constructor arguments; the factories fill both fields right after
 * creating it.
 */
class VipLayoutBean {
    /**
     * Nullable because a new bean has no title; every factory row sets it before the row is added.
     */
    var title: String? = null
    /**
     * Stays 0 until a factory or caller assigns an icon id.
     */
    var imgRes = 0

    companion object {
        /**
         * Returns eight rows, vipInfoTitle1 to 8 each with vipInfoIcon1 to 8, in that order. The
         * list is newly made on each call, so a caller may change or reorder it freely.
         */
        fun getVipInfo(): List<VipLayoutBean> {
            // The order of the adds below is the order of the returned list.
            val vipX: MutableList<VipLayoutBean> = ArrayList()
            val first: VipLayoutBean = VipLayoutBean()
            first.title = BaseApplication.instance!!.resources.getString(StringIds2.vipInfoTitle1)
            first.imgRes = StringIds.vipInfoIcon1
            vipX.add(first)

            val second: VipLayoutBean = VipLayoutBean()
            second.title = BaseApplication.instance!!.resources.getString(StringIds2.vipInfoTitle2)
            second.imgRes = StringIds.vipInfoIcon2
            vipX.add(second)

            val third: VipLayoutBean = VipLayoutBean()
            third.title = BaseApplication.instance!!.resources.getString(StringIds2.vipInfoTitle3)
            third.imgRes = StringIds.vipInfoIcon3
            vipX.add(third)

            val fourth: VipLayoutBean = VipLayoutBean()
            fourth.title = BaseApplication.instance!!.resources.getString(StringIds2.vipInfoTitle4)
            fourth.imgRes = StringIds.vipInfoIcon4
            vipX.add(fourth)

            val fifth: VipLayoutBean = VipLayoutBean()
            fifth.title = BaseApplication.instance!!.resources.getString(StringIds2.vipInfoTitle5)
            fifth.imgRes = StringIds.vipInfoIcon5
            vipX.add(fifth)

            val sixth: VipLayoutBean = VipLayoutBean()
            sixth.title = BaseApplication.instance!!.resources.getString(StringIds2.vipInfoTitle6)
            sixth.imgRes = StringIds.vipInfoIcon6
            vipX.add(sixth)

            val seventh: VipLayoutBean = VipLayoutBean()
            seventh.title = BaseApplication.instance!!.resources.getString(StringIds2.vipInfoTitle7)
            seventh.imgRes = StringIds.vipInfoIcon7
            vipX.add(seventh)

            val eighth: VipLayoutBean = VipLayoutBean()
            eighth.title = BaseApplication.instance!!.resources.getString(StringIds2.vipInfoTitle8)
            eighth.imgRes = StringIds.vipInfoIcon8
            vipX.add(eighth)
            return vipX
        }

        /**
         * Returns three rows from the vipInfo2 title and icon sets, numbered 1 to 3.
         */
        fun getVipInfo2(): List<VipLayoutBean> {
            val vipX: MutableList<VipLayoutBean> = ArrayList()
            val first: VipLayoutBean = VipLayoutBean()
            first.title = BaseApplication.instance!!.resources.getString(StringIds2.vipInfo2Title1)
            first.imgRes = StringIds.vipInfo2Icon1
            vipX.add(first)

            val second: VipLayoutBean = VipLayoutBean()
            second.title = BaseApplication.instance!!.resources.getString(StringIds2.vipInfo2Title2)
            second.imgRes = StringIds.vipInfo2Icon2
            vipX.add(second)


            // The third row, built the same way as the first two despite its local name.
            val inner: VipLayoutBean = VipLayoutBean()
            inner.title = BaseApplication.instance!!.resources.getString(StringIds2.vipInfo2Title3)
            inner.imgRes = StringIds.vipInfo2Icon3
            vipX.add(inner)
            return vipX
        }

        /**
         * Returns four rows from the vipInfo3 title and icon sets, numbered 1 to 4, in a fresh
         * list.
         */
        fun getVipInfo3(): List<VipLayoutBean> {
            val vipX: MutableList<VipLayoutBean> = ArrayList()
            val first: VipLayoutBean = VipLayoutBean()
            first.title = BaseApplication.instance!!.resources.getString(StringIds2.vipInfo3Title1)
            first.imgRes = StringIds.vipInfo3Icon1
            vipX.add(first)

            val second: VipLayoutBean = VipLayoutBean()
            second.title = BaseApplication.instance!!.resources.getString(StringIds2.vipInfo3Title2)
            second.imgRes = StringIds.vipInfo3Icon2
            vipX.add(second)


            // Rows three and four follow the same pattern: each title and icon share one index.
            val third: VipLayoutBean = VipLayoutBean()
            third.title = BaseApplication.instance!!.resources.getString(StringIds2.vipInfo3Title3)
            third.imgRes = StringIds.vipInfo3Icon3
            vipX.add(third)

            val fourth: VipLayoutBean = VipLayoutBean()
            fourth.title = BaseApplication.instance!!.resources.getString(StringIds2.vipInfo3Title4)
            fourth.imgRes = StringIds.vipInfo3Icon4
            vipX.add(fourth)
            return vipX
        }
    }
}
