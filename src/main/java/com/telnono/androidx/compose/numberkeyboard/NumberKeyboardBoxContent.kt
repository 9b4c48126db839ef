/*
 * Draws a numeric keypad as a four-column, four-row grid inside a ConstraintLayout. The first
 * three columns hold the digits 1 to 9 in three rows. The bottom row holds an empty cell, the 0
 * key and a delete key. The fourth column is filled by one confirm button. The class only holds
 * layout settings and callbacks. invoke reads the width available from the BoxWithConstraints
 * scope, derives the key width, and places each key at fixed offsets from the parent's top start.
 * The keypad keeps no text of its own: every tap goes out through onInput, onDelete or onConfirm,
 * and the caller owns the entered value.
 */
package com.telnono.androidx.compose.numberkeyboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * random chooses natural or shuffled digit order, and confirmDisable turns the confirm button off.
 * confirmModifier is chained onto the confirm button after its fixed size and constraints. Every
 * other field sizes the grid or receives taps.
 */
internal class NumberKeyboardBoxContent(
    private val horizontalSpacing: Dp,
    private val random: Boolean,
    private val verticalSpacing: Dp,
    private val itemHeight: Dp,
    private val onDelete: () -> Unit,
    private val confirmDisable: Boolean,
    private val onConfirm: () -> Unit,
    private val confirmModifier: Modifier,
    private val onInput: (String) -> Unit,
    private val confirmText: String
) {
    /**
     * The operator form lets a caller write content(this) from inside BoxWithConstraints, which
     * supplies the maxWidth the key width is derived from.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Five gaps are subtracted: the start and end padding plus the three gaps between the four
        // columns. For example, maxWidth 360dp with 8dp spacing gives (360 - 40) / 4 = 80dp per
        // key.
        val mWidth = (scope.maxWidth - horizontalSpacing * (4 + 1)) / 4
        // The order is remembered, so with random set the digits 1 to 9 are shuffled once and
        // keep their places across recompositions. The 0 key is never part of this list and keeps its place.
        val dataList = remember(random) { if (!random) (1..9).toList() else (1..9).toMutableList().shuffled() }
        // The padding has no bottom part, so vertical spacing appears above the first row and
        // between rows but not below the last row.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = horizontalSpacing, top = verticalSpacing, end = horizontalSpacing)) {
            // Each of the thirteen keys needs its own reference so it can be constrained
            // separately.
            val (num0Ref,
                num1Ref,
                num2Ref,
                num3Ref,
                num4Ref,
                num5Ref,
                num6Ref,
                num7Ref,
                num8Ref,
                num9Ref,
                leftBottomSpaceRef,
                deleteRef,
                confirmRef
            ) = createRefs()
            // Keys sit in a grid of four columns and four rows; these are the offsets
            // of each column and row from the parent's top start corner.
            val column1 = mWidth + horizontalSpacing
            // Offsets are multiples of one column step (key width plus gap). With 80dp keys and
            // 8dp gaps, column1 is 88dp, column2 176dp and column3 264dp. The last column then
            // ends at 344dp, the padded content width.
            val column2 = column1 * 2
            val column3 = column1 * 3
            // With itemHeight 60dp and verticalSpacing 10dp, row1 is 70dp, row2 140dp and row3
            // 210dp.
            val row1 = itemHeight + verticalSpacing
            val row2 = row1 * 2
            val row3 = row1 * 3
            // The digit at dataList index i goes to row i / 3 and column i % 3. Each key reads the
            // same index for its label and for its input, so what is shown always matches what is
            // sent, even after shuffling.
            Box(modifier = Modifier
                .size(mWidth, itemHeight)
                .constrainAs(num1Ref) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.surface)
                .clickable {
                    // The list is read when the tap happens, and the digit is sent as a
                    // one-character string.
                    onInput.invoke(dataList.get(0).toString())
                }, contentAlignment = Alignment.Center) {
                // Weight 650 falls between semi-bold (600) and bold (700).
                Text(text = dataList.get(0).toString(), fontSize = 40.sp,
                    fontWeight = FontWeight(650))
            }
            Box(modifier = Modifier
                .size(mWidth, itemHeight)
                .constrainAs(num2Ref) {
                    start.linkTo(parent.start, column1)
                    top.linkTo(parent.top)
                }
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.surface)
                .clickable {
                    onInput.invoke(dataList.get(1).toString())
                }, contentAlignment = Alignment.Center) {
                Text(text = dataList.get(1).toString(), fontSize = 40.sp,
                    fontWeight = FontWeight(650))
            }
            Box(modifier = Modifier
                .size(mWidth, itemHeight)
                .constrainAs(num3Ref) {
                    start.linkTo(parent.start, column2)
                    top.linkTo(parent.top)
                }
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.surface)
                .clickable {
                    onInput.invoke(dataList.get(2).toString())
                }, contentAlignment = Alignment.Center) {
                Text(text = dataList.get(2).toString(), fontSize = 40.sp,
                    fontWeight = FontWeight(650))
            }
            Box(modifier = Modifier
                .size(mWidth, itemHeight)
                .constrainAs(num4Ref) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, row1)
                }
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.surface)
                .clickable {
                    onInput.invoke(dataList.get(3).toString())
                }, contentAlignment = Alignment.Center) {
                Text(text = dataList.get(3).toString(), fontSize = 40.sp,
                    fontWeight = FontWeight(650))
            }
            Box(modifier = Modifier
                .size(mWidth, itemHeight)
                .constrainAs(num5Ref) {
                    start.linkTo(parent.start, column1)
                    top.linkTo(parent.top, row1)
                }
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.surface)
                .clickable {
                    onInput.invoke(dataList.get(4).toString())
                }, contentAlignment = Alignment.Center) {
                Text(text = dataList.get(4).toString(), fontSize = 40.sp,
                    fontWeight = FontWeight(650))
            }
            Box(modifier = Modifier
                .size(mWidth, itemHeight)
                .constrainAs(num6Ref) {
                    start.linkTo(parent.start, column2)
                    top.linkTo(parent.top, row1)
                }
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.surface)
                .clickable {
                    onInput.invoke(dataList.get(5).toString())
                }, contentAlignment = Alignment.Center) {
                Text(text = dataList.get(5).toString(), fontSize = 40.sp,
                    fontWeight = FontWeight(650))
            }
            Box(modifier = Modifier
                .size(mWidth, itemHeight)
                .constrainAs(num7Ref) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, row2)
                }
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.surface)
                .clickable {
                    onInput.invoke(dataList.get(6).toString())
                }, contentAlignment = Alignment.Center) {
                Text(text = dataList.get(6).toString(), fontSize = 40.sp,
                    fontWeight = FontWeight(650))
            }
            Box(modifier = Modifier
                .size(mWidth, itemHeight)
                .constrainAs(num8Ref) {
                    start.linkTo(parent.start, column1)
                    top.linkTo(parent.top, row2)
                }
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.surface)
                .clickable {
                    onInput.invoke(dataList.get(7).toString())
                }, contentAlignment = Alignment.Center) {
                Text(text = dataList.get(7).toString(), fontSize = 40.sp,
                    fontWeight = FontWeight(650))
            }
            Box(modifier = Modifier
                .size(mWidth, itemHeight)
                .constrainAs(num9Ref) {
                    start.linkTo(parent.start, column2)
                    top.linkTo(parent.top, row2)
                }
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.surface)
                .clickable {
                    // Index 8 is the last of the nine entries in dataList.
                    onInput.invoke(dataList.get(8).toString())
                }, contentAlignment = Alignment.Center) {
                Text(text = dataList.get(8).toString(), fontSize = 40.sp,
                    fontWeight = FontWeight(650))
            }
            // The empty bottom-left cell has no background and no click handler. It only occupies
            // the cell, since the other keys are placed by offsets and do not depend on it.
            Box(modifier = Modifier
                .size(mWidth, itemHeight)
                .constrainAs(leftBottomSpaceRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, row3)
                }
                .clip(MaterialTheme.shapes.small))
            // The 0 key is fixed in the middle of the bottom row and is not taken from dataList.
            // Its TextUnit(40f, Sp) size equals the 40.sp used by the other digits.
            Box(modifier = Modifier
                .size(mWidth, itemHeight)
                .constrainAs(num0Ref) {
                    start.linkTo(parent.start, column1)
                    top.linkTo(parent.top, row3)
                }
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.surface)
                .clickable {
                    onInput.invoke("0")
                }, contentAlignment = Alignment.Center) {
                Text(text = "0", fontSize = TextUnit(40f, TextUnitType.Sp),
                    fontWeight = FontWeight(650))
            }
            Box(modifier = Modifier
                .size(mWidth, itemHeight)
                .constrainAs(deleteRef) {
                    start.linkTo(parent.start, column2)
                    top.linkTo(parent.top, row3)
                }
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.surface)
                .clickable {
                    // Delete only signals the caller; removing a character is up to the onDelete
                    // handler.
                    onDelete.invoke()
                }, contentAlignment = Alignment.Center) {
                // The icon is 60 percent of the key height, so a 60dp key gets a 36dp icon.
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "", modifier = Modifier
                    .size((itemHeight.value * 0.6f).dp, (itemHeight.value * 0.6f).dp))
            }
            // The confirm key takes the whole last column
            Button(modifier = Modifier
                .size(mWidth, row3 + itemHeight)
                .constrainAs(confirmRef) {
                    // The top has no margin, so the button starts level with the first row. Its
                    // height of row3 + itemHeight (270dp in the example above) ends exactly at the
                    // bottom of the fourth row.
                    start.linkTo(parent.start, column3)
                    top.linkTo(parent.top)
                }
                .then(confirmModifier), onClick = { onConfirm.invoke() },
                border = null,
                shape = MaterialTheme.shapes.small,
                enabled = !confirmDisable
            ) {
                // The button is enabled as !confirmDisable, so while confirmDisable is true, taps
                // do not reach onConfirm. The Column centres the label both ways within the tall
                // button.
                Column(modifier = Modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = confirmText, fontSize = TextUnit(18f, TextUnitType.Sp))
                }
            }
        }
    }
}
