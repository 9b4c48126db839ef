/*
 * Draws a surface-coloured card with an optional title above a wrapping grid of items, each
 * showing an optional local icon, an optional network icon and optional text. Each cell's width
 * comes from the measured container width, the per-row count and the horizontal spacing, and
 * FlowRow then wraps the cells into rows. A tap on a cell passes that item and its index to
 * onItemClick, and cells do not react to taps when no callback is given.
 */
package com.telnono.androidx.compose.gridcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.telnono.androidx.compose.image.NetworkImage

/**
 * 宫格卡片
 */
@Composable
fun GridCard(
    modifier: Modifier = Modifier,
    title: String? = null,// 标题
    titleStyle: TextStyle = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Medium),// 标题文字样式
    textStyle: TextStyle = MaterialTheme.typography.body2,// 文字样式
    count: Int = 4,// 一行数量
    data: List<GridCardModel> = emptyList(),// 数据
    horizontalSpacing: Dp = 0.dp,// 图标的水平间距
    verticalSpacing: Dp = 0.dp,// 图标的垂直间距
    onItemClick: ((GridCardModel, Int) -> Unit)? = null,// 回调函数
) {
    // The background is applied before the caller's modifier, so any padding the caller adds sits
    // inside the coloured area.
    BoxWithConstraints(
        modifier = Modifier
            .background(color = MaterialTheme.colors.surface)
            .then(modifier)
    ) {
        // maxWidth is measured inside the caller's modifier, so caller padding is already
        // subtracted here.
        val width = this.maxWidth
        // Room for count gaps is reserved, though FlowRow places only count-1 gaps per row. For
        // example, 360dp wide, count 4 and 8dp spacing give (360 - 32) / 4 = 82dp, and a row then
        // uses 4×82 + 3×8 = 352dp, which fits.
        val everyWidth = (width - horizontalSpacing*count)/count
        Column(
            modifier = Modifier
        ) {
            // The title row appears only when a title is given, with 5dp horizontal and 10dp
            // vertical padding.
            title?.let {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp, vertical = 10.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(text = it, style = titleStyle)
                }
            }
            FlowRow(
                mainAxisSpacing = horizontalSpacing,
                crossAxisSpacing = verticalSpacing,
            ) {
                // Every cell gets the same width, so exactly count cells fit on each row.
                data.forEachIndexed{ index, item ->
                    val tmpModifier = Modifier
                        .width(everyWidth)
                        .padding(bottom = 10.dp)
                    // Each call position keeps its own interaction source across recompositions.
                    val interactionSource = remember { MutableInteractionSource() }
                    // A null indication shows no ripple on press. Clicks are disabled entirely
                    // when onItemClick is null.
                    val realModifier = tmpModifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = onItemClick != null,
                    ) {
                        onItemClick?.invoke(item, index)
                    }
                    Column(
                        realModifier,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ){
                        // A local painter and a URL can both be set, and then both icons show,
                        // painter first, each with the same iconSize.
                        item.iconPainter?.let {
                            Image(
                                painter = it,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(vertical = 5.dp)
                                    .size(item.iconSize)
                            )
                        }
                        item.iconUrl?.let {
                            NetworkImage(
                                painter = it,
                                modifier = Modifier
                                    .padding(vertical = 5.dp)
                                    .size(item.iconSize),
                                contentDescription = null
                            )
                        }
                        item.text?.let {
                            var color = item.textColor
                            // An unspecified item colour falls back to onSurface at medium content
                            // alpha, so unstyled text follows the theme.
                            if(color == Color.Unspecified){
                                color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
                            }
                            Text(
                                text = it,
                                modifier = Modifier.padding(top = 6.dp),
                                color = color,
                                style = textStyle
                            )
                        }
                    }
                }
            }
        }
    }
}
