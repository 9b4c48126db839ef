package com.android.xg.elab.business.ebss

import android.graphics.Color
import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.business.ELabRootFragment
import com.android.xg.elab.databinding.FragmentDataAnalysisBinding
import com.android.xg.elab.databinding.ItemDataAnalysisBinding
import com.android.xg.elab.model.ui.UIModelDataAnalysis
import com.android.xg.elab.viewmodel.AccountViewModel
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.telnono.arch.base.extend.getColor
import com.telnono.arch.utils.SizeUtils

class DataAnalysisFragment : ELabRootFragment<AccountViewModel, FragmentDataAnalysisBinding>() {

    /**
     * Fixed counts shown by both the radar chart and the grid; list order sets axis order, and
     * each shortTitle labels the axis at its index.
     */
    private val mData = mutableListOf(
            UIModelDataAnalysis(
                title           = "病例数量",
                shortTitle      = "病例",
                count           = 89,
                backgroundColor = R.color.color_home_ebs_data_analysis_1,
                viewBackgroundColor = R.color.color_home_ebs_data_analysis_view_1
            ),
            UIModelDataAnalysis(
                title           = "手术数量",
                shortTitle      = "手术",
                count           = 75,
                backgroundColor = R.color.color_home_ebs_data_analysis_2,
                viewBackgroundColor = R.color.color_home_ebs_data_analysis_view_2
            ),
            UIModelDataAnalysis(
                title           = "分享次数",
                shortTitle      = "分享",
                count           = 67,
                backgroundColor = R.color.color_home_ebs_data_analysis_3,
                viewBackgroundColor = R.color.color_home_ebs_data_analysis_view_3
            ),
            UIModelDataAnalysis(
                title           = "评论总量",
                shortTitle      = "评论",
                count           = 56,
                backgroundColor = R.color.color_home_ebs_data_analysis_4,
                viewBackgroundColor = R.color.color_home_ebs_data_analysis_view_4
            ),
            UIModelDataAnalysis(
                title           = "收藏数量",
                shortTitle      = "收藏",
                count           = 68,
                backgroundColor = R.color.color_home_ebs_data_analysis_5,
                viewBackgroundColor = R.color.color_home_ebs_data_analysis_view_5
            ),
            UIModelDataAnalysis(
                title           = "点赞总量",
                shortTitle      = "点赞",
                count           = 61,
                backgroundColor = R.color.color_home_ebs_data_analysis_6,
                viewBackgroundColor = R.color.color_home_ebs_data_analysis_view_6
            ),
        )

    // 将数组按最小值和最大值线性缩放到 [0, 1]
    fun normalizeArray(arr: DoubleArray): DoubleArray {
        // Example: [2, 4, 6] gives min 2, max 6 and [0, 0.5, 1]. An empty array returns empty;
        // when all values are equal the divisor is zero and each result is NaN.
        val min = arr.minOrNull() ?: 0.0
        val max = arr.maxOrNull() ?: 1.0
        return arr.map { (it - min) / (max - min) }.toDoubleArray()
    }

    override fun init(root: View) {
        setToolBar(
            leftRes = R.drawable.icon_back,
            toolbarColor = null,
            toolbarTitleColor = R.color.color_toolbar,
            toolbarTitleRightColor = R.color.color_toolbar_title,
            rootColor = R.color.color_toolbar,
            toolbarLeftClick = {
                findNavController().navigateUp()
            },
            title = "数据统计"
        )

        mViewBinding?.apply {
            radarChart.run {
                setBackgroundColor(Color.TRANSPARENT)
                description.isEnabled = false
                webLineWidth = 1f
                // The ARGB literal is a Long because it exceeds Int.MAX_VALUE; toInt keeps the
                // bits as an opaque color.
                webColor = 0xFFCCCCCC.toInt()  // 外网格颜色
                webLineWidthInner = 1f         // 内网格线宽度
                webColorInner = 0xFFCCCCCC.toInt() // 内网格颜色
                setDrawWeb(true)
                animateXY(1400, 1400, Easing.EaseInOutQuad)
                legend.isEnabled = false
                legend.setDrawInside(false)
                legend.orientation = Legend.LegendOrientation.HORIZONTAL // 横向布局
                legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER // 居中对齐
                xAxis.setDrawLabels(true)
                // Pins the radius to start at zero; otherwise the chart derives its minimum from
                // the data, near 56, and small gaps look large.
                yAxis.axisMinimum = 0f
                xAxis.valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                        // Entries are indexed 0 to 5 around the web; the modulo keeps any index
                        // inside mData, so 6 maps back to 0.
                        return mData[value.toInt()% mData.size].shortTitle
                    }
                }

                yAxis.setDrawLabels(false)
                // One entry per item in mData order, so entry i lines up with the label from
                // mData[i].
                val dataSet = RadarDataSet(
                    mData.map {
                        RadarEntry(it.count.toFloat())
                    }, "数据统计"
                ).apply {
                    color           = com.telnono.arch.base.extend.getColor(R.color.color_home_ebs_data_analysis_chart)
                    valueTextSize   = 10f
                    setDrawValues(false)
                    setDrawFilled(true)
                    fillColor     = com.telnono.arch.base.extend.getColor(R.color.color_home_ebs_data_analysis_chart)
                    // 255 is the maximum alpha, so the fill is fully opaque.
                    fillAlpha     = 255
                    isDrawHighlightCircleEnabled = true
                }

                val data = RadarData(dataSet)
                radarChart.data = data
                radarChart.invalidate()
            }

            // Two columns with 12dp gaps between cells in both directions; the grid shares the
            // same mData list as the chart.
            rv.grid(2).dividerSpace(SizeUtils.dp2px(12f), DividerOrientation.GRID).setup {
                addType<UIModelDataAnalysis>(R.layout.item_data_analysis)
                onBind {
                    getBindingOrNull<ItemDataAnalysisBinding>()?.apply {
                        getModelOrNull<UIModelDataAnalysis>()?.let {
                            // The model fields hold color resource ids, so getColor resolves them
                            // to color values before applying.
                            itemParent.setCardBackgroundColor(getColor(it.backgroundColor))
                            view.setCardBackgroundColor(getColor(it.viewBackgroundColor))
                            tvCaseTitle.text = it.title
                            tvCount.text = it.count.toString()
                        }
                    }
                }
            }.models = mData

        }
    }

    override fun bindObserver() {
    }
}
